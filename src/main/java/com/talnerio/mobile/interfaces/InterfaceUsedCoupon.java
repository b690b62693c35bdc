/*
 * Single-method interface handing a UsedCouppon object to its implementer.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.UsedCouppon;

public interface InterfaceUsedCoupon {
    void usedCoupponResponse(UsedCouppon usedCouppon);

}
