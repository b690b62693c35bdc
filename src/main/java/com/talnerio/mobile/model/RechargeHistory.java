package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * One recharge made by the user. Cached as a list under GlobalConstant.FILE_RECHARGE_HISTORY.
 * paymentStatus is a numeric status code kept as text (15050 is a success).
 */
public class RechargeHistory implements Serializable {

	/**
	 * Every field is text, amounts and dates included, so sorting or summing needs parsing first.
	 */
	private String rechargedNo,txnAmt,txnNo,txnDate,paymentStatus,operatorID,circleID;
	public String getRechargedNo() {
		return rechargedNo;
	}
	public String getTxnAmt() {
		return txnAmt;
	}
	public String getTxnNo() {
		return txnNo;
	}
	public String getTxnDate() {
		return txnDate;
	}
	public String getPaymentStatus() {
		return paymentStatus;
	}
	public String getOperatorID() {
		return operatorID;
	}
	public String getCircleID() {
		return circleID;
	}
}
