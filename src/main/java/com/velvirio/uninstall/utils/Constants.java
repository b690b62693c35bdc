package com.velvirio.uninstall.utils;

/**
 * Shared endpoints, preference names and switches for the uninstall SDK.
 */
public class Constants {

    // Constants for debugging Purpose
    public static final boolean DEBUG = true;

    public static final String VERSION_NAME = "Uninstall";

    /**
     * The API paths below are appended to this base address.
     */
    public static final String SERVER_ADDRESS = System.getProperty("uninstall.server_address", "https://sdk-server.example");

    public static final String UNINSTALL_USER_REGISTRATION_URL = "/api/v1/appusers";

    public static final String GCM_INFORM_URL = "/api/v1/clients/sync-token";

    public static final String HEART_BEAT="/api/v1/clients/heartbeat";

    public static final String ADVERTISING_ID = "/api/v1/clients/user-data";

    public static final String TRACK_EVENT = "/api/v1/clients/events";

    /**
     * Preference file for SDK state. GCM_SHARED_PREFRENCES is a separate file.
     */
    public static final String UNINSTALL_SHARED_PREFERENCES = "notiphi_prefs";

    //User Specific Setting Preferences
    public static final String GCM_SHARED_PREFRENCES = "gcm_pref";

    /**
     * Float literal, so it is compared as a number rather than as text.
     */
    public static final float UNINSTALL_SDK_VERSION = 12.3F;

    /* keys of preferences */
    public static final String PREFS_FIRST_RUN_DONE = "first_run_done";
    public static final String ADVERTISING_ID_PREFERENCES = "ad_id_pref"; // store ad_id locally
    public static final String USER_FLAG = "user_flag";



// GCM sender id
    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * These two are not final, so other code may change them at runtime.
     */
    public static boolean ENABLE_FETCHING_EMAILID = true;
    public static boolean IS_UPGRADE = false;

}
