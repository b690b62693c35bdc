/*
 * Serializable bean describing one promotion: format, start and end dates, three header texts,
 * image, allowed count, brand, store, circle id, validity message and code, all strings with plain
 * accessors and no checks.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field list alters the computed one and
 * prevents reading previously serialized instances.
 */
public class CoupponPromoDetails implements Serializable {

  /**
   * Every field is a private String that stays null until its own setter runs; no constructor
   * fills them.
   */
  private String promoFormat ;
  /**
   * Start and end dates are unparsed strings, so nothing here verifies that the end comes after
   * the start or that either is a real date.
   */
  private String promoEndDate ;
  private String promoStartDate ;
  /**
   * The three header slots are independent; setting one leaves the other two null.
   */
  private String promoHeader2 ;
  private String promoHeader3 ;
  /**
   * Stored as given, with no check on what the string points to.
   */
  private String promoImage ;
  /**
   * A count held as text: "3" must be parsed before comparing with a number, and a non-numeric
   * value is accepted unchanged.
   */
  private String allowedCount ;
  private String promoBrand;
  private String promoStore;
  private String circleID ;
  private String promoHeader1 ;
  /**
   * Validity message is separate from the two date fields and is not derived from them.
   */
  private String promoValidityMsg;
  /**
   * Code is stored verbatim, without trimming or case changes, so lookups matching it must use the
   * same form.
   */
  private String promoCode;

    public String getPromoStartDate() {
        return promoStartDate;
    }

    public void setPromoStartDate(String promoStartDate) {
        this.promoStartDate = promoStartDate;
    }

    public String getAllowedCount() {
        return allowedCount;
    }

    public void setAllowedCount(String allowedCount) {
        this.allowedCount = allowedCount;
    }

    public String getCircleID() {
        return circleID;
    }

    public void setCircleID(String circleID) {
        this.circleID = circleID;
    }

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

    public String getPromoHeader2() {
        return promoHeader2;
    }

    public void setPromoHeader2(String promoHeader2) {
        this.promoHeader2 = promoHeader2;
    }

    public String getPromoHeader3() {
        return promoHeader3;
    }

    public void setPromoHeader3(String promoHeader3) {
        this.promoHeader3 = promoHeader3;
    }

    public String getPromoEndDate() {
        return promoEndDate;
    }

    public void setPromoEndDate(String promoEndDate) {
        this.promoEndDate = promoEndDate;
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

    public String getPromoValidityMsg() {
        return promoValidityMsg;
    }

    public void setPromoValidityMsg(String promoValidityMsg) {
        this.promoValidityMsg = promoValidityMsg;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
