/*
 * Single-method interface handing a list of Language entries to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.Language;

import java.util.ArrayList;

public interface InterfaceGetLanguageList {
    void languageResponseList(ArrayList<Language> arrayList);
}
