/*
 * Serializable bean holding balance, validity and message values for one mobile number, every one
 * a string, with a plain getter and setter per field and no validation, parsing or defaults beyond
 * null.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized instances from being read back.
 */
public class AccountBalanceDetailsData implements Serializable {

    /**
     * Stored exactly as set; nothing here checks its format, and it stays null until setMobileNo
     * runs.
     */
    private String mobileNo;
    /**
     * Balances and validities are strings, so a value such as "10.50" must be parsed by the reader
     * before any arithmetic, and non-numeric text is accepted unchanged.
     */
    private String fttBalance;
    private String fttValidity;
    private String paidBalance;
    private String paidValidity;
    private String gprsBalance;
    /**
     * Kept as a string rather than a count, so comparing it with a number needs parsing first.
     */
    private String gprsRemainingDays;
    /**
     * Message text is held as given, with no trimming or formatting.
     */
    private String tataMsg;
    private String gprsValidity;

    public String getGprsValidity() {
        return gprsValidity;
    }

    public void setGprsRemainingDays(String gprsRemainingDays) {
        this.gprsRemainingDays = gprsRemainingDays;
    }

    public String getGprsRemainingDays() {
        return gprsRemainingDays;
    }

    public void setGprsValidity(String gprsValidity) {
        this.gprsValidity = gprsValidity;
    }

    public String getTataMsg() {
        return tataMsg;
    }

    public void setTataMsg(String tataMsg) {
        this.tataMsg = tataMsg;
    }

    public String getPaidBalance() {
        return paidBalance;
    }

    public void setPaidBalance(String paidBalance) {
        this.paidBalance = paidBalance;
    }

    public String getPaidValidity() {
        return paidValidity;
    }

    public void setPaidValidity(String paidValidity) {
        this.paidValidity = paidValidity;
    }

    public String getGprsBalance() {
        return gprsBalance;
    }

    public void setGprsBalance(String gprsBalance) {
        this.gprsBalance = gprsBalance;
    }

    public String getFttBalance() {
        return fttBalance;
    }

    public void setFttBalance(String fttBalance) {
        this.fttBalance = fttBalance;
    }

    public String getFttValidity() {
        return fttValidity;
    }

    public void setFttValidity(String fttValidity) {
        this.fttValidity = fttValidity;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }


}
