package com.talnerio.mobile.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnerio.mobile.globalconstands.GlobalConstant;

/**
 * Wraps one SharedPreferences file, named by GlobalConstant.T24_SHARED_PREF and opened in mode 0,
 * with a save and a get method per key. Each save writes one key and commits it synchronously.
 */
public class SharedPreferenceDB {

    /**
     * Created lazily and never cleared. Code elsewhere also calls new SharedPreferenceDB()
     * directly, so this is not the only instance.
     */
    private static SharedPreferenceDB instance;

    /**
     * Some methods assign this field and others use a local of the same name. No method reads it
     * before assigning it, so its value between calls has no effect.
     */
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    /**
     * Nothing here synchronizes, so two threads calling this for the first time can each create an
     * instance. That is harmless, because every method reads the same file through the Context
     * passed in.
     */
    public static SharedPreferenceDB defaultInstance() {
        if (instance == null) {
            instance = new SharedPreferenceDB();
        }
        return instance;
    }


    /**
     * Passing null removes the "name" key, so getName returns null again.
     */
    public void saveName(Context context, String name) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("name", name);
        editor.commit();
    }

    public String getName(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("name", null);
    }

    public void saveAppTokenKey(Context context, String tokenKey) {
        pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("tokenkey", tokenKey);
        editor.commit();
    }

    /**
     * A missing "tokenkey" reads as the string "0", not null. Callers that test for null will
     * treat a never-saved token as present.
     */
    public String getAppTokenKey(Context context) {
        pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        return pref.getString("tokenkey", "0");
    }

    /**
     * The key is spelled "rendomNumber". Renaming it would orphan values already stored on
     * devices.
     */
    public void saveRendomNumber(Context context, int rendomNumber) {
        pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        editor = pref.edit();
        editor.putInt("rendomNumber", rendomNumber);
        editor.commit();
    }

    /**
     * Returns 0 when nothing has been saved, so a stored 0 cannot be told apart from an absent
     * value.
     */
    public int getRendomNumber(Context context) {
        pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        return pref.getInt("rendomNumber", 0);
    }

    public String getRegistrationId(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("registrationId", null);
    }

    /**
     * Both this and saveCusToken feed AddNumberFragment's add-account request. Either one reads
     * back as null until it has been saved.
     */
    public void saveRegistrationID(Context context, String regID) {
        pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        editor = pref.edit();
        editor.putString("registrationId", regID);
        editor.commit();
    }

    public void saveCusToken(Context context, String cusToken) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("cusToken", cusToken);
        editor.commit();
    }

    /**
     * The method name is spelled "Toekn" and reads key "cusToken". Renaming the method means
     * updating callers such as AddNumberFragment.
     */
    public String getCusToekn(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("cusToken", null);
    }

    public void saveBBPCId(Context context, String bbpcId) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("bbpcid", bbpcId);
        editor.commit();
    }

    public String getBBPCId(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("bbpcid", null);
    }

    public void saveBBPCLogin(Context context, boolean bbpcLogin) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("bbpclogin", bbpcLogin);
        editor.commit();
    }

    public boolean getBBPCLogin(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("bbpclogin", false);
    }

    public void saveCallPermission(Context context, boolean callPermission) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("callpermission", callPermission);
        editor.commit();
    }

    /**
     * Reads "callpermission", the key that saveCallPermission writes.
     */
    public boolean getPermission(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("callpermission", false);
    }

    public void saveIsFromExplore(Context context, boolean isFromExplore) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isFromExplore", isFromExplore);
        editor.commit();
    }

    public boolean getIsFromExplore(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("isFromExplore", false);
    }

    public void saveLogin(Context context, boolean isLogin) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("login", isLogin);
        editor.commit();
    }

    public boolean getlogin(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("login", false);
    }

    public void saveShoppingScreen(Context context, boolean isShoppingScreen) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isFromShoppingScreen", isShoppingScreen);
        editor.commit();
    }

    public boolean getIsFromShoppingScreen(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("isFromShoppingScreen", false);
    }

    public void saveShoppingPromoCode(Context context, String promoCode) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("promoCode", promoCode);
        editor.commit();
    }

    public String getShoppingPromoCode(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("promoCode", null);
    }

    public void saveT24UserOrNot(Context context, boolean isusert24) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ischeckT24User", isusert24);
        editor.commit();
    }

    public boolean isCheckT24UserOrNot(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("ischeckT24User", false);
    }

    public void savePayBackLogin(Context context, boolean isPayLogin) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("payLogin", isPayLogin);
        editor.commit();
    }

    public boolean isPayBackLogin(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("payLogin", false);
    }

    /**
     * The flag is stored under "isCheckNotification". A true value means notifications are
     * disabled, as the parameter name says.
     */
    public void saveNotification(Context context, boolean isNotificationDisable) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isCheckNotification", isNotificationDisable);
        editor.commit();
    }

    public boolean isCheckNotificationDisableEnable(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getBoolean("isCheckNotification", false);
    }

    public void saveEmail(Context context, String email) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("email", email);
        editor.commit();
    }

    public String getEmail(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("email", null);
    }


    /**
     * A plain overwrite, not an increment. Callers must read the current count, change it and save
     * the result themselves.
     */
    public void saveNotificationCount(Context context, int count) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("notificationCount", count);
        editor.commit();
    }

    public int getNotificationCount(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getInt("notificationCount", 0);
    }


    public void savePayBackCardNumber(Context context, String paybackCardNumber) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("paybackCardNumber", paybackCardNumber);
        editor.commit();
    }

    public String getPayBackCardNUmber(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("paybackCardNumber", null);
    }

    /**
     * Points are stored as a string, so reading them back never parses a number.
     */
    public void savePayBackPoint(Context context, String paybackPoint) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("paybackPoint", paybackPoint);
        editor.commit();
    }

    public String getPayBackPoint(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("paybackPoint", null);
    }

    public void savePayBackExpiryDate(Context context, String paybackExpiry) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("paybackExpiry", paybackExpiry);
        editor.commit();
    }

    public String getPayBackExpiryDate(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("paybackExpiry", null);
    }

    public void saveLanguageType(Context context, String language) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("languageType", language);
        editor.commit();
    }

    /**
     * Defaults to "ENGLISH" when nothing has been saved. getSelectedLanguageName instead returns
     * null, so the two can disagree on a fresh install.
     */
    public String getLanguageType(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("languageType", "ENGLISH");
    }

    public void saveSelectedLanguageName(Context context, String language) {
        SharedPreferences pref = context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("languageName", language);
        editor.commit();
    }

    public String getSelectedLanguageName(Context context) {
        return context.getSharedPreferences(GlobalConstant.T24_SHARED_PREF, 0).getString("languageName", null);
    }
}
