package com.talnerio.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.interfaces.InterfaceForGettingResponse;
import com.talnerio.mobile.network.APIConstans;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.velvirio.uninstall.UninstallSession;

import org.json.JSONObject;

/**
 * Launcher: gets the app token, starts the uninstall tracking, then opens the dashboard when the
 * user is logged in, else the OTP login.
 */
public class SplashScreenActivity extends Activity implements InterfaceForGettingResponse {

	private Activity mActivity;
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		mActivity = this;
		// Started before the token request. Mode 2 is for push-asked syncs.
		UninstallSession.init(getApplicationContext(), 1);
		HTTPRequests.postHTTPRequest(mActivity, this, APIConstans.GET_APP_TOKEN, new APIRequestParam()
				.requestParamAppToken("APP_REQUESTER_ID", "APP_USER_ID", "APP_PASSWORD"));
	}

	@Override
	public void response(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			// The token is saved only on success. On failure the flow still moves on, and later
			// calls use whatever token is stored.
			if (jsonObject.getBoolean("isSuccessful"))
				new SharedPreferenceDB().saveAppTokenKey(mActivity,
						jsonObject.getJSONObject("data").getString("appToken"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The splash stays 2 s after the token answer arrives. With no network that comes after up
		// to 50 s of timeouts.
		mHandler = new Handler();
		mHandler.postDelayed(mRunnable, 2000);
	}

	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			moveToNextScreen();
		}
	};

	private void moveToNextScreen() {
		SharedPreferenceDB sharedPreferenceDB = new SharedPreferenceDB();
		// isFromLangauge is true while no language has been chosen yet.
		if (sharedPreferenceDB.getlogin(mActivity))
			startActivity(new Intent(mActivity, DashboardActivity.class).putExtra("isFromLangauge",
					sharedPreferenceDB.getSelectedLanguageName(mActivity) == null));
		else
			startActivity(new Intent(mActivity, OTPVerifyActivity.class));
		// Finished so that Back does not return to the splash.
		finish();
	}
}
