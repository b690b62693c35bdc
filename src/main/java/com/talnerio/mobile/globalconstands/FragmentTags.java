/*
 * String names of screens that are passed to FragmentCommunication.navigateTo. For example,
 * WatsNewFragment uses CATEGORY for its back icon and WHATS_NEW_DETAILS for a tapped item. No two
 * fields share a value. The fields are public static but not final, so any code can reassign them,
 * and every later caller then passes the new value. The values are used exactly as spelled, so
 * renaming a field is safe, but changing its string changes the key that navigateTo receives.
 */
package com.talnerio.mobile.globalconstands;

public class FragmentTags {


    /**
     * WatsNewFragment's back icon navigates to this screen.
     */
    public static String CATEGORY = "category";
    public static String TARIFF_PLAN = "tariff";
    public static String PROFILE = "profile";
    public static String MY_ACCOUNT = "my_account";

    public static String RECHARGE = "recharge";


    public static String TERMS_CONDITIONS = "terms_and_conditions";
    public static String STORE_LOCATOR = "store_locator";


    public static String SHOP_HOME = "shop_home";
    public static String PAY_BILL = "paybill";
    public static String SHOP_COUPON = "shop_coupon";
    public static String FEEDBACK = "feedback";
    public static String LOYALTY = "loyalty";
    public static String CUSTOMER_CARE = "customer_care";
    public static String MY_COMPLIANT = "my_complaint";
    public static String NOTIFICATION = "notification";
    public static String ADD_NUMBER = "addNumber";
    public static String SETTINGS = "settings";

    public static String TRANSACTION_ACOUNT = "transaction_account";
    public static String DATA_USAGE = "data_usage";
    public static String MY_BALANCE = "my_balance";
    public static String SHOP_FREESLAB = "shop_freeslab";
    public static String SHOP_HISTORY = "shop_history";
    public static String FREE_SHOP_COUPON = "free_shop_couppon";
    /**
     * This is a separate name from WHATS_NEW_DETAILS below: the list and its details are two
     * different navigation targets.
     */
    public static String WHATS_NEW = "whats_new";
    public static String APP_LANGUAGE = "app_language";
    public static String WHATS_NEW_DETAILS = "whats_new_details";
    public static String MY_COUPPON = "my_coppon";
    public static String PAYMENT_STATUS = "paymnet_status";
    public static String FAQ = "faq";
    public static String STORE_OFFER = "store_offer";
    public static String INVOICE = "invoice";
    public static String STORE_OFFER_DETAILS = "store_offer_details";
    public static String PAY_BACK_BALANCE = "payback_balance";
    public static String PAY_BACK_FORGOT_PASSWORd = "payback_forgetpassword";
    public static String NOTIFICATION_COUNT = "notification_count";
    public static String LANGUAGE_LIST = "language_list";

    /**
     * These fields are grouped under a bbpc prefix. BB_PROMOTION's value differs from
     * BBPC_PROMOTION's, so the two fields name different targets.
     */
    public static String BBPC_HOME = "bbpc_home";
    public static String BBPC_ACCOUNT = "bbpc_account";
    public static String BBPC_HISTORY = "bbpc_histroy";
    public static String BBPC_STORE_LOCATOR = "bbpc_locatore";
    public static String BBPC_PROMOTION = "bbpc_promotion";
    public static String BB_PROMOTION = "bb_promotion";
    public static String BBPC_ABOUT_US = "bbpc_about_us";
    public static String BBPC_TERM_CONDITION = "bbpc_term_condition";
    public static String BBPC_LOGIN = "bbpc_login";

    //PAY BACK

    public static String PAY_BACK = "pay_back";


}
