/*
 * Serializable result holder that pairs a success flag, a message code and a description with a
 * PaymentData payload.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class Payment implements Serializable {

	/**
	 * Defaults to false until setIsSuccessful is called, and its getter is named getIsSuccessful
	 * rather than isSuccessful.
	 */
	private boolean isSuccessful;
	private String msgCode,msgDesc;
	private PaymentData data;
	public String getMsgDesc() {
		return msgDesc;
	}
	public void setMsgDesc(String msgDesc) {
		this.msgDesc = msgDesc;
	}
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
	public PaymentData getData() {
		return data;
	}
	public void setData(PaymentData data) {
		this.data = data;
	}	
}
