/*
 * Serializable response wrapper pairing a success flag, message code and description with a
 * CardDetailsData payload, each reached through plain accessors.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class CardDetails implements Serializable {

    private String msgDesc;
    /**
     * Primitive boolean defaults to false, so an instance whose flag was never set reports
     * failure.
     */
    private boolean isSuccessful;
    private String msgCode;
    /**
     * Null until setData runs, so getData can return null even when other fields are filled.
     */
    private CardDetailsData data;

    public String getMsgDesc() {
        return msgDesc;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    /**
     * Uses the getIs prefix instead of isIsSuccessful, so callers must use this exact name.
     */
    public boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public CardDetailsData getData() {
        return data;
    }

    public void setData(CardDetailsData data) {
        this.data = data;
    }
}
