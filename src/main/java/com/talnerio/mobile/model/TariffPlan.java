/*
 * Serializable response holder with status and message strings and an ArrayList of
 * TariffPlanDetails, all set and read through plain accessors.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TariffPlan implements Serializable {
	
	/**
	 * isSuccessful is a String here, not a boolean as in Payment, so it starts as null rather than
	 * false.
	 */
	private String isSuccessful,msgCode,msgDesc;

	public String getMsgDesc() {
		return msgDesc;
	}

	public void setMsgDesc(String msgDesc) {
		this.msgDesc = msgDesc;
	}

	public String getIsSuccessful() {
		return isSuccessful;
	}

	public void setIsSuccessful(String isSuccessful) {
		this.isSuccessful = isSuccessful;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	ArrayList<TariffPlanDetails> data;

	public ArrayList<TariffPlanDetails> getData() {
		return data;
	}

	public void setData(ArrayList<TariffPlanDetails> data) {
		this.data = data;
	}
	

}
