/*
 * Sends Android log messages under one shared static tag, gated by a shared on/off flag that
 * setTag sets together with the tag. Null or empty messages are dropped, and each logged message
 * repeats the tag at the start of its text.
 */
package com.talnerio.mobile.common;

import android.util.Log;

public class LogD {

	public static String TAG = "EMPTY";
    public static boolean printLog = true;

    public static void setTag(String tag, boolean isDebugEnabled) {
        TAG = tag;
        printLog = isDebugEnabled;
    }

    public static void v(String msg) {
        if (printLog && msg != null && msg.length()>0) {
            if (printLog) {
                Log.v(TAG, TAG + " : " + msg);
            }
        }
    }
    public static void e(String msg) {
        if (printLog && msg != null && msg.length()>0) {
            if (printLog) {
                Log.e(TAG, TAG + " : " + msg);
            }
        }
    }
}
