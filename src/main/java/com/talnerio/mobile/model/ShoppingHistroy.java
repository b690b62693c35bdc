/*
 * Serializable response holder with a success flag, a message code and description, and an
 * ArrayList of ShoppingHistoryData.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingHistroy implements Serializable {

	private boolean isSuccessful;
	private String msgCode,msgDesc;
	public String getMsgDesc() {
		return msgDesc;
	}
	public void setMsgDesc(String msgDesc) {
		this.msgDesc = msgDesc;
	}
	ArrayList<ShoppingHistoryData> data;
	/**
	 * The getter is isSuccessful() while the setter is setIsSuccessful, and the flag defaults to
	 * false.
	 */
	public boolean isSuccessful() {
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
	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public ArrayList<ShoppingHistoryData> getData() {
		return data;
	}
	public void setData(ArrayList<ShoppingHistoryData> data) {
		this.data = data;
	}
	
}
