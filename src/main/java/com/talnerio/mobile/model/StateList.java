package com.talnerio.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A state with its cities. Cached as a list under GlobalConstant.FILE_STORE_LOCATOR.
 */
public class StateList implements Serializable {

	private String stateId,stateName;
	private ArrayList<CityList> cityList;
	/**
	 * The list is stored as given, not copied, so later changes to it show in this state.
	 */
	public StateList(String stateId, String stateName, ArrayList<CityList> cityList) {
		this.stateId = stateId;
		this.stateName = stateName;
		this.cityList = cityList;
	}
	public String getStateId() {
		return stateId;
	}
	public String getStateName() {
		return stateName;
	}
	public ArrayList<CityList> getCityList() {
		return cityList;
	}
}
