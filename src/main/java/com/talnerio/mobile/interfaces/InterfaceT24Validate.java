/*
 * Single-method interface passing a boolean status to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceT24Validate {
    void response(boolean status);
}
