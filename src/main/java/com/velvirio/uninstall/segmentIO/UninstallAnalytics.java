package com.velvirio.uninstall.segmentIO;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.velvirio.uninstall.utils.Constants;
import com.velvirio.uninstall.utils.HeartBeatAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends named events with their properties to the tracking server, signed like the SDK's other
 * requests. Each event is sent on a background task, so track may be called from any thread.
 */
public class UninstallAnalytics {

    /**
     * Holds the application context, so keeping it for the process leaks no Activity.
     */
    private static UninstallAnalytics singleton;

    private final Context mContext;

    private UninstallAnalytics(Context context) {
        mContext = context;
    }

    /**
     * One instance for the process, holding the application context.
     */
    public static synchronized UninstallAnalytics with(Context context) {
        // Synchronized, so concurrent first calls still create only one instance.
        if (singleton == null) {
            singleton = new UninstallAnalytics(context.getApplicationContext());
        }
        return singleton;
    }

    public void track(String event) {
        track(event, null);
    }

    public void track(String event, Properties properties) {
        JSONObject jsonParam = new JSONObject();
        try {
            // ANDROID_ID is sent as uuid, as in the heartbeat, so the server can match events to
            // the device.
            jsonParam.put("uuid", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonParam.put("event", event);
            if (properties != null) {
                // The same object is stored, not a copy. Changing properties after track can
                // change what is sent.
                jsonParam.put("properties", properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new SendEvent(mContext, jsonParam).execute();
    }

    private static class SendEvent extends AsyncTask<Void, Void, Integer> {

        private final Context mContext;
        private final JSONObject mEvent;

        SendEvent(Context context, JSONObject event) {
            mContext = context;
            mEvent = event;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // The status is dropped, so a failed event is not retried.
            return HeartBeatAsyncTask.postSigned(mContext, Constants.SERVER_ADDRESS + Constants.TRACK_EVENT, mEvent);
        }
    }
}
