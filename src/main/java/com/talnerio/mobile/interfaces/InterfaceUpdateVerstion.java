/*
 * Single-method interface passing a raw response string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceUpdateVerstion {
    void updateVerstionResponse(String response);
}
