/*
 * Activity that checks a mobile number with a T24 validation service, sends it a one-time code by
 * SMS and, once the user types the code back, logs them in or sends them to sign-up. The Generate
 * button calls validateT24Number; the callback response stores the number and a random code, then
 * calls getProfile; getProfileResponse stores profile data, records whether a profile exists and
 * calls reGenerateOtp, which sends the stored code and starts the resend timer. Verify compares
 * the entered text with the stored code. Resend works only after the timer finishes, and an SMS
 * receiver is registered in onResume and removed in onPause.
 */
package com.talnerio.mobile.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.CountDownTimer;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.InferfaceSmsResponse;
import com.talnerio.mobile.interfaces.InterfaceGetProfileResponse;
import com.talnerio.mobile.interfaces.InterfaceMyAccount;
import com.talnerio.mobile.interfaces.InterfaceT24Validate;
import com.talnerio.mobile.model.AccountBalanceDetailsData;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Profile;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.widget.CommonUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OTPVerifyActivity extends Activity implements View.OnClickListener,
		InterfaceMyAccount, InferfaceSmsResponse, InterfaceGetProfileResponse,
		InterfaceT24Validate {
	private Activity activity;
	private TextView tvTimer, tvVerify, tvOTPVerification, tvResendOtp,
			tvOtpText, tvResendOtpText, tvGenerate;
	private RelativeLayout rLayoutParrent;
	private EditText etOtpNumber, etMobileNumber_g;
	/**
	 * Counts down 31 seconds in one-second ticks; its onFinish is the only place that re-enables
	 * resend.
	 */
	private CountDownTimer resendOtpTimer;
	/**
	 * Starts false, so resend is refused until the first countdown ends; cleared again on each
	 * resend.
	 */
	private boolean isResendAllowed;
	/**
	 * True only after a successful profile response; on a correct code it decides between logging
	 * in and going to sign-up.
	 */
	private boolean isCheckProfile;
	private ProgressBar progressBar;
	private Profile profile;
	private String operatorID;
	private boolean isFromTalkTimeScreen;
	/**
	 * mobileNumber is the SMS destination used by reGenerateOtp; it starts from the mobile_number
	 * extra and is replaced by the typed number when Generate is pressed.
	 */
	private String fragmentTag = null, rechargeAmount = null,
			mobileNumber = null, circularID;
	int REQUEST_ID_MULTIPLE_PERMISSIONS = 201;
	private boolean isFromShoppingScreen; // true from Shopping Screen
	/**
	 * Prefills the T24 number field.
	 */
	private String enteredMobile;
	/**
	 * When true, a verified user with a profile just closes this activity instead of opening the
	 * dashboard.
	 */
	private boolean isFromOtherthnSpashScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otp_verification);
		activity = this;
		initlation();
	}

	@Override
	public void response(boolean isT24Number) {
		if (isT24Number) {

			etMobileNumber_g.setEnabled(false);
			// The code is generated and saved before any SMS goes out; reGenerateOtp and the
			// verify check both read this saved value back from preferences.
			int rendomNumber = new Utils().getRendomNumber();
			// The typed number is saved as the registration ID because getProfile and
			// myAccountApiRequest read it back from preferences.
			new SharedPreferenceDB().saveRegistrationID(
					activity, etMobileNumber_g.getText().toString());
			new SharedPreferenceDB().saveRendomNumber(
					activity, rendomNumber);

			tvOtpText.setVisibility(View.VISIBLE);
			tvResendOtpText.setVisibility(View.VISIBLE);
			tvResendOtp.setEnabled(false);
			tvGenerate.setBackgroundResource(R.drawable.round_corner_button);
			tvResendOtp.setBackgroundResource(R.drawable.round_corner_button);
			tvVerify.setBackgroundResource(R.drawable.round_corner_button);
			isCheckProfile = false;

			// The profile callback sets isCheckProfile and sends the SMS; Generate stays disabled
			// so a second validation can't start.
			getProfile();
			progressBar.setVisibility(View.VISIBLE);
			tvGenerate.setEnabled(false);
		} else
			Toast.makeText(getApplicationContext(), "Invalid T24 Number",
					Toast.LENGTH_SHORT).show();
	}

	public void initlation() {

		Bundle bundle = getIntent().getExtras();
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		if (bundle != null) {
			if (bundle.getString("fragment_tag") != null)
				fragmentTag = bundle.getString("fragment_tag");

			isFromTalkTimeScreen = bundle.getBoolean("fromTalkTimeScreen");

			if (bundle.getString("recharge_amount") != null)
				rechargeAmount = bundle.getString("recharge_amount");

			if (bundle.getString("mobile_number") != null)
				mobileNumber = bundle.getString("mobile_number");

			circularID = bundle.getString("circularID");
			operatorID = bundle.getString("operatorID");
			isFromShoppingScreen = bundle.getBoolean("isFromShoppingScreen");
			enteredMobile = bundle.getString("enteredMobile");
			isFromOtherthnSpashScreen = bundle.getBoolean("isFromOtherthnSpashScreen");
		}

		tvOTPVerification = (TextView) findViewById(R.id.tv_otp_verification);
		etOtpNumber = (EditText) findViewById(R.id.et_mobile_number);
		etMobileNumber_g = (EditText) findViewById(R.id.et_mobile_number_g);
		tvVerify = (TextView) findViewById(R.id.tv_verify);
		tvResendOtp = (TextView) findViewById(R.id.tvResendOTP);
		tvGenerate = (TextView) findViewById(R.id.tvGenerate);
		tvTimer = (TextView) findViewById(R.id.tv_timer);
		tvOtpText = (TextView) findViewById(R.id.tv_text_otp);
		tvResendOtpText = (TextView) findViewById(R.id.tv_resend_button);
		rLayoutParrent = (RelativeLayout) findViewById(R.id.rlayout_parrent);

		etMobileNumber_g.setText(enteredMobile);
		tvVerify.setOnClickListener(this);
		tvResendOtp.setOnClickListener(this);

		tvResendOtp.setBackgroundResource(R.drawable.round_corner_button);
		tvVerify.setBackgroundResource(R.drawable.round_corner_button);

		tvGenerate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CommonUtil.isInternetConnected(activity)) {

					// Needs at least 10 characters; a 9-character entry shows the invalid-number
					// toast and sends no request.
					if (etMobileNumber_g.getText().toString().length() > 9) {
						hideKeyboard();
						mobileNumber = etMobileNumber_g.getText().toString();
						validateT24Number(mobileNumber);
					} else
						Toast.makeText(activity,
								getResources()
										.getString(R.string.enter_valid_number),
								Toast.LENGTH_SHORT).show();
				} else
					Toast.makeText(activity,
							getResources().getString(R.string.network_errror),
							Toast.LENGTH_SHORT).show();

			}
		});

		// onTick shows whole seconds by integer division, e.g. 30999 ms left shows 30.
		resendOtpTimer = new CountDownTimer(31000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				final int seconds = (int) (millisUntilFinished / 1000);
				tvTimer.setText(String.valueOf(seconds));

			}

			@Override
			public void onFinish() {
				isResendAllowed = true;
				tvResendOtp.setEnabled(true);
				tvResendOtp.setBackgroundResource(R.drawable.rounded_blue);
				tvTimer.setText("");
				resendOtpTimer.cancel();
			}
		};

		Utils.overrideFonts(activity, rLayoutParrent);
		updateLanguage();
	
	}

	private void updateLanguage() {
		LanguageContent languageContent = null;
		
		try {
			languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
		
		// Without stored language content the layout's own texts and hints stay.
		if(languageContent != null)
		{
			tvOTPVerification.setText(languageContent.getOTPVerification());
			etOtpNumber.setHint(languageContent.getINSERTOTP());
			etMobileNumber_g.setHint(languageContent.getT24MobileNumber());
			tvGenerate.setText(languageContent.getGenerateOTP());
			tvResendOtp.setText(languageContent.getResend());
			tvVerify.setText(languageContent.getVerify());
			tvOtpText.setText(languageContent.getOTPhasbeensenttoyourregisteredmobileno());
			tvResendOtpText.setText(languageContent.getIfOTPnotreceivedin20secondspressresendbutton());
		}
	}

	private void validateT24Number(String mobileNumber) {
		JSONObject jsonObject = new APIRequestParam()
				.requestT24ValidateNumber(new SharedPreferenceDB()
						.getAppTokenKey(activity), mobileNumber);
		// The result arrives in response(boolean), since this activity is passed as the
		// InterfaceT24Validate listener.
		HTTPRequests.validateT24(activity, jsonObject, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with registerReceiver in onResume; unregistering a receiver that is not
		// registered throws IllegalArgumentException, so the two calls must stay balanced.
		resendOtpTimer.cancel();
		unregisterReceiver(receiver);
	}

	@Override
	public void myAccountResponse(ArrayList<AccountBalanceDetailsData> response) {
		// Account balances are written to the my-account file; a write failure is only printed.
		try {
			FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_MY_ACCOUNT,
					response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void smsResponse(String response) {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tvResendOTP:
			if (isResendAllowed) {
				progressBar.setVisibility(View.VISIBLE);
				isResendAllowed = false;
				resendOtpTimer.start();
				tvResendOtp.setEnabled(false);
				tvResendOtp.setBackgroundResource(R.drawable.round_corner_button);
				reGenerateOtp();
			} else
				Toast.makeText(
						this,
						"Min time between each OTP is 20 seconds. Try again",
						Toast.LENGTH_LONG).show();

			break;

		case R.id.tv_verify:

			// The stored int is turned into text and compared exactly, e.g. stored 482913 matches
			// only "482913", so spaces or extra characters fail.
			if (etOtpNumber
					.getText()
					.toString()
					.equals(new SharedPreferenceDB().getRendomNumber(
							activity) + "")) {
				if (isCheckProfile) {
					if (isFromOtherthnSpashScreen) {
						new SharedPreferenceDB().saveLogin(
								activity, true);
						finish();	
					} else {
						new SharedPreferenceDB().saveLogin(
								activity, true);
						activity.startActivity(new Intent(activity,
								DashboardActivity.class));
						finish();
					}
					
				} else {
					// No profile was found for this number, so the user goes to sign-up without
					// being marked as logged in.
					activity.startActivity(new Intent(activity,
							SignupActivity.class));
					finish();
				}
			} else
				Toast.makeText(activity,
						getResources().getString(R.string.enter_otp_correctly),
						Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	private void reGenerateOtp() {

		// Resending reuses the saved code rather than making a new one, so the code from an
		// earlier SMS still passes verification.
		int otp = new SharedPreferenceDB().getRendomNumber(activity);
		tvVerify.setBackgroundResource(R.drawable.rounded_blue);
		tvVerify.setEnabled(true);

		resendOtpTimer.start();

		// The SMS goes to mobileNumber; its result comes back through smsResponse, which does
		// nothing.
		HTTPRequests.getOTP(
				activity,
				this,
				new APIRequestParam().requestParamSMS("SMS_USERNAME",
						"SMS_PASSWORD", "0", "1", mobileNumber, "FUTURE", "", otp));

		progressBar.setVisibility(View.GONE);

	}

	private void getProfile() {
		JSONObject jsonObject = new APIRequestParam()
				.requestParamGetProfile(
						new SharedPreferenceDB().getRegistrationId(
								activity),
						new SharedPreferenceDB().getAppTokenKey(activity));
		HTTPRequests.getProfileDetails(activity, this, jsonObject);
	}

	@Override
	public void getProfileResponse(Profile response) {
		// On success the customer token is saved before myAccountApiRequest, because that request
		// reads the token back from preferences.
		if (response.isSuccessful()) {
			new SharedPreferenceDB().saveCusToken(activity, response.getData()
					.getCustToken());
			myAccountApiRequest();
			new SharedPreferenceDB().saveT24UserOrNot(activity, response
					.getData().getT24Cust());
			new SharedPreferenceDB().saveEmail(activity, response.getData()
					.getEmail());
			new SharedPreferenceDB().saveName(activity, response.getData()
					.getFirstName());
			try {
				FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_PROFILE,
						response);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The SMS is sent whether or not the profile exists; only isCheckProfile differs, choosing
		// dashboard or sign-up after verification.
		if (response.isSuccessful()) {
			isCheckProfile = true;
			reGenerateOtp();
		} else {
			isCheckProfile = false;
			reGenerateOtp();
		}
	}

	private void hideKeyboard() {
		View view = activity.getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(
					"android.provider.Telephony.SMS_RECEIVED")) {
				Bundle bundle = intent.getExtras();
				String msg_from = null, msgBody = null;
				
	           // With find(), this matches any run of six consecutive digits, e.g. "Code 123456
	           // valid" matches while "12345" does not.
	           Pattern p = Pattern.compile("(|^)\\d{6}");

				if (bundle != null) {

					try {
						Object pdus[] = (Object[]) bundle.get("pdus");
						SmsMessage msgs[] = new SmsMessage[pdus.length];
						// Each PDU overwrites msg_from and msgBody, so for a multi-part message
						// only the last part is checked.
						for (int i = 0; i < msgs.length; i++) {
							msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
							msg_from = msgs[i].getOriginatingAddress();
							msgBody = msgs[i].getMessageBody();
							Log.d("SMSListener : ", "SMS From Inside : " + msg_from);
						}
	
						// Only messages whose sender contains FUTURE, the same text passed to
						// requestParamSMS, are examined; when no six-digit run is found the field
						// is cleared and the hint asks for manual entry.
						if (msgBody != null && msg_from.contains("FUTURE")){
							Matcher m = p.matcher(msgBody);
							
							if (m.find()) {
							} else {
								etOtpNumber.setText("");
								etOtpNumber.setHint("Failed to read sms. Please enter otp.");
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}
	};
	
	@Override
	protected void onResume() {
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// Registered on every resume to match the unregister in onPause.
		registerReceiver(receiver, filter);
		super.onResume();
	}

	private void myAccountApiRequest() {
		// Uses the registration ID and customer token saved earlier; the result is handled by
		// myAccountResponse.
		JSONObject jsonObject = new APIRequestParam().requestParamMyAccount(
				new SharedPreferenceDB().getRegistrationId(activity),
				new SharedPreferenceDB().getCusToekn(activity));
		HTTPRequests.myAccount(activity, jsonObject, this);
	}

	/**
	 * Returns false at the first permission not granted; below Android M, or with a null context
	 * or permission list, it returns true without checking. E.g. on API 23 with one granted and
	 * one denied permission it returns false.
	 */
	public static boolean hasPermissions(Context context,
			String... permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& context != null && permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}
}
