package com.velvirio.uninstall.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.velvirio.uninstall.services.GCMInformService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for GCM registration, preferences, device details and the app's SDK credentials.
 */
public class UninstallUtility {

    public final static String TAG = "UninstallUtility";
    private final static String PROPERTY_APP_VERSION="appVersion";
    public final static String PROPERTY_REG_ID="registration_id";

    public static Context mContext;

    public static void initializeContext(Context context)
    {
        mContext=context;
    }

    /*
      Register using the google play services GCM APIs, if the library is available.
     */
    public static void registerWithGCM(Context context) {

        // The library is optional. Without InstanceID, registration is skipped with only a log
        // line.
        if( isOnClassPath("com.google.android.gms.iid.InstanceID")) {
            //Another failsafe to ensure that we dont register to play service once Id is already obtained.
            String registrationId = getRegistrationId(context);
            if (registrationId.isEmpty()) {
                Log.d(TAG, "Register using Play service");
                registerUsingNewGCMApi(context);
            } else {
                Log.d(TAG, " Already registered with registration id = " + registrationId);
            }
        }
        else{
            Log.d(TAG,"registerWithGCM: play-services-gcm library is missing");
        }
    }


    /**
     * Returns "" when no ID is stored or when it was stored under a different versionCode. Either
     * case makes the caller register again.
     */
    private static String getRegistrationId(Context context){
        SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;

    }

    private static SharedPreferences getGCMPreferences(Context context){
        // Uses a preference file named after this class, separate from the SDK's other preference
        // files.
        return context.getSharedPreferences(UninstallUtility.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // should never happen
        return 0;
    }

    // App user new GCM APIs
    private static void registerUsingNewGCMApi( final Context context){
        Log.d(TAG," Using new GCM Implementation");
        // getToken does network I/O, so it must run off the main thread. Failures are only put
        // into a message that nothing reads.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected String doInBackground(Object... params) {
                String msg = "";
                try {
                    InstanceID instanceID=InstanceID.getInstance(context);
                    String token = instanceID.getToken(Constants.GCM_SENDER_ID, "GCM");

                    Log.d(TAG, " Registration id using new GCM Api is = " + token);
                    //Send the token to the server
                    registerIDToServer(context, token);

                } catch (IOException ex) {
                    msg = "Error : " + ex.toString();
                }
                return msg;
            }
        }.execute(null, null, null);

    }

    private static void registerIDToServer(Context context, String registrationId){
        // Only a non-empty token is sent to GCMInformService. Storing the ID is left to
        // storeRegistrationId.
        if(registrationId != null && registrationId.length() > 0 ){
            Intent intent = new Intent(context, GCMInformService.class);
            intent.putExtra("gcm_id", registrationId);
            context.startService(intent);
        }
    }

   /**
    * Stores the ID together with the current versionCode, so getRegistrationId ignores it after an
    * app update.
    */
   public static void storeRegistrationId(Context context, String regId) {
       final SharedPreferences prefs = getGCMPreferences(context);
       int appVersion = getAppVersion(context);
       Log.i(TAG, "Saving regId on app version " + appVersion);
       SharedPreferences.Editor editor = prefs.edit();
       editor.putString(PROPERTY_REG_ID, regId);
       editor.putInt(PROPERTY_APP_VERSION, appVersion);
       // commit() writes synchronously and blocks the caller until the write is on disk.
       editor.commit();
    }


    public static String deviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String deviceType() {
        return Build.MANUFACTURER + "," + Build.MODEL;
    }

    /*
    *This the Preferences file for Shared-Prefrencess
     */
    public static synchronized SharedPreferences getUserCustomizationSharedPrefrences(Context mcontext){
        return mcontext.getSharedPreferences(Constants.GCM_SHARED_PREFRENCES,Context.MODE_PRIVATE);
    }



    /**
     * Only Integer, Boolean, String, Long and Float are stored. For any other type, or null,
     * nothing is written but commit() still runs.
     */
    public static void savePreferences(SharedPreferences pref, String key, Object o){
        SharedPreferences.Editor prefEdit = pref.edit();
        if( o instanceof Integer){
            prefEdit.putInt(key, (Integer)o);
        } else if ( o instanceof Boolean) {
            prefEdit.putBoolean(key, (Boolean)o);
        } else if ( o instanceof String ) {
            prefEdit.putString(key, (String)o);
        }
        else if ( o instanceof Long ) {
            prefEdit.putLong(key, (Long)o);
        }
        else if ( o instanceof Float) {
            prefEdit.putFloat(key, (Float)o);
        }
        prefEdit.commit();
    }


    @SuppressLint("NewApi")
    public static JSONObject getUserPhoneDetails(Context context) {
        JSONObject jsonObjectForPhone = null;
        if(context==null)
            return null;
        if (isPermissionGranted(context, android.Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    jsonObjectForPhone = new JSONObject();
                    jsonObjectForPhone.put("cell_IMEI", telephonyManager.getDeviceId());
                    jsonObjectForPhone.put("net_countryiso", telephonyManager.getNetworkCountryIso());
                    jsonObjectForPhone.put("network_operator", telephonyManager.getNetworkOperator());
                    jsonObjectForPhone.put("network_operatorname", telephonyManager.getNetworkOperatorName());
                    jsonObjectForPhone.put("phone_type", telephonyManager.getPhoneType());
                    jsonObjectForPhone.put("sim_countryiso", telephonyManager.getSimCountryIso());
                    jsonObjectForPhone.put("sim_operator", telephonyManager.getSimOperator());
                    jsonObjectForPhone.put("sim_serailno", telephonyManager.getSimSerialNumber());
                    jsonObjectForPhone.put("sim_state", telephonyManager.getSimState());
                    // getAllCellInfo needs API 17 and a location permission. Any exception drops
                    // the remaining phone fields silently, keeping those already added.
                    if ((isPermissionGranted(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) || isPermissionGranted(context, android.Manifest.permission.ACCESS_FINE_LOCATION))
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        jsonObjectForPhone.put("cell_info", telephonyManager.getAllCellInfo().toString());
                    }
                }
            } catch (Exception ignored) {

            }
        }

        JSONObject wifiDetails = getWifiDetails(context);
        if (wifiDetails != null) {
            try {
                // Creates the object here when phone details were skipped, so wifi details can be
                // returned on their own.
                if (jsonObjectForPhone == null)
                    jsonObjectForPhone = new JSONObject();
                jsonObjectForPhone.put("wifiDetails", wifiDetails);
            } catch (JSONException ignored) {
            }
        }

        return jsonObjectForPhone;
    }

    /**
     * Returns null without ACCESS_WIFI_STATE or connection info.
     */
    private static JSONObject getWifiDetails(Context context) {
        JSONObject wifiDetails = null;
        if(context==null)
            return null;
        if (isPermissionGranted(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    wifiDetails = new JSONObject();
                    try {
                        wifiDetails.put("wifi_bssid", wifiInfo.getBSSID());
                        wifiDetails.put("wifi_macAddress", wifiInfo.getMacAddress());
                        wifiDetails.put("wifi_ssid", wifiInfo.getSSID());
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        return wifiDetails;
    }

    private static boolean isPermissionGranted(Context mcontext, String permissionName) {
        boolean isPermissionGrannted = false;
        if (mcontext.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED) {
            isPermissionGrannted = true;
        }
        return isPermissionGrannted;
    }

    /**
     * Reads the string resource "uninstall_secret" from the host app. Returns "" when the context
     * is null or the resource is missing; this value becomes part of the HMAC key.
     */
    public static String getAppSecret(Context context){
        String appSecret="";
        if(context !=null) {
            try {
                appSecret = context.getResources().getString(context.getResources().getIdentifier("uninstall_secret","string",context.getPackageName()));
            }catch (Resources.NotFoundException e){
                e.printStackTrace();
            }

        }
        return appSecret;
    }

    /**
     * Same lookup for the "uninstall_token" resource, returning "" in the same cases.
     */
    public static String getAppToken(Context context) {
        String appToken="";
        if(context != null) {
            try {
                appToken = context.getResources().getString(context.getResources().getIdentifier("uninstall_token", "string", context.getPackageName()));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return appToken;
    }

    private static boolean isOnClassPath(String className){
        boolean result = false;

        try {
            Class.forName(className);
            result = true;
        } catch (ClassNotFoundException e){
            // ok, we remain at false
        }

        return result;
    }
}
