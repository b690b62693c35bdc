package com.talnerio.mobile.model;

/**
 * An entry of assets/Operators.json or Circles.json, read with Gson from their "items"; the field
 * names follow the keys "ID" and "Name".
 */
public class BillPaymentData {

	/**
	 * These names must match the JSON keys exactly, since Gson maps fields by name.
	 */
	private String ID,Name;
	public String getID() {
		return ID;
	}
	public String getName() {
		return Name;
	}
}
