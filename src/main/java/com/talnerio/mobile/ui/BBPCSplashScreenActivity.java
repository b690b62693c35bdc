/*
 * Splash activity that shows its layout for two seconds and then opens the login screen, passing
 * on the BBCLogin flag read from its launch intent. onCreate posts a delayed runnable on a
 * Handler, and onDestroy removes it, so leaving the screen early cancels the switch.
 */
package com.talnerio.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.talnerio.mobile.R;
import com.talnerio.mobile.fragment.BBPCLoginFragment;

public class BBPCSplashScreenActivity extends Activity{

	private Activity mActivity;
	private Handler mHandler;
	boolean mIsBBCLogin, mIsFGSCLogin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbpc_splash);
		
		mActivity = this;
		Bundle bundle = getIntent().getExtras();
		// Without extras both flags keep their default false, so the login screen gets BBCLogin
		// false.
		if(bundle != null){
			mIsBBCLogin =  bundle.getBoolean("BBCLogin");
			mIsFGSCLogin =  bundle.getBoolean("FGSCLogin");
		}
		
		mHandler = new Handler();
		mHandler.postDelayed(mRunnable, 2000);
	}
	
	private Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			moveToLogin();
		}
	};
	
	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mRunnable);
		super.onDestroy();
	}

	private void moveToLogin(){
		startActivity(new Intent(mActivity, BBPCLoginFragment.class).putExtra("BBCLogin", mIsBBCLogin));
		finish();
	}
}
