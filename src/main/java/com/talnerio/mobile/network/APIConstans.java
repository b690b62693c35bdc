/*
 * Holds the app's endpoint addresses as public static strings. Three of them come from JVM system
 * properties, with built-in defaults. Most endpoint fields are formed by appending a fixed path to
 * BASE_URL when the class is initialised. Two boolean flags sit alongside as process-wide mutable
 * state.
 */
package com.talnerio.mobile.network;

public class APIConstans {
    /**
     * These are non-final static flags with no reset here, so a value set anywhere stays visible
     * to every later reader in the process until it is set again.
     */
    public static boolean IS_FROM_CUPPON = false;
    public static boolean IS_FROM_SHOPPING = false;

    /**
     * Each property is read once, at class initialisation. Setting the property later has no
     * effect, and reassigning BASE_URL at runtime does not rebuild the endpoint strings below,
     * which already hold the old prefix.
     */
    public static String BASE_URL = System.getProperty("t24.base_url", "https://www.t24-api.example/T24RESTApi");
    public static String BASE_URL_PAYMENT = System.getProperty("t24.base_url_payment", "http://devapi.t24-api.example/T24RESTWeb");
    /**
     * Ends with '?', so query pairs are appended straight after it, as requestParamSMS does.
     */
    public static String SMS_URL = System.getProperty("t24.sms_url", "http://sms6.routesms.com:8080/bulksms/bulksms?");

    public static String T24_VALIDATE =  BASE_URL + "/rest/CAPP-v1/validateT24Number";
    public static String GET_APP_TOKEN = BASE_URL + "/rest/auth-v1/appToken";
    public static String CUSTOMBER_REGISTRATION = BASE_URL +"/rest/customer-v1/registration";
    public static String TARIFF_PLANS = BASE_URL +"/rest/STV-v1/stvList";
    public static String COUPPON_PROMO_LIST = BASE_URL +"/rest/coupon-v1/PromoList";
    public static String GET_PROFILE = BASE_URL +"/rest/customer-v1/getprofile";
    public static String UPDATE_PROFILE = BASE_URL +"/rest/customer-v1/updateProfile";
    public static String BALANCE = BASE_URL +"/rest/balance-v1/balance";
    public static String MY_COUPON = BASE_URL +"/rest/coupon-v1/coupons";
    public static String HASH_CREATION = BASE_URL +"/rest/payuhash-v1/HashCreation";
    public static String SHOPPING_HISTORY = BASE_URL +"/rest/CAPP-v1/ShoppingHistory";
    public static String TERM_AND_CONDITION = BASE_URL +"/rest/common-v1/TAC";
    public static String RECHARGE_HISTORY = BASE_URL +"/rest/txn-v1/TxnHistory";
    public static String LINK_CARD = BASE_URL +"/rest/common-v1/LinkCard";
    public static String STORE_LOCATOR = BASE_URL +"/rest/storeLocator-v1/getAllStores";
    public static String LANGUAGE_LIST = BASE_URL +"/rest/master-v1/getAllLanguages";
    /**
     * Endpoints ending in '?appToken=' or '?id=' expect the caller to append the value directly to
     * the string.
     */
    public static String FEED_BACK = BASE_URL +"/rest/fdbk-v1/compType?appToken=";
    public static String FEED_BACK_UPDATE = BASE_URL +"/rest/fdbk-v1/postComp";
    public static String MY_COMPLAINT = BASE_URL +"/rest/fdbk-v1/myComp";
    public static String BBPC_LOGIN = BASE_URL +"/rest/BBPC-v2/authCustomer";
    public static String BBPC_CARD_DETAILS = BASE_URL +"/rest/BBPC-v2/cardDetails?id=";
    public static String GET_BBPC_SHOPPING_LIST = BASE_URL +"/rest/BBPC-v2/redeemHistory?id=";
    public static String FGSC_LOGIN = BASE_URL +"/auth/validateUser";
    public static String FGSC_CHANGE_PASSWORD = BASE_URL +"/auth/changePwd";
    public static String FGSC_BALANCE_DETAILS = BASE_URL +"/history/accumBalance/?id=";
    public static String PAYMENT_TRANSACTION_STATUS_CHECK = BASE_URL +"/rest/txn-v1/TxnStatus";
    public static String WHATS_NEW = BASE_URL +"/rest/storeUpdate-V2/whatsNew";
    public static String GET_STATE = BASE_URL +"/rest/storeLocator-v1/getState";
    public static String LANGUAGE_API = BASE_URL +"/rest/master-v1/getLanguageStaticContent";
    public static String BROWSE_PLAN = BASE_URL +"/rest/oxigen-v1/browsePlan?appToken=";
    public static String PLAYSTORE_APP_URL = "https://play.google.com/store/apps/details?id=com.talnerio.mobile&hl=en";
    /**
     * Read from its own property as a complete URL, so it does not follow BASE_URL when that
     * property is overridden.
     */
    public static String APP_VERSTION = System.getProperty("t24.app_version_url", "https://www.t24-api.example/T24RESTApi/rest/master-v1/getAppVersion?appToken=");

}
