/*
 * Holds app-wide names and shared state. These include a shared-preference name, table and column
 * names, the cache file names used with FileDB, promo and notification key strings, and flags and
 * objects kept across screens. WatsNewFragment, for example, reads and writes FILE_WHATS_NEW and
 * reads FILE_LANGUAGE_CONTENT. The non-final fields are process-wide mutable state: one screen can
 * set a value that another reads, and all of it returns to these initial values when the app's
 * process restarts.
 */
package com.talnerio.mobile.globalconstands;

import android.graphics.Bitmap;
import android.os.Environment;

import com.talnerio.mobile.interfaces.InterfaceRecharge;

public class GlobalConstant {

    
    public static String T24_SHARED_PREF = "ttwentyFourPreference";
    /**
     * A static reference stays reachable from anywhere for as long as the process lives, until
     * code replaces it or clears it.
     */
    public static InterfaceRecharge interfaceRecharge;
    public static boolean IS_FIRST_PRESS = false;
    public static final String OXI = "OXI";
    public static final String T24 = "T24";
    public static final String OTP_ORIGIN_HEADER = "FUTURE";
    /**
     * The value matches the column name that Android's BaseColumns._ID uses.
     */
    public static final String _ID = "_id";
    public static final String TABLE_ID = "tab_id";
    public static final String TBL_NOTIFICATION = "tbl_notification";
    public static final String TBL_COUPON = "tbl_coupon";
    /**
     * Computed once, when the class is loaded, from the external storage root. T24PostTempPicture
     * below appends to it, which works because this field is declared and initialized first.
     */
    public static final String T24ParrentFolder = Environment.getExternalStorageDirectory() + "/T24";
    public static String FILE_PROFILE = "profile";
    public static String FILE_MY_ACCOUNT = "myaccount";
    public static String FILE_TARIFF = "tarif_plan";
    public static String FILE_FAQ = "faq";
    public static String FILE_TERMS_CONDITIONS = "terms_and_conditions";
    public static String FILE_APPDOC = "app_doc";
    public static String FILE_BBPC_ACCOUNT = "bbpc_account";
    public static String FILE_BBPC_CARD_DETAILS = "card_details";
    public static String FILE_BBPC_TRANSACTION_HISTORY = "bbpc_transaction_history";
    public static String FILE_RECHARGE_HISTORY = "recharge_history";
    public static final String FILE_MY_COMPLAINT = "mycomplaint";
    public static String FILE_PROMOBANNER = "promobanner";
    /**
     * WatsNewFragment reads this file as an ArrayList of WhatsNewData, and it writes each server
     * reply back to it.
     */
    public static String FILE_WHATS_NEW = "whatsnew";
    public static String FILE_OFFER_NEW = "offer_new";
    public static String FILE_COUPPON_PROMO_LIST = "couppon_promo_list";
    public static String FILE_SHOPPING_HISTORY = "shopping_history";
    public static String FILE_FEED_BACK_TYPE = "feed_back";
    public static String FILE_OPERATOR = "oxygen_operator";
    public static String FILE_REGION = "oxygen_region";
    public static String FILE_OXYGEN_TAFIRR = "oxygen_tariff";
    public static String SHOPPING_COUPON = "shopping_coppon";
    public static String FILE_MY_COUPON = "my_coppon";
    public static String FILE_STORE_LOCATOR = "store_locatator";
    public static String FILE_LANGUAGE = "language";
    /**
     * WatsNewFragment reads this file as a LanguageContent object to get its title and empty-state
     * texts.
     */
    public static String FILE_LANGUAGE_CONTENT = "language_content";
    public static String FILE_MY_COUPON_NEW = "my_coppon_new";

    /**
     * These flags start false and can be set by any code; each keeps its value until it is set
     * again or the process restarts.
     */
    public static boolean isTeriffStartedFromRecharge = false;

    public static boolean isFromMyTransactions = false;
    public static boolean isCheckTermAndCondition = false;
    public static boolean isInsuranceFromMenu = false;
    public static boolean isNavigatingFromShoppingCoupons = false;
    public static final String RECHARGE_TYPE_BILL = "BILL";
    public static final String RECHARGE_TYPE_MOBILE = "MOBILE";
    public static final String T24PostTempPicture = T24ParrentFolder + "/T24PostTempPicture";


    //PROMO
    public static boolean IS_FROM_SIGNU_UP=false;
      /**
       * Used as a suffix, this turns "100" into "100.0".
       */
      public static final String RECHARGE_AMT_SUFFIX = ".0";
    /**
     * Like interfaceRecharge, a static Bitmap stays in memory until it is set back to null.
     */
    public static Bitmap PROFILE_IMAGE = null;
    public static String selectedTeriffPlan = "Browse Plan";
    public static final int SHOP_PROMO_POSITION = 1;
    /**
     * Static final String fields with constant values are inlined into the classes that use them,
     * so any change here needs those classes recompiled. The non-final fields are read at run time
     * instead.
     */
    public static final String PROMO_STORE = "promoStore";
    public static final String PROMO_CODE = "promoCode";
    public static final String COUPON_START_DATE = "couponStartDate";
    public static final String COUPON_END_DATE = "couponEndDate";

    public static final String PROMO_HEADER_1 = "promoHeader1";

    public static final String PROMO_HEADER_2 = "promoHeader2";

    public static final String PROMO_HEADER_3 = "promoHeader3";

    public static final String CIRCLE_ID = "circleId";
    public static final String COUPON_CODE = "couponCode";

    public static final String PROMO_VALIDITY_MSG = "promoValidityMsg";
    public static final String PROMO_IMAGE = "promoImage";
    public static final String PROMO_SELECTED = "promoSelected";
    public static final String PROMO_BRAND = "promoBrand";
    public static final String PROMO_FORMAT = "promoFormat";
    public static final String NOTIFICATION_MESSAGE="notification_message";
    public static final String NOTIFICATION_ID="notification_id";
    /**
     * A mutable counter that starts at zero each time the process starts.
     */
    public static  int NOTIFICATION_COUNT=0;

    public static final int SHOP_PROMO_CODE = 2;

    // pay back
    public static String UDF1 = "T24";




}
