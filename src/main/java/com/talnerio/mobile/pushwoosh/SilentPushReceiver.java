/*
 * Broadcast receiver that only writes the intent's pw_data_json_string extra to the debug log; it
 * changes no state and starts no other component.
 */
package com.talnerio.mobile.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SilentPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Pushwoosh123", "[SilentPushReceiver] RRRRRR HERE" + intent.getStringExtra("pw_data_json_string"));
		}

}
