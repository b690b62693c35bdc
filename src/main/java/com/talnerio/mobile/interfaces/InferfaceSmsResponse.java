/*
 * Single-method interface passing a status string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InferfaceSmsResponse {
    void  smsResponse(String status);
}
