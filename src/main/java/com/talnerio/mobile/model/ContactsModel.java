package com.talnerio.mobile.model;

/**
 * A recharged number kept in phContactTable.
 */
public class ContactsModel {

	private String mobileNumber;
	public String getMobileNumber() {
		return mobileNumber;
	}
	/**
	 * The number is kept as text, so leading zeros and a plus sign survive.
	 */
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
}
