package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * A city of a StateList.
 */
public class CityList implements Serializable {

	/**
	 * These are Serializable because a cached StateList carries them in its city list.
	 */
	private String cityId,cityName;
	public CityList() {
	}
	public CityList(String cityId, String cityName) {
		this.cityId = cityId;
		this.cityName = cityName;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
