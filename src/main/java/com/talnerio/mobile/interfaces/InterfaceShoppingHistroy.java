/*
 * Single-method interface handing one ShoppingHistroy object, not a list, to implementers.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.ShoppingHistroy;

public interface InterfaceShoppingHistroy {
    void  shopingHistroryResponse(ShoppingHistroy shoppingHistroy);
}
