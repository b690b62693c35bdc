/*
 * Single-method interface handing a list of WhatsNewData entries to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.WhatsNewData;

import java.util.ArrayList;

public interface InterfaceWhatsNew {
    void whatsNewResponse(ArrayList<WhatsNewData> arrayList);
}
