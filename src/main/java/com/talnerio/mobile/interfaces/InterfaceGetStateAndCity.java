/*
 * Single-method interface handing a list of StateList entries to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.StateList;

import java.util.ArrayList;

public interface InterfaceGetStateAndCity {
    void  StateAndCityResponse( ArrayList<StateList> arrayList);
}
