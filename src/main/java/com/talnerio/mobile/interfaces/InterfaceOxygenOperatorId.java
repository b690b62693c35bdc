/*
 * Single-method interface passing an operator id string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceOxygenOperatorId {
    void oxygenOperatorResponse(String OperatorId);
}
