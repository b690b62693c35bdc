/*
 * Single-method interface handing a list of AccountBalanceDetailsData records to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.AccountBalanceDetailsData;

import java.util.ArrayList;

public interface InterfaceMyAccount {
    void  myAccountResponse(ArrayList<AccountBalanceDetailsData> arrayList);
}
