/*
 * Single-method interface handing a CoupponPromoList object to its implementer.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.CoupponPromoList;

public interface InterfaceForShoppingCouponResponse {
    void shopingCoupponResonse(CoupponPromoList coupponPromoList);
}
