/*
 * Single-method interface passing a tariff plan as a plain string, not a TariffPlan.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceOxygenBrowsePlanResponse {
    void oxygenBrowsePlanResponse(String tariffPlan);
}
