package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.Payment;

/**
 * Single-method interface handing a Payment object to its implementer.
 */
public interface InterfacePaymentLogin {
    void paymentLoginResponse(Payment payment);
}
