/*
 * Single-method interface handing a list of RechargeHistory records to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.RechargeHistory;

import java.util.ArrayList;

public interface InterfaceRechargeHistroy {
    void  rechargeHistoryResponse(ArrayList<RechargeHistory> arrayList);
}
