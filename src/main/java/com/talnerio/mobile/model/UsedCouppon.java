package com.talnerio.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply listing the coupons the user has taken, cached under GlobalConstant.FILE_MY_COUPON_NEW.
 */
public class UsedCouppon implements Serializable {

	/**
	 * Gson fills these by name. After a failed request isSuccessful is false and data is null, as
	 * in HTTPRequests.FAILED.
	 */
	private boolean isSuccessful;
	private String msgCode,msgDesc;
	private ArrayList<UsedCoupponDetailsData> data;
	public boolean isSuccessful() {
		return isSuccessful;
	}
	public String getMsgCode() {
		return msgCode;
	}
	public String getMsgDesc() {
		return msgDesc;
	}
	public ArrayList<UsedCoupponDetailsData> getData() {
		return data;
	}
}
