/*
 * Single-method interface passing one raw response string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceForGettingResponse {
    void response(String response);
}
