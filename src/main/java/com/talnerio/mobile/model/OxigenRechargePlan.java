package com.talnerio.mobile.model;

/**
 * One recharge plan as the Oxigen service names its fields.
 */
public class OxigenRechargePlan {

	/**
	 * Amount and validity are text as sent, so parse amount before any arithmetic.
	 */
	private String amount,categoryName,description,validity;
	public String getAmount() {
		return amount;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public String getDescription() {
		return description;
	}
	public String getValidity() {
		return validity;
	}
}
