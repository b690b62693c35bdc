/*
 * Holds seven response strings, from ResponseCode to RegionAlias, as a plain bean with one getter
 * and one setter per field and no logic between them.
 */
package com.talnerio.mobile.model;

public class OxygenOprInfoData {
	/**
	 * Fields are capitalised while setter parameters are lowercase, and Java names are
	 * case-sensitive. So ResponseCode = responseCode assigns the field without needing this.
	 */
	private String ResponseCode,ResponseMessage,ReferenceId,Operator,OperatorAlias,Region,RegionAlias;

	public String getResponseCode() {
		return ResponseCode;
	}

	public void setResponseCode(String responseCode) {
		ResponseCode = responseCode;
	}

	public String getResponseMessage() {
		return ResponseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		ResponseMessage = responseMessage;
	}

	public String getReferenceId() {
		return ReferenceId;
	}

	public void setReferenceId(String referenceId) {
		ReferenceId = referenceId;
	}

	public String getOperator() {
		return Operator;
	}

	public void setOperator(String operator) {
		Operator = operator;
	}

	public String getOperatorAlias() {
		return OperatorAlias;
	}

	public void setOperatorAlias(String operatorAlias) {
		OperatorAlias = operatorAlias;
	}

	public String getRegion() {
		return Region;
	}

	public void setRegion(String region) {
		Region = region;
	}

	public String getRegionAlias() {
		return RegionAlias;
	}

	public void setRegionAlias(String regionAlias) {
		RegionAlias = regionAlias;
	}

}
