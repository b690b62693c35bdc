package com.talnerio.mobile.model;

/**
 * isSuccessful is a String here, as in TariffPlan, so it is compared as text.
 */
public class HashCreation {

	/**
	 * All three are text, so isSuccessful must be compared with equals, not tested as a boolean.
	 */
	private String isSuccessful,msgCode,msgDesc;
	private HashCreationData data;
	public String getIsSuccessful() {
		return isSuccessful;
	}
	public String getMsgCode() {
		return msgCode;
	}
	public String getMsgDesc() {
		return msgDesc;
	}
	public HashCreationData getData() {
		return data;
	}
}
