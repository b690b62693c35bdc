/*
 * Single-method interface handing a list of Complaint records to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.Complaint;

import java.util.ArrayList;

public interface InterfaceMycomplaint {
    void complaintResponse(ArrayList<Complaint> arrayList);
}
