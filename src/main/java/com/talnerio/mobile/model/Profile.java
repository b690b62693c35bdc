package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * Reply to the profile request, cached under GlobalConstant.FILE_PROFILE. data is null when the
 * call did not succeed.
 */
public class Profile implements Serializable {

	private boolean isSuccessful;
	private String msgCode,msgDesc;
	/**
	 * ProfileData is Serializable as well, so the whole reply can be written to the cache file.
	 */
	private ProfileData data;
	public boolean isSuccessful() {
		return isSuccessful;
	}
	public String getMsgCode() {
		return msgCode;
	}
	public String getMsgDesc() {
		return msgDesc;
	}
	public ProfileData getData() {
		return data;
	}
}
