package com.talnerio.mobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.fragment.BBPCLoginFragment;
import com.talnerio.mobile.fragment.CategoryFragment;
import com.talnerio.mobile.fragment.FAQFragment;
import com.talnerio.mobile.fragment.FeedbackFragment;
import com.talnerio.mobile.fragment.FreeShoppingCouponFragment;
import com.talnerio.mobile.fragment.LanguageFragment;
import com.talnerio.mobile.fragment.MyAccountFragmentList;
import com.talnerio.mobile.fragment.MyComplaintFragment;
import com.talnerio.mobile.fragment.NotificationFragment;
import com.talnerio.mobile.fragment.PayBackLoginFragment;
import com.talnerio.mobile.fragment.SettingsFragment;
import com.talnerio.mobile.fragment.ShopHomeFragment;
import com.talnerio.mobile.fragment.StoreLocatorFragment;
import com.talnerio.mobile.fragment.TariffPlanHomeFragment;
import com.talnerio.mobile.fragment.TermsAndConditionsFragment;
import com.talnerio.mobile.fragment.WatsNewFragment;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.model.AccountBalanceDetailsData;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.OTPVerifyActivity;
import com.talnerio.mobile.ui.SignupActivity;
import com.talnerio.mobile.ui.SplashScreenActivity;
import com.talnerio.standin.BackendStandIn;
import com.velvirio.uninstall.utils.Constants;
import com.velvirio.uninstall.utils.HeartBeatAsyncTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talnerio.mobile.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start and the app's frame: login, sign-up, relaunch, the home hub, navigation, pushes, tracking, settings. */
public class StartTest extends AppTest {

    /**
     * This number must stay without a profile in the backend: its login is expected to reach
     * sign-up, not the dashboard.
     */
    private static final String NEW_T24 = "9876500001";

    /** The user has allowed location: the dashboard asks for it, and its drawer opens the store locator only then. */
    @Before
    public void allowLocation() {
        // Granted before any activity is built, so every test's dashboard starts with the
        // permission already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // Job: the launcher fetches the app token; a customer's OTP login reaches the home, the drawer names the customer.
    @Test
    public void loginReachesHome() {
        DashboardActivity d = home(ASHA);
        assertTrue(top(d) instanceof CategoryFragment);
        // The token the launcher stored on the device must be one the backend issued.
        assertTrue(BackendStandIn.kept().getAsJsonArray("appTokens").toString()
                .contains(new SharedPreferenceDB().getAppTokenKey(d)));
        assertEquals("Asha", textOf(d.findViewById(R.id.tv_profile_name)));
        assertEquals(ASHA, textOf(d.findViewById(R.id.tv_mobile_number)));
    }

    // Refused: a number that is not T24 gets no SMS; a wrong OTP stays on the OTP screen.
    @Test
    public void loginRefusesOtherNumberAndWrongOtp() {
        boot();
        Activity otp = launch();
        type(otp, R.id.et_mobile_number_g, "9000000000");
        tap(otp, R.id.tvGenerate);
        assertTrue(waitFor(() -> "Invalid T24 Number".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(BackendStandIn.lastSms("9000000000"));
        type(otp, R.id.et_mobile_number_g, ASHA);
        tap(otp, R.id.tvGenerate);
        assertTrue(waitFor(() -> BackendStandIn.otp(ASHA) != null));
        // Adding one always gives a different code. This needs the OTP to be digits that fit an
        // int.
        type(otp, R.id.et_mobile_number, String.valueOf(Integer.parseInt(BackendStandIn.otp(ASHA)) + 1));
        tap(otp, R.id.tv_verify);
        assertEquals(otp.getString(R.string.enter_otp_correctly), ShadowToast.getTextOfLatestToast());
        // A refused OTP starts no screen and does not finish the activity, so the user can retry
        // in place.
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(otp.isFinishing());
    }

    // Job: an unregistered T24 number signs up (the form's rules refuse first), gets a profile and the welcome popup.
    @Test
    public void signUpCreatesProfile() {
        boot();
        Activity signup = login(launch(), NEW_T24);
        assertTrue(signup instanceof SignupActivity);
        assertEquals(NEW_T24, textOf(signup.findViewById(R.id.et_mobile_number)));
        // Each refusal is checked before its field is filled. The form must therefore check first
        // name, last name, email and gender in this order.
        refuses(signup, "enter firstName");
        type(signup, R.id.et_firstt_name, "Meera");
        refuses(signup, "enter lastName");
        type(signup, R.id.et_last_name, "Iyer");
        // An address with no dot after the @ must be refused. The next address, which has one,
        // passes.
        type(signup, R.id.et_email_id, "meera@mail");
        refuses(signup, "enter valid mail correctly");
        type(signup, R.id.et_email_id, "meera@mail.example");
        refuses(signup, "select gender");
        // Nothing is stored while the form refuses.
        assertFalse(BackendStandIn.customer(NEW_T24).has("profile"));
        tap(signup, R.id.radio_female);
        tap(signup, R.id.tv_submit);
        DashboardActivity d = (DashboardActivity) next(signup);
        JsonObject profile = BackendStandIn.customer(NEW_T24).getAsJsonObject("profile");
        assertEquals("Meera", profile.get("firstName").getAsString());
        // The female radio button is stored as F.
        assertEquals("F", profile.get("gender").getAsString());
        assertTrue(d.getSupportFragmentManager().findFragmentByTag("Welcome").isAdded());
        assertEquals("Meera", textOf(d.findViewById(R.id.tv_profile_name)));
    }

    // Job: a logged-in user's launcher goes straight to the dashboard, with the language list while none is chosen.
    @Test
    public void relaunchGoesToDashboardWithLanguageList() {
        home(ASHA);
        Activity again = launch();
        assertTrue(again instanceof DashboardActivity);
        // The key must match the launcher's extra letter for letter.
        assertTrue(again.getIntent().getBooleanExtra("isFromLangauge", false));
        assertTrue(top((DashboardActivity) again) instanceof LanguageFragment);
    }

    // Job: the home hub: banners from PROMOBANNER, the balances (cached by the login's own request, issue 8 item 4),
    // and its tiles (each opened from a fresh home, reached by the toolbar's home button).
    @Test
    public void homeHubShowsBannersBalanceAndTiles() {
        boot();
        Activity otp = launch();
        type(otp, R.id.et_mobile_number_g, ASHA);
        tap(otp, R.id.tvGenerate);
        // Both the OTP and the cached balance are awaited. The cache is written by the request
        // that OTP generation starts, before any dashboard exists.
        assertTrue(waitFor(() -> BackendStandIn.otp(ASHA) != null && cachedPaidBalance(otp) != null));
        assertEquals("152.50", cachedPaidBalance(otp));
        type(otp, R.id.et_mobile_number, BackendStandIn.otp(ASHA));
        tap(otp, R.id.tv_verify);
        DashboardActivity d = (DashboardActivity) next(otp);
        int banners = BackendStandIn.kept().getAsJsonObject("whatsNew").getAsJsonArray("PROMOBANNER").size();
        ViewPager pager = view(d, R.id.bannerPager);
        // The pager fills asynchronously, so its count is polled until it equals the size of the
        // backend's PROMOBANNER list.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == banners));
        press(d, R.id.layout_my_balance);
        // Amounts show with the rupee sign and two decimals; data shows in MB.
        assertShows(d, "\u20B9 152.50", "\u20B9 40.00", "1024 MB");
        int[] tiles = {R.id.layout_recharge, R.id.layout_shop, R.id.layout_shopping_coppons, R.id.layout_myaccount,
                R.id.layout_wats_new, R.id.layout_customercare};
        Class<?>[] screens = {TariffPlanHomeFragment.class, ShopHomeFragment.class, FreeShoppingCouponFragment.class,
                MyAccountFragmentList.class, WatsNewFragment.class, FeedbackFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile is opened from a fresh home. The toolbar's home button must bring back
            // CategoryFragment first.
            tap(d, R.id.menu_message);
            assertTrue(top(d) instanceof CategoryFragment);
            press(d, tiles[i]);
            assertEquals(screens[i], top(d).getClass());
        }
    }

    // Job: the drawer's groups, Customer Care's children (which collapse Customer Care, issue 8 item 10), the FAB
    // menu shown on the tariff screen only, and the toolbar's notification and home buttons.
    @Test
    public void drawerFabAndToolbarOpenTheirScreens() {
        DashboardActivity d = home(ASHA);
        // This order matches the drawer's group positions 0 to 7; Customer Care's children are
        // checked below at group 8.
        Class<?>[] groups = {CategoryFragment.class, MyAccountFragmentList.class, TariffPlanHomeFragment.class,
                ShopHomeFragment.class, PayBackLoginFragment.class, BBPCLoginFragment.class, StoreLocatorFragment.class,
                SettingsFragment.class};
        View fab = d.findViewById(R.id.iv_add);
        for (int g = 0; g < groups.length; g++) {
            drawer(d, g);
            assertEquals(groups[g], top(d).getClass());
            // The FAB shows only on the tariff screen, group 2.
            assertEquals(g == 2 ? View.VISIBLE : View.GONE, fab.getVisibility());
        }
        // Back leaves Add Number for My Account, and the store locator for the home
        drawer(d, 1);
        press(d, R.id.llayout_add_number);
        d.onBackPressed();
        // idle() lets the back navigation finish before the top fragment is read.
        idle();
        assertEquals(MyAccountFragmentList.class, top(d).getClass());
        drawer(d, 6);
        d.onBackPressed();
        idle();
        assertEquals(CategoryFragment.class, top(d).getClass());
        ExpandableListView list = (ExpandableListView) d.findViewById(R.id.drawer_list_left);
        Class<?>[] care = {FeedbackFragment.class, MyComplaintFragment.class, TermsAndConditionsFragment.class,
                FAQFragment.class};
        for (int c = 0; c < care.length; c++) {
            drawer(d, 8, c);
            assertEquals(care[c], top(d).getClass());
            // Choosing a child must leave group 8 collapsed.
            assertFalse(list.isGroupExpanded(8));
        }
        int[] buttons = {R.id.talk_fb, R.id.instant_my_account_fb, R.id.shops_fb};
        Class<?>[] fabScreens = {TariffPlanHomeFragment.class, MyAccountFragmentList.class, ShopHomeFragment.class};
        for (int b = 0; b < buttons.length; b++) {
            // The FAB buttons are reached from the tariff screen each time, because the FAB shows
            // only there.
            drawer(d, 2);
            tap(d, buttons[b]);
            assertEquals(fabScreens[b], top(d).getClass());
        }
        // After the last button opens the shop, the FAB is hidden again.
        assertEquals(View.GONE, fab.getVisibility());
        tap(d, R.id.menu_notification);
        assertTrue(top(d) instanceof NotificationFragment);
        tap(d, R.id.menu_message);
        assertTrue(top(d) instanceof CategoryFragment);
    }

    // Job: a push as the push library hands it on raises the badge and lands in the inbox; a tapped push's launch
    // intent opens the dashboard, which handles it.
    @Test
    public void pushRaisesBadgeAndLandsInInbox() {
        DashboardActivity d = home(ASHA);
        Application app = RuntimeEnvironment.getApplication();
        // the library marks its broadcast with pw_msg; "local" (a push it raised itself) sends no stat to its server
        app.sendBroadcast(new Intent(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE").putExtra("pw_msg", "1")
                .putExtra("local", true).putExtra("pw_data_json_string", push("Weekend offer", 1466000000000L)),
                app.getPackageName() + ".permission.C2D_MESSAGE");
        idle();
        assertEquals("1", textOf(d.findViewById(R.id.tv_notification_count)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_notification_count).getVisibility());
        tap(d, R.id.menu_notification);
        assertShows(d, "Weekend offer");
        // Opening the inbox makes the badge invisible, not gone.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.tv_notification_count).getVisibility());

        Intent tapped = new Intent(app.getPackageName() + ".MESSAGE")
                .putExtra("PUSH_RECEIVE_EVENT", push("Data pack ready", 1466000100000L));
        // The manifest must route the tapped push's action to the dashboard.
        ResolveInfo opens = app.getPackageManager().resolveActivity(tapped, 0);
        assertEquals(DashboardActivity.class.getName(), opens.activityInfo.name);
        DashboardActivity opened = (DashboardActivity) build(
                tapped.setComponent(new ComponentName(app, opens.activityInfo.name)));
        // The badge counts only the tapped push, because the first one was already seen in the
        // inbox; both still appear in the list.
        assertEquals("1", textOf(opened.findViewById(R.id.tv_notification_count)));
        // The dashboard removes the extra after handling it.
        assertFalse(opened.getIntent().hasExtra("PUSH_RECEIVE_EVENT"));
        tap(opened, R.id.menu_notification);
        assertShows(opened, "Weekend offer", "Data pack ready");
    }

    // Issue 13 find 6: on an install whose database is still version 1 (contacts only), a push lands in the inbox.
    @Test
    public void pushLandsInInboxAfterDatabaseUpgrade() {
        Application app = RuntimeEnvironment.getApplication();
        // This builds a version-1 database with only the contacts table before the app first opens
        // it, so the app's helper must upgrade it.
        SQLiteDatabase old = app.openOrCreateDatabase("t24.db", Context.MODE_PRIVATE, null);
        old.execSQL("create table phContactTable(primaryKey INTEGER PRIMARY KEY AUTOINCREMENT, ContactNumber Text)");
        old.setVersion(1);
        old.close();
        DashboardActivity d = home(ASHA);
        app.sendBroadcast(new Intent(app.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE").putExtra("pw_msg", "1")
                .putExtra("local", true).putExtra("pw_data_json_string", push("Weekend offer", 1466000000000L)),
                app.getPackageName() + ".permission.C2D_MESSAGE");
        idle();
        tap(d, R.id.menu_notification);
        assertShows(d, "Weekend offer");
    }

    // Job: the uninstall tracking: the launcher's start sends push token, advertising id and a heartbeat, signed;
    // a sync push tracks RemoteNotification and beats with fromWhere 2; a wrong secret's signature is refused.
    @Test
    public void uninstallTrackingReportsSignedAndSyncs() throws Exception {
        boot();
        launch();
        Application app = RuntimeEnvironment.getApplication();
        // Tracking keys its data by ANDROID_ID.
        String device = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // beats(1) counts the heartbeats with fromWhere 1, which the launcher's start sends.
        assertTrue(waitFor(() -> beats(1) == 1 && tracking().getAsJsonObject("pushTokens").has(device)
                && tracking().getAsJsonObject("userData").has(device)));
        assertFalse(tracking().getAsJsonObject("pushTokens").get(device).getAsString().isEmpty());
        assertFalse(tracking().getAsJsonObject("userData").getAsJsonObject(device).get("advertisingId")
                .getAsString().isEmpty());
        // is_notiphi marks the push as the tracking library's. The sync action in its data must
        // trigger a heartbeat with fromWhere 2.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("is_notiphi", "1").putExtra("data", "{\"action\":\"sync\"}"));
        assertTrue(waitFor(() -> beats(2) == 1 && tracking().getAsJsonArray("events").size() == 1));
        JsonObject event = tracking().getAsJsonArray("events").get(0).getAsJsonObject();
        assertEquals("RemoteNotification", event.get("event").getAsString());
        assertEquals(device, event.get("uuid").getAsString());
        // Every signed request so far was accepted.
        assertEquals(0, tracking().get("refused").getAsInt());

        // This wraps the app so that only uninstall_secret reads differently; every other resource
        // is the app's own.
        Context wrongSecret = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources r = super.getResources();
                int secret = r.getIdentifier("uninstall_secret", "string", getPackageName());
                return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == secret ? "not-the-secret" : super.getString(id);
                    }
                };
            }
        };
        // A signature made with the wrong secret gets 401. The refusal count rises to 1 and no
        // fromWhere 3 heartbeat is kept.
        assertEquals(401, HeartBeatAsyncTask.postSigned(wrongSecret, Constants.SERVER_ADDRESS + Constants.HEART_BEAT,
                new JSONObject().put("uuid", device).put("fromWhere", 3)));
        assertEquals(1, tracking().get("refused").getAsInt());
        assertEquals(0, beats(3));
    }

    // Issue 17 find 27: a flagged push without data is tracked as a RemoteNotification, as an unflagged one is.
    @Test
    public void flaggedPushWithoutDataIsTracked() {
        boot();
        Application app = RuntimeEnvironment.getApplication();
        // There is no data extra at all, yet the push must still be tracked.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("is_notiphi", "1"));
        assertTrue(waitFor(() -> tracking().getAsJsonArray("events").size() == 1));
        assertEquals("RemoteNotification",
                tracking().getAsJsonArray("events").get(0).getAsJsonObject().get("event").getAsString());
    }

    // Job: logout from Settings clears the login and returns to the launcher, which opens the OTP login.
    @Test
    public void logoutReturnsToLauncher() {
        DashboardActivity d = home(ASHA);
        drawer(d, 7);
        press(d, R.id.rlayout_logout);
        // Logout needs confirming in a dialog, whose OK is the llayout_ok view.
        ShadowDialog.getLatestDialog().findViewById(R.id.llayout_ok).performClick();
        assertFalse(new SharedPreferenceDB().getlogin(d));
        assertTrue(d.isFinishing());
        Activity launcher = next(d);
        assertTrue(launcher instanceof SplashScreenActivity);
        assertTrue(next(launcher) instanceof OTPVerifyActivity);
    }

    // Job: choosing a language in Settings' list downloads its pack and the drawer's and home tiles' labels change;
    // the next launch then skips the language list.
    @Test
    public void languageChangeRelabelsDrawerAndHome() {
        DashboardActivity d = home(ASHA);
        drawer(d, 7);
        press(d, R.id.rlayout_change_language);
        ListView languages = view(d, R.id.listView);
        // Each row shows the language name followed by a newline; the checkbox, not the row
        // itself, picks the language.
        click(row(languages, r -> text(r).contains("HINDI\n")).findViewById(R.id.check_box_language));
        JsonObject hindi = BackendStandIn.kept().getAsJsonObject("languages").getAsJsonObject("HINDI");
        ExpandableListView menu = (ExpandableListView) d.findViewById(R.id.drawer_list_left);
        // The pack downloads asynchronously. Once it applies, the drawer's first group shows the
        // pack's HOME label.
        assertTrue(waitFor(() -> hindi.get("HOME").getAsString().equals(menu.getExpandableListAdapter().getGroup(0))));
        tap(d, R.id.menu_message);
        assertEquals(hindi.get("T24Talk").getAsString(), shown(d, R.id.tv_talk));
        // With a language chosen, a relaunch opens the home instead of the language list.
        Activity again = launch();
        assertTrue(top((DashboardActivity) again) instanceof CategoryFragment);
    }

    /**
     * Taps submit and expects this toast with the form still open: a refusal neither submits nor
     * leaves the screen.
     */
    private static void refuses(Activity signup, String toast) {
        tap(signup, R.id.tv_submit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(signup.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static String cachedPaidBalance(Context context) {
        try {
            return ((List<AccountBalanceDetailsData>) FileDB.defaultInstance().readObject(context,
                    GlobalConstant.FILE_MY_ACCOUNT)).get(0).getPaidBalance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The payload is built by concatenation, so the title must hold no quote or backslash. sent is
     * in milliseconds.
     */
    private static String push(String title, long sent) {
        return "{\"title\":\"" + title + "\",\"google.sent_time\":" + sent + "}";
    }

    private static JsonObject tracking() {
        return BackendStandIn.kept().getAsJsonObject("trackingReceived");
    }

    /**
     * Counts the kept heartbeats whose fromWhere equals the argument.
     */
    private static int beats(int fromWhere) {
        int n = 0;
        for (JsonElement beat : tracking().getAsJsonArray("heartbeats"))
            if (beat.getAsJsonObject().get("fromWhere").getAsInt() == fromWhere)
                n++;
        return n;
    }
}
