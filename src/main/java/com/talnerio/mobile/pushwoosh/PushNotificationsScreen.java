/*
 * Activity that only shows the push notification screen layout when created; it holds no state and
 * handles no input.
 */
package com.talnerio.mobile.pushwoosh;

import android.app.Activity;
import android.os.Bundle;

import com.talnerio.mobile.R;

public class PushNotificationsScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_notification_screen);
	}
	
}
