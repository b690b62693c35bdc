package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * One message of a Complaint.
 */
public class ComplaintMessageDetails implements Serializable {

	/**
	 * There is no setter, so this keeps whatever value deserialization gives it.
	 */
	private String message;
	public String getMessage() {
		return message;
	}
}
