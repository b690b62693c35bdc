package com.talnerio.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply listing BBPC shopping transactions, cached under GlobalConstant.FILE_BBPC_TRANSACTION_HISTORY.
 */
public class PaymentTransactionDetails implements Serializable {

	private boolean isSuccessful;
	private String msgCode,msgDesc;
	/**
	 * FileDB writes the reply whole, so every object reachable from data must be Serializable too.
	 */
	private ArrayList<PaymentTransactionDetailsData> data;
	public boolean isSuccessful() {
		return isSuccessful;
	}
	public String getMsgCode() {
		return msgCode;
	}
	public String getMsgDesc() {
		return msgDesc;
	}
	public ArrayList<PaymentTransactionDetailsData> getData() {
		return data;
	}
}
