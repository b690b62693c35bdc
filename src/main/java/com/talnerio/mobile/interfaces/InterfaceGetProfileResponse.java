/*
 * Single-method interface handing a Profile object to its implementer.
 */
package com.talnerio.mobile.interfaces;

import com.talnerio.mobile.model.Profile;

public interface InterfaceGetProfileResponse {
    void getProfileResponse(Profile profile);
}
