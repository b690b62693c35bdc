/*
 * Single-method interface passing a message code string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceUpdateFeedBack {
    void feedbackUpdateResponse(String msgCode);
}
