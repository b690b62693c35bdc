/*
 * Single-method interface handing AccountBalanceDetailsData records, the type InterfaceMyAccount
 * also uses, to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.AccountBalanceDetailsData;

import java.util.ArrayList;

public interface InterfaceMySummary {
    void  mySummaryResponse(ArrayList<AccountBalanceDetailsData> arrayList);
}
