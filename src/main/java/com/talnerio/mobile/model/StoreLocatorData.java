package com.talnerio.mobile.model;

/**
 * One store on the store locator map. Latitude and longitude are decimal degrees as text.
 */
public class StoreLocatorData {

	/**
	 * There are no setters; Gson fills these fields from the store locator reply.
	 */
	private String latitude,longitude,address,storeName,formatCode;
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getAddress() {
		return address;
	}
	public String getStoreName() {
		return storeName;
	}
	public String getFormatCode() {
		return formatCode;
	}
}
