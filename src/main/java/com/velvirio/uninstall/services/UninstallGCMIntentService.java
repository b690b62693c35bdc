/*
 * Handles push messages from UninstallGCMReceiver: each intent goes with the application context
 * and tag to UninstallGCMResponse, then the receiver's wake lock is released.
 */
package com.velvirio.uninstall.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velvirio.uninstall.receivers.UninstallGCMReceiver;
import com.velvirio.uninstall.utils.UninstallGCMResponse;

public class UninstallGCMIntentService extends IntentService {
	private static final String TAG = "UninstallGCMIntentService";
	private static Context mContext;
	 
	public UninstallGCMIntentService() {
		super("UninstallGCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mContext = getApplicationContext();
		// gcmResponse runs synchronously on the worker thread, so the wake lock is held until it
		// returns.
		new UninstallGCMResponse(mContext, intent, TAG).gcmResponse();
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		UninstallGCMReceiver.completeWakefulIntent(intent);
	}
}
