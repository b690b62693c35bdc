/*
 * Posts the device's Android ID and a push token taken from the intent's "gcm_id" extra as JSON to
 * a sync-token endpoint, on the IntentService worker thread. onHandleIntent first sets mContext,
 * which sendGcmRegistrationIdToServerNew needs, then the request builds the body, a date header
 * and a hash over body, date and URL, and sends them with the app token in the Authorization
 * header. Only an HTTP 200 reply leads to the push token being stored through UninstallUtility;
 * other codes are logged along with the error body. The endpoint can be replaced by the
 * uninstall.sync_token_url system property.
 */
package com.velvirio.uninstall.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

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

public class GCMInformService extends IntentService {
	private static final String TAG = "Sync-Token";
	private Context mContext;

	public GCMInformService() {
		super("GCMInformService");
	}

	/**
	 * Must run before sendGcmRegistrationIdToServerNew, which reads mContext for the content
	 * resolver, the hash, the app token and storing the id.
	 */
	private void initializeParameter() {
		mContext = getApplicationContext();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		initializeParameter();
		// The request runs here, on the service's worker thread, so the service stops only after
		// the POST has finished.
		sendGcmRegistrationIdToServerNew(intent);
	}

	/**
	 * Runs the same POST from doInBackground and hands its response code to onPostExecute, which
	 * does nothing beyond the superclass.
	 */
	class RegisterSync extends AsyncTask<String, Void, Integer> {

		Intent intent;

		public RegisterSync(Intent intent) {
			this.intent = intent;
		}

		@Override
		protected Integer doInBackground(String... params) {
			return sendGcmRegistrationIdToServerNew(intent);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Returns the HTTP status code, or 0 when the intent is null or the request fails before a
	 * status is read.
	 */
	private int sendGcmRegistrationIdToServerNew(Intent intent) {

		if (intent == null) {
			Log.d(TAG, "sendGcmRegistrationIdToServerNew: intent null ");
			return 0;
		}

		String uuid = Settings.Secure.getString(mContext.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		String GCM_ID = intent.getStringExtra("gcm_id");
		// The same string is both hashed and opened below, so the hash always covers the URL
		// actually used.
		String syncTokenUrl = System.getProperty("uninstall.sync_token_url", "https://tracker.example/api/v1/clients/sync-token");

		int responseCode = 0;

		JSONObject userObject = new JSONObject();

		try {

			userObject.put("uuid", uuid);
			userObject.put("push_token", GCM_ID);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		Log.d(TAG,"Sync-Token url : "+ syncTokenUrl+"\nSync-Token parameters : "+userObject.toString());

		int chuncklength = 0;
		HttpURLConnection urlConnection = null;
		// Computed once and reused for both the hash and the X-Date header, so the two values
		// always match.
		String dateheader = getDateHeader();
		String hash = HashUtilNew.generateHash(userObject.toString(),
				dateheader, syncTokenUrl, mContext);
		String SDKTOKEN = UninstallUtility.getAppToken(mContext);
		try {
			URL url = new URL(syncTokenUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type",
					"application/json");
			urlConnection.setRequestProperty("Authorization", "SDKTOKEN "
					+ SDKTOKEN + ":" + hash);
			urlConnection.setRequestProperty("X-Date", dateheader);
			urlConnection.setRequestProperty("accept", "application/json");

			// A chunk length of zero or less makes HttpURLConnection use its default chunk size.
			urlConnection.setChunkedStreamingMode(chuncklength);
			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());

			// userObject is unchanged since hashing, so the bytes sent are the UTF-8 form of the
			// same string the hash was computed over.
			out.write(userObject.toString().getBytes("UTF-8"));
			out.close();

			responseCode = urlConnection.getResponseCode();

			// Any code other than 200, including other 2xx codes such as 201, is treated as
			// failure and the token is not stored.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				String error = urlConnection.getErrorStream() == null ? "errorStream"
						: readFully(urlConnection.getErrorStream());
				Log.d(TAG, "Error stream : " + error);

				Log.d(TAG, "Error code " + responseCode + "  " + "Response:"
						+ urlConnection.getResponseMessage());
			} else if (responseCode == HttpURLConnection.HTTP_OK) {
				Log.d(TAG, "Code " + urlConnection.getResponseCode()
						+ "\n Response :" + urlConnection.getResponseMessage());
				UninstallUtility.storeRegistrationId(mContext, GCM_ID);
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			urlConnection.disconnect();
		}
		return responseCode;
	}

	/**
	 * Joins lines without their line breaks, so a multi-line error body is logged as a single
	 * line.
	 */
	private String readFully(InputStream stream) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(stream));
		StringBuilder response = new StringBuilder();
		for (String line = br.readLine(); line != null; line = br.readLine())
			response.append(line);

		return response.toString();

	}

	/**
	 * Locale.US keeps day and month names in English on any device; the time uses the default time
	 * zone and Z appends its offset, e.g. +0000.
	 */
	private String getDateHeader() {
		SimpleDateFormat dateFormatGmt = new SimpleDateFormat(
				"EEE, dd MMM yyyy, HH:mm:ss Z", Locale.US);
		String currentTime = dateFormatGmt.format(new Date());
		Log.d(TAG, "Current time : " + currentTime);
		return currentTime;

	}
}
