/*
 * Single-method interface passing an update status string to its implementer.
 */
package com.talnerio.mobile.interfaces;

public interface InterfaceUpdateProfileResponse {
void updateProfileResponse(String status);
}
