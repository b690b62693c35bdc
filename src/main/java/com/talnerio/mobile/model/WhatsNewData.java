package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * One news, offer or promo banner item. Cached as a list under FILE_WHATS_NEW, FILE_OFFER_NEW
 * and FILE_PROMOBANNER.
 */
public class WhatsNewData implements Serializable {

	/**
	 * Lists of this are cached to file, so the class stays Serializable.
	 */
	private String image1,desc1,desc2;
	public String getImage1() {
		return image1;
	}
	public String getDesc1() {
		return desc1;
	}
	public String getDesc2() {
		return desc2;
	}
}
