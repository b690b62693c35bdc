/*
 * Single-method interface passing a promo code string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceCopponSelectOption {
    void coupponSelectOprtion(String promoCode);
}
