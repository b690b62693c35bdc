/*
 * Single-method interface handing two lists together, OxigenOperatorData and OxigenRegionData, to
 * its implementer in one call.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.OxigenOperatorData;
import com.talnerio.mobile.model.OxigenRegionData;

import java.util.ArrayList;

public interface InterfaceOxygenArrayOperatorAndRegionResponse {
    void oxygenOpreatorAndCircularResponse(ArrayList<OxigenOperatorData> operatorData, ArrayList<OxigenRegionData> regionData);
}
