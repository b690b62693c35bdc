package com.velvirio.uninstall.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velvirio.uninstall.UninstallSession;
import com.velvirio.uninstall.segmentIO.Properties;
import com.velvirio.uninstall.segmentIO.UninstallAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are static, so constructing a new instance replaces the context, intent and tag for
 * every instance.
 */
public class UninstallGCMResponse{

    private static Context mContext;
    private static Intent mIntent;
    private static String TAG;

    public UninstallGCMResponse(Context mcontext, Intent mintent, String tagname)
    {
        this.mContext=mcontext;
        this.mIntent=mintent;
        this.TAG=tagname;
    }

    /**
     * Tracks an incoming push as a "RemoteNotification" event. For flagged pushes, it also runs
     * the "action" from the "data" JSON.
     */
    public void gcmResponse(){

        JSONObject mEventObject = new JSONObject();
        try {
            // Throws a NullPointerException, which is not caught here, if the intent has no
            // extras.
            for (String key : mIntent.getExtras().keySet())
                mEventObject.put(key, mIntent.getExtras().get(key));
            Log.d(TAG, "Notification event "+ mEventObject);

            /*Notifications without the is_notiphi flag or without data are tracked with all their extras and not handled further */
            if(mIntent.getStringExtra("is_notiphi") == null || mIntent.getStringExtra("data") == null) {
                UninstallAnalytics.with(mContext)
                        .track("RemoteNotification", new Properties().putValue("message", mEventObject));
                return;
            }
            else {
                // Parses "data" and re-serialises it, so only valid JSON is tracked. A parse
                // failure skips tracking, but the action step below still runs.
                String mData = new JSONObject(mIntent.getStringExtra("data")).toString();
                UninstallAnalytics.with(mContext)
                        .track("RemoteNotification", new Properties().putValue("message", mData));
            }
        } catch (JSONException e) {
            Log.d(TAG, "error sending remote notification Event");
            e.printStackTrace();
        }
        try {
            String jsonString = mIntent.getStringExtra("data");
            JSONObject json_message = new JSONObject(jsonString);
            String Action = json_message.getString("action");

            Log.d(TAG, "onMessage:JSON String from GCM=" + json_message.toString());
            // Only "sync" re-initialises the session, in mode 2. Other actions are logged and
            // ignored.
            if (Action.equals("sync")) {
                UninstallSession.init(mContext,2);
            }
        } catch ( JSONException e) {
            Log.e(TAG, "Error parsing C2DM JSON");
            e.printStackTrace();
        }
    }
}
