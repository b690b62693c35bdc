package com.talnerio.mobile.model;

/**
 * A telecom circle, read with Gson from the "items" of assets/Circles.json, whose keys are
 * "ID" and "Name"; the field names follow those keys.
 */
public class CircularData {

	/**
	 * Renaming these fields breaks the Gson mapping from the ID and Name keys.
	 */
	private String ID,Name;
	public String getID() {
		return ID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
}
