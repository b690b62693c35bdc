/*
 * On an instance ID token refresh, overwrites the stored registration_id in the
 * UninstallUtility-named preferences, then registers with GCM again.
 */
package com.velvirio.uninstall.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.velvirio.uninstall.utils.UninstallUtility;

public class UninstallInstanceIdService extends InstanceIDListenerService {

	@Override
	public void onTokenRefresh() {
		super.onTokenRefresh();
		
		SharedPreferences prefs = getApplicationContext().getSharedPreferences(UninstallUtility.class.getSimpleName(),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("registration_id", "");
		// commit writes synchronously, so the overwritten value is in place before registerWithGCM
		// runs.
		editor.commit();
		
		UninstallUtility.registerWithGCM(getApplicationContext());
	}
}
