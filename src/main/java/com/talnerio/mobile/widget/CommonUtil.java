package com.talnerio.mobile.widget;

import android.content.Context;

import com.talnerio.mobile.Util.Utils;

/**
 * Static helpers only, with no state.
 */
public class CommonUtil {

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isInternetConnected(Context context) {
        return Utils.defaultInstance().isNetworkAvailable(context);
    }
}
