/*
 * Serializable payload of five card values: balance, top-up expiry, monthly available balance,
 * registration date and cash-back bonus, each held as an unparsed string.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set alters the computed one and breaks
 * reading earlier serialized copies.
 */
public class CardDetailsData implements  Serializable{


    /**
     * Amounts are strings, so sums or comparisons require parsing by the reader; each field is
     * null until its setter runs.
     */
    private String cardBalance;
    /**
     * Dates are raw strings with no format enforced, so ordering them as text may not match date
     * order.
     */
    private String topupExpireDate;
    private String monthlyAvalBal;
    private String registrationDate;
    private String cashBackBonus;

    public String getCashBackBonus() {
        return cashBackBonus;
    }

    public void setCashBackBonus(String cashBackBonus) {
        this.cashBackBonus = cashBackBonus;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getMonthlyAvalBal() {
        return monthlyAvalBal;
    }

    public void setMonthlyAvalBal(String monthlyAvalBal) {
        this.monthlyAvalBal = monthlyAvalBal;
    }

    public String getTopupExpireDate() {
        return topupExpireDate;
    }

    public void setTopupExpireDate(String topupExpireDate) {
        this.topupExpireDate = topupExpireDate;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }


}
