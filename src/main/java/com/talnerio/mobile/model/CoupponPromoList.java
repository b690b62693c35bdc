package com.talnerio.mobile.model;

import java.util.ArrayList;

/**
 * Reply listing the shopping coupons on offer.
 */
public class CoupponPromoList {

	/**
	 * This is a boolean here, unlike HashCreation, where the same flag is text.
	 */
	private boolean isSuccessful;
	private String msgCode,msgDesc;
	private ArrayList<CoupponPromoDetails> data;
	public boolean isSuccessful() {
		return isSuccessful;
	}
	public String getMsgCode() {
		return msgCode;
	}
	public String getMsgDesc() {
		return msgDesc;
	}
	public ArrayList<CoupponPromoDetails> getData() {
		return data;
	}
}
