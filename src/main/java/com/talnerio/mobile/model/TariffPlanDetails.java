package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * One plan of a TariffPlan. category is the tab the plan is listed under.
 */
public class TariffPlanDetails implements Serializable {

	/**
	 * Field names are the JSON keys. parseRechargePlans writes category, amount, description_1 and
	 * validityMsg under these names, so renaming one breaks browse plans.
	 */
	private String category,validityMsg,amount,description_1,description_2,subCategory,circleID,isRecommended;
	public String getCategory() {
		return category;
	}
	public String getValidityMsg() {
		return validityMsg;
	}
	public void setValidityMsg(String validityMsg) {
		this.validityMsg = validityMsg;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getDescription_1() {
		return description_1;
	}
	public void setDescription_1(String description_1) {
		this.description_1 = description_1;
	}
	public String getDescription_2() {
		return description_2;
	}
	public void setDescription_2(String description_2) {
		this.description_2 = description_2;
	}
	public String getSubCategory() {
		return subCategory;
	}
	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}
	public String getCircleID() {
		return circleID;
	}
	public void setCircleID(String circleID) {
		this.circleID = circleID;
	}
	public String getIsRecommended() {
		return isRecommended;
	}
	public void setIsRecommended(String isRecommended) {
		this.isRecommended = isRecommended;
	}
}
