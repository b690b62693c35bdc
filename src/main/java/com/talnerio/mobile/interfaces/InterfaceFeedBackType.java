/*
 * Single-method interface handing a list of FeedBackType entries to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.FeedBackType;

import java.util.ArrayList;

public interface InterfaceFeedBackType {
    void feedBackResponse(ArrayList<FeedBackType> arrayList);
}
