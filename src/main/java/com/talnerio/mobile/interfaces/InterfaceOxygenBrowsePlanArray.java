/*
 * Single-method interface handing a list of TariffPlan entries, not one plan, to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.TariffPlan;

import java.util.ArrayList;

public interface InterfaceOxygenBrowsePlanArray {
    void  oxygenBrowsePlanArrayResponse(ArrayList<TariffPlan> arrayList);
}
