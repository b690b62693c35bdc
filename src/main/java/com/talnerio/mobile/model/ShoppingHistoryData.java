/*
 * Serializable bean of seven private string fields, cashMemoNo through totalBillValue, each set
 * and read unchanged through its own accessor pair. ShoppingHistroy keeps a list of these.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class ShoppingHistoryData implements Serializable {

	/**
	 * freeTT, cashMemoDate and totalBillValue are kept as strings too, so callers parse any date
	 * or amount themselves. Every field is null until its setter runs.
	 */
	private String cashMemoNo,freeTT,cashMemoDate,terminalNo,siteCode,siteName,totalBillValue;

	public String getFreeTT() {
		return freeTT;
	}

	public void setFreeTT(String freeTT) {
		this.freeTT = freeTT;
	}

	public String getCashMemoNo() {
		return cashMemoNo;
	}

	public void setCashMemoNo(String cashMemoNo) {
		this.cashMemoNo = cashMemoNo;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getTotalBillValue() {
		return totalBillValue;
	}

	public void setTotalBillValue(String totalBillValue) {
		this.totalBillValue = totalBillValue;
	}

	public String getTerminalNo() {
		return terminalNo;
	}

	public void setTerminalNo(String terminalNo) {
		this.terminalNo = terminalNo;
	}

	public String getCashMemoDate() {
		return cashMemoDate;
	}

	public void setCashMemoDate(String cashMemoDate) {
		this.cashMemoDate = cashMemoDate;
	}
	
}
