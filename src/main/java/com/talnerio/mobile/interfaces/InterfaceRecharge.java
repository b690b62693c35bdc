/*
 * Single-method interface passing an amount, held as a string, to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceRecharge {
void refreshRechargeAmount(String amount);

}
