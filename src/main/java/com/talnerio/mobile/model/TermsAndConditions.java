package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * One terms, coupon terms or FAQ entry: desc1 is the heading or question, desc2 the text.
 */
public class TermsAndConditions implements Serializable {

	/**
	 * Gson fills both fields from the reply; there are no setters.
	 */
	private String desc1,desc2;
	public String getDesc1() {
		return desc1;
	}
	public String getDesc2() {
		return desc2;
	}
}
