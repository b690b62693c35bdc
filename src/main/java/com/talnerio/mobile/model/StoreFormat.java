package com.talnerio.mobile.model;

/**
 * A store format the store locator filters by: a display name and its format code.
 */
public class StoreFormat {

	/**
	 * storeName is what the spinner shows, and storeCode is never displayed.
	 */
	private String storeName,storeCode;
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public String getStoreCode() {
		return storeCode;
	}
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
}
