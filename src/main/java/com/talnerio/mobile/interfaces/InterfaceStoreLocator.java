/*
 * Single-method interface handing a list of StoreLocatorData entries to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.StoreLocatorData;

import java.util.ArrayList;

public interface InterfaceStoreLocator {
    void response(ArrayList<StoreLocatorData> arrayList);

}
