package com.velvirio.uninstall.utils;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one signed heartbeat for this device, with the last known location when there is one.
 */
public class HeartBeatAsyncTask extends AsyncTask<String, Void, Integer> {

    private static final String TAG = "HeartBeat";

    private final Context mContext;
    private final Location mLocation;
    private final int fromWhere;

    public HeartBeatAsyncTask(Context context, Location location, int from) {
        mContext = context;
        mLocation = location;
        fromWhere = from;
    }

    @Override
    protected Integer doInBackground(String... params) {
        JSONObject jsonParam = new JSONObject();
        try {
            // Same uuid as in tracked events.
            jsonParam.put("uuid", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonParam.put("fromWhere", fromWhere);
            // Latitude and longitude are sent only when a location is known.
            if (mLocation != null) {
                jsonParam.put("latitude", mLocation.getLatitude());
                jsonParam.put("longitude", mLocation.getLongitude());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postSigned(mContext, Constants.SERVER_ADDRESS + Constants.HEART_BEAT, jsonParam);
    }

    /**
     * POSTs the body signed as the SDK's other requests are (SDKTOKEN and X-Date headers). Runs on
     * the calling thread; returns the HTTP status, or 0 if the request failed before one was read.
     */
    public static int postSigned(Context context, String urlString, JSONObject body) {
        int responseCode = 0;
        HttpURLConnection urlConnection = null;
        // Locale.US keeps day and month names English on any device. The exact string is both
        // hashed and sent as X-Date, so it is formatted once.
        String dateHeader = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss Z", Locale.US).format(new Date());
        // The hash covers body, date and URL. The body is sent as body.toString() again, so it
        // must not change in between.
        String hash = HashUtilNew.generateHash(body.toString(), dateHeader, urlString, context);
        Log.d(TAG, "url : " + urlString + "\nParameters : " + body);
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Authorization", "SDKTOKEN " + UninstallUtility.getAppToken(context) + ":" + hash);
            urlConnection.setRequestProperty("X-Date", dateHeader);
            urlConnection.setRequestProperty("accept", "application/json");
            // A chunk length of 0 means the default chunk size, with no Content-Length header.
            urlConnection.setChunkedStreamingMode(0);
            OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
            os.write(body.toString().getBytes("UTF-8"));
            os.close();
            // Stays 0 when anything above throws.
            responseCode = urlConnection.getResponseCode();
            Log.d(TAG, "Code " + responseCode + " " + urlConnection.getResponseMessage());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                // Always disconnects, on success or failure.
                urlConnection.disconnect();
            }
        }
        return responseCode;
    }
}
