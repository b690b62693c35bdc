package com.talnerio.mobile.model;

/**
 * A mobile operator, read with Gson from the "items" of assets/Operators2.json, whose keys are
 * "operatorId" and "operatorName".
 */
public class OperatorData {

	/**
	 * These are named after the operatorId and operatorName keys, which Gson matches field by
	 * field.
	 */
	private String operatorId,operatorName;
	public String getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
}
