/*
 * Single-method interface passing an operator string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceOperatorInformation {
    void response(String operator);
}
