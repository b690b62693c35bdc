/*
 * Single-method interface handing a CardDetails object to its implementer.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.CardDetails;

public interface InterfaceBBPCCardDetails {
    void  carddetailsResponse(CardDetails cardDetails);
}
