/*
 * Single-method interface handing one TariffPlan object to its implementer.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.TariffPlan;

public interface InterfaceGettingTariffPlan {
    void response(TariffPlan tariffPlan);
}
