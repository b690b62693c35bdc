/*
 * Serializable bean of seven transaction fields, cashMemoNo through totalBillValue, each stored
 * and returned as a raw string by its own getter and setter pair.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class PaymentTransactionDetailsData implements Serializable {

	/**
	 * All fields are package-private strings, including redeemAmt, billDate and totalBillValue. No
	 * parsing or format check happens here, and other classes in the package can read the fields
	 * directly.
	 */
	String cashMemoNo,redeemAmt,terminalNo,billDate,siteCode,siteName,totalBillValue;

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getCashMemoNo() {
		return cashMemoNo;
	}

	public void setCashMemoNo(String cashMemoNo) {
		this.cashMemoNo = cashMemoNo;
	}

	public String getTerminalNo() {
		return terminalNo;
	}

	public void setTerminalNo(String terminalNo) {
		this.terminalNo = terminalNo;
	}

	public String getRedeemAmt() {
		return redeemAmt;
	}

	public void setRedeemAmt(String redeemAmt) {
		this.redeemAmt = redeemAmt;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public String getTotalBillValue() {
		return totalBillValue;
	}

	public void setTotalBillValue(String totalBillValue) {
		this.totalBillValue = totalBillValue;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
	
}
