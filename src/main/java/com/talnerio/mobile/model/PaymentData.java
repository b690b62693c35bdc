package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * The payload of Payment: the card account that logged in. id is the BBPC id.
 */
public class PaymentData implements Serializable {

	/**
	 * custDOB stays text in the service's own format, and nothing here parses it.
	 */
	private String id,fName,lastName,custDOB,custEmail;
	public String getId() {
		return id;
	}
	public String getfName() {
		return fName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getCustDOB() {
		return custDOB;
	}
	public String getCustEmail() {
		return custEmail;
	}
}
