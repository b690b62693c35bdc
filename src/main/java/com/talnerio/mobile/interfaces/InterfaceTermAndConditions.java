/*
 * Single-method interface handing a TermsAndConditions list plus a setLanguage flag to
 * implementers together.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.TermsAndConditions;

import java.util.ArrayList;

public interface InterfaceTermAndConditions {
    void termandCondition(ArrayList<TermsAndConditions> arrayList,boolean setLanguage);
}
