package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * The payload of Profile. t24Cust tells whether the number belongs to the T24 network.
 */
public class ProfileData implements Serializable {

	private String custToken,email,firstName,lastName,dob,gender,contactNo;
	/**
	 * This is a primitive, so it reads false when the reply leaves the key out.
	 */
	private boolean t24Cust;
	public String getCustToken() {
		return custToken;
	}
	public boolean getT24Cust() {
		return t24Cust;
	}
	public String getEmail() {
		return email;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getDob() {
		return dob;
	}
	public String getGender() {
		return gender;
	}
	public String getContactNo() {
		return contactNo;
	}
}
