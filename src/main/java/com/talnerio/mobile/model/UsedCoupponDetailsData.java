/*
 * Serializable bean carrying fourteen private string fields: couponCode with its start and end
 * dates, circleId, and the promo fields for code, brand, store, image, validity message, three
 * headers, format and selection. Each field has a getter and a setter that store and return the
 * value unchanged, with no validation between them.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class UsedCoupponDetailsData implements Serializable {
	/**
	 * Every field is a String, even couponStartDate, couponEndDate and promoSelected. No date
	 * parsing or boolean conversion happens here, and each field starts as null.
	 */
	private String couponEndDate,promoStore,circleId,promoBrand,couponCode,couponStartDate,promoCode,promoImage,promoValidityMsg,promoHeader1,promoHeader2,promoHeader3,promoFormat,promoSelected;

	public String getPromoSelected() {
		return promoSelected;
	}

	public void setPromoSelected(String promoSelected) {
		this.promoSelected = promoSelected;
	}

	/**
	 * promoHeader1, promoHeader2 and promoHeader3 are three independent fields. None is filled in
	 * from another, so each must be set on its own.
	 */
	public String getPromoHeader1() {
		return promoHeader1;
	}

	public void setPromoHeader1(String promoHeader1) {
		this.promoHeader1 = promoHeader1;
	}

	public String getPromoFormat() {
		return promoFormat;
	}

	public void setPromoFormat(String promoFormat) {
		this.promoFormat = promoFormat;
	}

	public String getPromoHeader3() {
		return promoHeader3;
	}

	public void setPromoHeader3(String promoHeader3) {
		this.promoHeader3 = promoHeader3;
	}

	public String getPromoHeader2() {
		return promoHeader2;
	}

	public void setPromoHeader2(String promoHeader2) {
		this.promoHeader2 = promoHeader2;
	}

	public String getCouponEndDate() {
		return couponEndDate;
	}

	public void setCouponEndDate(String couponEndDate) {
		this.couponEndDate = couponEndDate;
	}

	public String getPromoImage() {
		return promoImage;
	}

	public void setPromoImage(String promoImage) {
		this.promoImage = promoImage;
	}

	public String getPromoBrand() {
		return promoBrand;
	}

	public void setPromoBrand(String promoBrand) {
		this.promoBrand = promoBrand;
	}

	public String getPromoStore() {
		return promoStore;
	}

	public void setPromoStore(String promoStore) {
		this.promoStore = promoStore;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getCouponStartDate() {
		return couponStartDate;
	}

	public void setCouponStartDate(String couponStartDate) {
		this.couponStartDate = couponStartDate;
	}

	public String getPromoValidityMsg() {
		return promoValidityMsg;
	}

	public void setPromoValidityMsg(String promoValidityMsg) {
		this.promoValidityMsg = promoValidityMsg;
	}
	
	/**
	 * circleId is stored as text like the rest, with no numeric check.
	 */
	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
	

}
