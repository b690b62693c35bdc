/*
 * Single-method interface handing one PaymentTransactionDetails object to its implementer.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.PaymentTransactionDetails;

public interface InterfaceTransactionDetails {
    void  transactionDetailsResponse(PaymentTransactionDetails paymentTransactionDetails);
}
