/*
 * Single-method interface handing a HashCreation object to its implementer.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.HashCreation;

public interface InterfaceGetHashCreation {
    void getHashCreation(HashCreation hashCreation);
}
