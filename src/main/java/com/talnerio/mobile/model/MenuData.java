package com.talnerio.mobile.model;

/**
 * A menu entry shown by MenuAdapter.
 */
public class MenuData {

	/**
	 * There is no setter, so a MenuData made with new has a null name.
	 */
	private String name;
	public String getName() {
		return name;
	}
}
