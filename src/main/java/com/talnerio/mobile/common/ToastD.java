/*
 * Shows short toasts on one stored Activity while a debug flag is on. setContext stores both the
 * flag and the Activity that every later makeText call uses.
 */
package com.talnerio.mobile.common;

import android.app.Activity;
import android.widget.Toast;

public class ToastD {

	public static boolean showToast = true;
	public static Activity activityContext;

    public static void setContext(Activity activity, boolean isDebugEnabled) {
        showToast = isDebugEnabled;
        activityContext = activity;
    }

    public static void makeText(String msg) {
        if (showToast) {
        	Toast.makeText(activityContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
