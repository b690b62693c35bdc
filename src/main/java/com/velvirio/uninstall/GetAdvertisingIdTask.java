/*
 * Reads the device's advertising ID and limit-ad-tracking flag off the main thread, then on the
 * main thread decides whether to upload them. An MD5 of the ID joined with the flag is compared
 * with the hash saved in shared preferences. When the hash differs or "ad_id_pref" is false, the
 * new hash is stored, the flag is cleared, and an inner task posts JSON with ANDROID_ID, the ID
 * and the flag. Only an HTTP 200 reply sets the flag back to true.
 */
package com.velvirio.uninstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.velvirio.uninstall.utils.HashUtilNew;
import com.velvirio.uninstall.utils.UninstallUtility;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAdvertisingIdTask extends AsyncTask<Void, Void, AdvertisingIdClient.Info> {

    /**
     * Runs pushAdID in the background and passes its HTTP status to onPostExecute. It reads the
     * outer task's advertizingID and adtrackingEnable, so it is started only after the outer
     * onPostExecute has filled them.
     */
    private class PushAdvertisingId extends AsyncTask<Void, Void, Integer> {
        @Override
        protected Integer doInBackground(Void... params) {
            return pushAdID();
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            // Only status 200 marks the upload done. A 0 from an exception or any other code
            // leaves ad_id_pref false, so the next run sends again.
            if (responseCode==HttpURLConnection.HTTP_OK && mContext!=null) {
                SharedPreferences mSharedPreferences = UninstallUtility.getUserCustomizationSharedPrefrences(mContext);
                UninstallUtility.savePreferences(mSharedPreferences, "ad_id_pref", true);
            }
            super.onPostExecute(responseCode);
        }
    }

    final Context mContext;

    /**
     * Filled by onPostExecute and empty until then.
     */
    String advertizingID = "";
    String TAG = "AdvertisingId";
    /**
     * Holds the limit-ad-tracking value from the ad info, sent as "adTrackingEnabled".
     */
    boolean adtrackingEnable;
    /**
     * A JVM system property can replace the endpoint; otherwise the default URL is used.
     */
    final String ADVERTISING_ID_URL =System.getProperty("uninstall.advertising_id_url", "https://ads-backend.example/api/v1/clients/user-data");
    final String savedAdvertisingIdKey = "savedAdvertisingIdPref";

    GetAdvertisingIdTask(Context context)
    {
        mContext = context;
    }

    @Override
    protected AdvertisingIdClient.Info doInBackground(Void... params) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            // Any exception is swallowed and leaves adInfo null, which onPostExecute treats as
            // nothing to upload.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
        } catch (Exception e) {
             }
        return adInfo;
    }

    @Override
    protected void onPostExecute(AdvertisingIdClient.Info adInfo) {
        super.onPostExecute(adInfo);
        if(adInfo!=null && mContext!=null) {
            advertizingID = adInfo.getId();
            adtrackingEnable = adInfo.isLimitAdTrackingEnabled();
            // Push ad id to server if it was not uploaded yet or if it changed
            SharedPreferences mSharedPreferences = UninstallUtility.getUserCustomizationSharedPrefrences(mContext);
            boolean isAdIDUploadToServer = mSharedPreferences.getBoolean("ad_id_pref", false);
            // For example, ID "abc" with flag false gives "abcfalse", so a change in either the ID
            // or the flag changes the hash.
            String AdCustomString = advertizingID + adtrackingEnable;
            String advertisingMD5Value = HashUtilNew.getMd5(AdCustomString);
            String savedadvertisingMD5Value = mSharedPreferences.getString(savedAdvertisingIdKey," ");
             if(!isAdIDUploadToServer || !advertisingMD5Value.equals(savedadvertisingMD5Value)) {
                // The hash is stored before the push result is known, and ad_id_pref is cleared
                // until that push succeeds, so the next run retries after a failed push.
                UninstallUtility.savePreferences(mSharedPreferences, savedAdvertisingIdKey, advertisingMD5Value);
                UninstallUtility.savePreferences(mSharedPreferences, "ad_id_pref", false);
                new PushAdvertisingId().execute();
            }
        }
    }

    private int pushAdID() {
        int responseCode = 0;
        String hashValue;
        HttpURLConnection urlConnection = null;
        String sdkToken = null;
        // ANDROID_ID is read on the background thread and sent as "uuid".
        String android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Computed once because the same string feeds both the signature and the X-Date header.
        String dateHeader = getDateHeader();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("uuid", android_id);
            jsonParam.put("advertisingId", advertizingID);
            jsonParam.put("adTrackingEnabled", adtrackingEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "AdvertisingID url: " + ADVERTISING_ID_URL + "\nParameters : " + jsonParam);
        sdkToken = UninstallUtility.getAppToken(mContext);
        // The signature covers this exact serialized body, which is what gets written below, so
        // the JSON must not change after this point.
        hashValue = HashUtilNew.generateHash(jsonParam.toString(), dateHeader, ADVERTISING_ID_URL, mContext);

        try {
            URL url = new URL(ADVERTISING_ID_URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Authorization", "SDKTOKEN " + sdkToken + ":" + hashValue);
            urlConnection.setRequestProperty("X-Date", dateHeader);
            urlConnection.setRequestProperty("accept", "application/json");
            // A chunk length of 0 lets the platform choose its default chunk size, so the body
            // length need not be known beforehand.
            urlConnection.setChunkedStreamingMode(0);
            OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
            os.write(jsonParam.toString().getBytes("UTF-8"));
            os.close();
            // Stays 0 if any earlier step in this block throws.
            responseCode = urlConnection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // Non-200 replies carry their body on the error stream, which may be null.
                String errorResponse = (urlConnection.getErrorStream() == null) ? "errorStream" : readResponseMessage(urlConnection.getErrorStream());
                Log.d(TAG, "Error stream : " + errorResponse);
                Log.d(TAG, "Error code : " + urlConnection.getResponseCode() + " Error message :" + urlConnection.getResponseMessage());
            } else if(responseCode ==  HttpURLConnection.HTTP_OK) {
                String response = readResponseMessage(urlConnection.getInputStream());
                Log.d(TAG, "Code " + urlConnection.getResponseCode() + " AdvertisingID response :" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            urlConnection.disconnect();
        }
        return responseCode;
    }

    private String getDateHeader() {
        String dateString;
        // Gives the day name, day, month, year, then time and a numeric zone offset. US locale
        // keeps the names in English whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss Z", Locale.US);
        Date date = new Date();
        dateString = sdf.format(date);
        Log.d(TAG, "Current time : " + dateString);
        return dateString;
    }

    private String readResponseMessage(InputStream stream) throws IOException {
        BufferedReader br;
        StringBuilder response;
        // Lines are joined without their line breaks, and the bytes are decoded with the
        // platform's default charset.
        br = new BufferedReader(new InputStreamReader(stream));
        String line;
        response = new StringBuilder();
        while ((line = br.readLine()) != null) {
            response.append(line);
        }
        return response.toString();
    }
}
