/*
 * Hosts the main screen. One container, fl_container, shows fragments that navigateTo picks by a
 * string tag, alongside a left drawer menu, a floating action menu, a notification badge and a
 * profile header. onCreate runs initialization, which picks the first screen from the launch
 * extras, wires the listeners, asks for location permission on API 23+, starts push registration
 * and builds the drawer through updateLanguage. Drawer clicks, button clicks and fragments
 * (through FragmentCommunication) all route into navigateTo. onBackPressed maps the name of the
 * top back-stack entry to a parent tag. Push events arrive through two registered receivers or the
 * launch intent, and doOnMessageReceive counts and stores them.
 */
package com.talnerio.mobile.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.MenuExpandableListAdapter;
import com.talnerio.mobile.database.DBHelper;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.fragment.AddNumberFragment;
import com.talnerio.mobile.fragment.AppLangauageFragment;
import com.talnerio.mobile.fragment.BBPCAccountFragment;
import com.talnerio.mobile.fragment.BBPCDashBoardFragment;
import com.talnerio.mobile.fragment.BBPCLoginFragment;
import com.talnerio.mobile.fragment.BBPCPromotion;
import com.talnerio.mobile.fragment.BBPCShoppingTransactionHistoryFragment;
import com.talnerio.mobile.fragment.BBPromotions;
import com.talnerio.mobile.fragment.CategoryFragment;
import com.talnerio.mobile.fragment.DataUsageFragment;
import com.talnerio.mobile.fragment.FAQFragment;
import com.talnerio.mobile.fragment.FeedbackFragment;
import com.talnerio.mobile.fragment.FreeTalkTimeSlabFragment;
import com.talnerio.mobile.fragment.LanguageFragment;
import com.talnerio.mobile.fragment.MyAccountFragmentList;
import com.talnerio.mobile.fragment.MyBalanceFragment;
import com.talnerio.mobile.fragment.MyComplaintFragment;
import com.talnerio.mobile.fragment.MyCouponFragment;
import com.talnerio.mobile.fragment.NotificationFragment;
import com.talnerio.mobile.fragment.PayBackBalanceFragment;
import com.talnerio.mobile.fragment.PayBackForgetPassword;
import com.talnerio.mobile.fragment.PayBackLoginFragment;
import com.talnerio.mobile.fragment.PaymentFailureFragment;
import com.talnerio.mobile.fragment.ProfileFragment;
import com.talnerio.mobile.fragment.SettingsFragment;
import com.talnerio.mobile.fragment.ShopHomeFragment;
import com.talnerio.mobile.fragment.FreeShoppingCouponFragment;
import com.talnerio.mobile.fragment.ShoppingHistoryFragment;
import com.talnerio.mobile.fragment.StoreLocatorFragment;
import com.talnerio.mobile.fragment.StoreOfferDetailsFragment;
import com.talnerio.mobile.fragment.StoreOfferFragment;
import com.talnerio.mobile.fragment.TariffPlanHomeFragment;
import com.talnerio.mobile.fragment.TermsAndConditionsFragment;
import com.talnerio.mobile.fragment.TrancationHistoryFragment;
import com.talnerio.mobile.fragment.WatsDetailsFragment;
import com.talnerio.mobile.fragment.WatsNewFragment;
import com.talnerio.mobile.fragment.WelcomeDialogFragment;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.NotificationData;
import com.talnerio.mobile.model.Profile;
import com.talnerio.mobile.network.APIConstans;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pushwoosh.BasePushMessageReceiver;
import com.pushwoosh.BaseRegistrationReceiver;
import com.pushwoosh.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends ActionBarActivity implements View.OnClickListener, FragmentCommunication, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, AppBarLayout.OnOffsetChangedListener, FragmentManager.OnBackStackChangedListener {

    /**
     * Assigned inside navigateTo for every non-blank tag. Both onBackPressed and the
     * addOnBackStackChangedListener call in initialization read it, so it is set only after a
     * first navigateTo with a non-blank tag.
     */
    FragmentManager fragmentManager;
    /**
     * A new transaction is begun on every navigateTo call with a non-blank tag, and each matching
     * branch commits it once.
     */
    FragmentTransaction fragmentTransaction;
    View mySummaryBgLayer, mySummaryBottomLayout, mySummaryHeader;
    TextView tvRechargeNow, tvProfileName, headerTitle, tvMobileNumber;
    ImageView imgLeftMenu;
    AlertDialog alertDialog = null;
    /**
     * Filled from the "fragment_tag" launch extra, and chooses the first screen in initialization
     * unless isFromPayment is set.
     */
    String fragmentTag = null;
    Activity activity;
    Profile profile;
    boolean isFromCuppopnScreen;
    boolean isFromExplore;
    /**
     * Read from the launch extras. When true, the first screen is PAYMENT_STATUS, which receives
     * the launch extras themselves as its arguments.
     */
    boolean isFromPayment;
    /**
     * Set by the TARIFF_PLAN branch of navigateTo from the "isFromRecharge" bundle key. It
     * decides, together with operatorName and regionName, whether the header title is rewritten.
     */
    boolean isFromRechargeScreen;
    private boolean isFirstTimePress;
    CollapsingToolbarLayout collapsingToolbarLayout;
    private FloatingActionMenu fbMenu;
    private FloatingActionButton talk_fb;
    private FloatingActionButton instat_account_fb;
    private FloatingActionButton shop_fb;
    private FloatingActionButton loyalty_fb;
    private FloatingActionButton recharge_fb;
    private FloatingActionButton instant_fb;
    private FloatingActionButton utilities_fb;
    private LinearLayout alertLayout;
    private ProgressBar progressBar;
    private Typeface tfHeaderTitle;
    LinearLayout llayoutProfileMenuHeaderLayout;
    /**
     * Holds the most recent CategoryFragment that navigateTo added. It stays null until the first
     * CATEGORY navigation, and the catch in onBackPressed calls invisibleFooter on it.
     */
    CategoryFragment categoryFragment;
    /**
     * Armed by the first back press on a top-level screen and cleared 2000 ms later. While it is
     * true, the next back press leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /*Left Menu*/
    DrawerLayout mDrawerlayout;
    ActionBarDrawerToggle mDrawerToggle;
    ExpandableListView mDrawerList_Left;
    /**
     * Group labels for the drawer, rebuilt by prepareMenuListData. The index of each label is the
     * groupPosition that onGroupClick and onChildClick switch on.
     */
    List<String> listDataHeader;
    List<String> customerCare;
    /**
     * Maps each group label to its child labels. Because the key is the label text, two groups
     * with identical text share one entry.
     */
    HashMap<String, List<String>> listDataChild;
    LinearLayout mNavigationHeader;
    NavigationView mDrawerLeftLayout;
    View view;
    Toolbar toolbar;
    boolean isFromLangauge;
    /**
     * Localized strings read from file storage in updateLanguage. Every label that uses it falls
     * back to a built-in English or resource string when it is null or when a field is null or
     * empty.
     */
    LanguageContent languageContent = null;
    /**
     * Receives registration broadcasts and hands each intent to checkMessage. registerReceivers
     * registers it and onDestroy unregisters it.
     */
    BroadcastReceiver mBroadcastReceiver = new BaseRegistrationReceiver() {
        @Override
        public void onRegisterActionReceive(Context context, Intent intent) {
            checkMessage(intent);
        }
    };
    private TextView tvNotification,tvNotificationCount;
    private TextView tvMenu;
    /**
     * Shared argument bundle passed to most navigateTo calls. onGroupClick mutates it
     * ("isFromRecharge") and at group 5 replaces it with one carrying "BBCLogin", so its keys
     * carry over into later screens.
     */
    Bundle bundle;
    /**
     * Request code for the fine-location request, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 2;
    /**
     * Becomes true once fine location is granted. On API 23+ it gates whether STORE_LOCATOR is
     * actually shown.
     */
    private boolean isMapLocationPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_dashboard);
        activity = this;

        // initialization adds the first fragment, which is why the welcome dialog below is shown
        // after it, on top of that first screen.
        initialization();
        // The dialog only appears when the launch intent carries "welcome_popup" set to true; a
        // missing key defaults to false.
        if (getIntent().getExtras()!=null && getIntent().getExtras().getBoolean("welcome_popup",false)){
            WelcomeDialogFragment myDialogFragment = new WelcomeDialogFragment();
            myDialogFragment.show(getSupportFragmentManager(),"Welcome");
        }
    }

    /**
     * Walks the manager's fragment list in its own order and returns the first non-null fragment
     * that is visible. It returns null when the list is null or nothing is visible.
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager;
        fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {

        // This is the second press within the 2000 ms window. The base handler plus finish end the
        // activity, and an open drawer is closed as well.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();

            finish();
            if (mDrawerlayout.isDrawerOpen(Gravity.START))
                mDrawerlayout.closeDrawer(Gravity.LEFT);
            return;
        }

        // Back handling keys off the name of the topmost back-stack entry, which navigateTo sets
        // from the tag (the BBPC_HOME screen pushes the name TARIFF_PLAN).
        try {

            // A NullPointerException thrown by this lookup, or by a null entry name on the
            // comparisons below, is handled by the catch at the end. A name that matches no branch
            // makes back do nothing.
            String fragmentTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();

            // These are the top-level screens. The first back press shows a toast, arms the exit
            // flag and shows CATEGORY. CATEGORY is never pushed, so the top entry keeps its name.
            // For example, on SETTINGS the first press shows the toast and home; a second press
            // within 2000 ms exits; after 2000 ms the toast repeats.
            if (fragmentTag.equalsIgnoreCase(FragmentTags.TARIFF_PLAN) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.SHOP_HOME) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.MY_ACCOUNT) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.SHOP_COUPON) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.WHATS_NEW) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.PAYMENT_STATUS) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.SETTINGS) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.FAQ) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.TERMS_CONDITIONS) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.PAY_BACK) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.BBPC_LOGIN) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.NOTIFICATION) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.CUSTOMER_CARE) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.PAY_BACK_BALANCE) ||
                    fragmentTag.equalsIgnoreCase(FragmentTags.STORE_LOCATOR)

                    ) {

                // The localized text is used only when it is present and non-empty; otherwise the
                // English text is shown.
                if (languageContent != null && languageContent.getPressbackagaintoexit() != null && languageContent.getPressbackagaintoexit().length() > 0) {
                    Toast.makeText(this, languageContent.getPressbackagaintoexit(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();

                doubleBackToExitPressedOnce = true;
                // The Handler posts to the main thread's looper, so the flag is cleared on the UI
                // thread 2000 ms after arming.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
                navigateTo(FragmentTags.CATEGORY, bundle,true);
            } else if (fragmentTag.equalsIgnoreCase(FragmentTags.MY_BALANCE) || fragmentTag.equalsIgnoreCase(FragmentTags.DATA_USAGE) || fragmentTag.equalsIgnoreCase(FragmentTags.PROFILE) || fragmentTag.equalsIgnoreCase(FragmentTags.TRANSACTION_ACOUNT) || fragmentTag.equalsIgnoreCase(FragmentTags.MY_COUPPON) || fragmentTag.equalsIgnoreCase(FragmentTags.ADD_NUMBER)) {
                navigateTo(FragmentTags.MY_ACCOUNT, bundle,true);

            } else if (fragmentTag.equalsIgnoreCase(FragmentTags.SHOP_FREESLAB) || fragmentTag.equalsIgnoreCase(FragmentTags.SHOP_HISTORY) || fragmentTag.equalsIgnoreCase(FragmentTags.STORE_OFFER) || fragmentTag.equalsIgnoreCase(FragmentTags.FREE_SHOP_COUPON)) {
                // Shop sub-screens return to SHOP_HOME, which is itself a top-level entry for the
                // next press.
                navigateTo(FragmentTags.SHOP_HOME, bundle,true);

            } else if (fragmentTag.equalsIgnoreCase(FragmentTags.INVOICE)) {
                navigateTo(FragmentTags.TRANSACTION_ACOUNT, bundle,true);
            } else if (fragmentTag.equalsIgnoreCase(FragmentTags.BBPC_ACCOUNT) || fragmentTag.equalsIgnoreCase(FragmentTags.BB_PROMOTION) || fragmentTag.equalsIgnoreCase(FragmentTags.BBPC_HISTORY) || fragmentTag.equalsIgnoreCase(FragmentTags.BBPC_PROMOTION)) {
                // BBPC sub-screens return to BBPC_HOME. That screen is pushed under the name
                // TARIFF_PLAN, so the next press is treated as top-level.
                navigateTo(FragmentTags.BBPC_HOME, bundle,true);
            } else if (fragmentTag.equalsIgnoreCase(FragmentTags.WHATS_NEW_DETAILS)) {
                navigateTo(FragmentTags.WHATS_NEW, bundle,true);
            } else if (fragmentTag.equalsIgnoreCase(FragmentTags.STORE_OFFER_DETAILS)) {
                navigateTo(FragmentTags.STORE_OFFER, bundle,true);
            } else if (fragmentTag.equalsIgnoreCase(FragmentTags.LANGUAGE_LIST)) {
                navigateTo(FragmentTags.SETTINGS, bundle,true);
            }
        } catch (NullPointerException e) {
            // When the back-stack lookup fails, GlobalConstant.IS_FIRST_PRESS decides between
            // leaving the activity and only hiding the category footer. The footer path needs
            // categoryFragment, which a CATEGORY navigation has set.
            if (!GlobalConstant.IS_FIRST_PRESS) {
                super.onBackPressed();
                finish();

            } else {
                categoryFragment.invisibleFooter();
            }
            e.printStackTrace();
        }
    }

    public void initialization() {

        // Launch extras may be null, in which case every launch flag keeps its default of false
        // and fragmentTag stays null.
        Bundle bundleExtra = getIntent().getExtras();
        // Loads the bold condensed italic font from assets once into tfHeaderTitle.
        tfHeaderTitle = Typeface.createFromAsset(getAssets(),
                "fonts/myriadpro_boldcondIt.otf");

        if (bundleExtra != null) {
            fragmentTag = bundleExtra.getString("fragment_tag");
            isFromCuppopnScreen = bundleExtra.getBoolean("isFromCuppopnScreen");
            isFromPayment = bundleExtra.getBoolean("isFromPayment");
            isFromLangauge = bundleExtra.getBoolean("isFromLangauge");

        }
        // A fresh shared bundle, kept separate from the launch extras so that in-app navigation
        // never forwards launch keys.
        bundle = new Bundle();
        tvProfileName = (TextView) findViewById(R.id.tv_profile_name);
        tvMobileNumber = (TextView) findViewById(R.id.tv_mobile_number);
        tvMenu = (TextView) findViewById(R.id.menu_message);
        tvNotification = (TextView) findViewById(R.id.menu_notification);
        tvNotificationCount = (TextView) findViewById(R.id.tv_notification_count);

        tvMenu.setOnClickListener(this);
        tvNotification.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        llayoutProfileMenuHeaderLayout = (LinearLayout) findViewById(R.id.llayout_header);
        fbMenu = (FloatingActionMenu) findViewById(R.id.iv_add);
        shop_fb = (FloatingActionButton) findViewById(R.id.shops_fb);
        instat_account_fb = (FloatingActionButton) findViewById(R.id.instant_my_account_fb);
        talk_fb = (FloatingActionButton) findViewById(R.id.talk_fb);
        instant_fb = (FloatingActionButton) findViewById(R.id.instant_fb);
        alertLayout = (LinearLayout) findViewById(R.id.alert_Lay);

        /*Left Menu*/
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        imgLeftMenu = (ImageView) findViewById(R.id.iv_menu);
        mDrawerLeftLayout = (NavigationView) findViewById(R.id.drawer_left_layout);
        mNavigationHeader = (LinearLayout) findViewById(R.id.navigation_header);
        mDrawerList_Left = (ExpandableListView) findViewById(R.id.drawer_list_left);
        mDrawerlayout.setDrawerListener(mDrawerToggle);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Zero padding and zero content insets let the custom toolbar views start at the left
        // edge, with no default inset gap.
        toolbar.setPadding(0, 0, 0, 0);
        toolbar.setContentInsetsAbsolute(0, 0);

        setSupportActionBar(toolbar);
        imgLeftMenu = (ImageView) findViewById(R.id.iv_menu);
        headerTitle = (TextView) findViewById(R.id.header_title);
        // Shows the persisted unread count right away, before any push arrives.
        tvNotificationCount.setText(String.valueOf(SharedPreferenceDB.defaultInstance().getNotificationCount(DashboardActivity.this)));

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // The menu icon closes the drawer if it is open and then opens it, so after a tap the
        // drawer always ends up open.
        imgLeftMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (mDrawerlayout.isDrawerOpen(mDrawerLeftLayout)) {
                    mDrawerlayout.closeDrawer(mDrawerLeftLayout);
                }
                mDrawerlayout.openDrawer(mDrawerLeftLayout);
            }
        });
        // Chooses the first screen. isFromPayment wins and passes the launch extras to
        // PAYMENT_STATUS. Otherwise the fragment_tag or CATEGORY is shown with the empty shared
        // bundle. For example, {fragment_tag: SETTINGS, isFromPayment: true} gives PAYMENT_STATUS.
        if (fragmentTag != null) {
            if (isFromPayment) {
                navigateTo(FragmentTags.PAYMENT_STATUS, bundleExtra,true);
            } else {
                navigateTo(fragmentTag, this.bundle,true);
            }
        } else {
            if (isFromPayment) {
                navigateTo(FragmentTags.PAYMENT_STATUS, bundleExtra,true);
            } else {
                navigateTo(FragmentTags.CATEGORY, this.bundle,true);
            }
        }
        // The language list is pushed on top of whatever first screen was chosen above, so back
        // from it goes to SETTINGS.
        if (isFromLangauge) {
            navigateTo(FragmentTags.LANGUAGE_LIST, bundle,true);
        }

        // fragmentManager is set by the navigateTo calls just above; the callback
        // onBackStackChanged does nothing.
        fragmentManager.addOnBackStackChangedListener(this);

        isFromExplore= new SharedPreferenceDB().getIsFromExplore(activity);

        mNavigationHeader.setOnClickListener(this);
        shop_fb.setOnClickListener(this);
        talk_fb.setOnClickListener(this);
        instat_account_fb.setOnClickListener(this);
        instant_fb.setOnClickListener(this);

        mDrawerList_Left.setOnGroupClickListener(this);
        mDrawerList_Left.setOnChildClickListener(this);

        // Runtime permission requests exist only from API 23. Below that the store locator is
        // shown without this flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkMapLocationPermission();
        }
        // Push setup comes before updateLanguage. updateLanguage builds the drawer list, so child
        // and group clicks have data to index into.
        initPushwoosh();
        updateLanguage();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // Group 8 is the customer care group, whose children come from customerCare in this order:
        // create request, track request, terms, FAQ. The first two need login; when logged out
        // they open OTPVerifyActivity with fragment_tag MY_ACCOUNT instead.
        if (groupPosition == 8) {
            switch (childPosition) {
                case 0:

                    if (!new SharedPreferenceDB().getlogin(activity)) {
                        startActivity(new Intent(activity, OTPVerifyActivity.class).
                                putExtra("fragment_tag", FragmentTags.MY_ACCOUNT));
                    } else {
                        // Each child sets GlobalConstant.isCheckTermAndCondition before
                        // navigating, so the global always reflects the last child picked.
                        GlobalConstant.isCheckTermAndCondition = false;
                        navigateTo(FragmentTags.FEEDBACK, bundle,false);

                    }

                    break;
                case 1:
                    if (!new SharedPreferenceDB().getlogin(activity)) {
                        startActivity(new Intent(activity, OTPVerifyActivity.class).
                                putExtra("fragment_tag", FragmentTags.MY_ACCOUNT));
                    } else {
                        GlobalConstant.isCheckTermAndCondition = true;

                        navigateTo(FragmentTags.MY_COMPLIANT, bundle,false);
                    }
                    break;
                case 2:
                    GlobalConstant.isCheckTermAndCondition = true;
                    // A new empty local bundle shadows the shared field, so the terms screen
                    // receives no keys left over from other navigations.
                    Bundle bundle = new Bundle();

                    // Unlike the drawer groups, customer care children pass false, so these
                    // screens add no back-stack entry.
                    navigateTo(FragmentTags.TERMS_CONDITIONS, bundle,false);
                    break;
                case 3:
                    Bundle bundle2 = new Bundle();
                    GlobalConstant.isCheckTermAndCondition = false;
                    navigateTo(FragmentTags.FAQ, bundle2,false);
                    break;
            }
            // After any child, the drawer is closed and group 8 is collapsed, so the menu reopens
            // folded.
            mDrawerlayout.closeDrawer(mDrawerLeftLayout);
            mDrawerList_Left.collapseGroup(8);

        } else if (groupPosition == 9) {
            switch (childPosition) {
                case 0:
                    if (!new SharedPreferenceDB().getlogin(activity)) {
                        startActivity(new Intent(activity, OTPVerifyActivity.class).
                                putExtra("fragment_tag", FragmentTags.MY_ACCOUNT));
                    } else {
                        // The logout confirmation is built only for a logged-in user; a logged-out
                        // user is sent to OTP verification instead.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setTitle("Do you want to Logout ?");
                        alertDialogBuilder.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Confirming logout clears the login flag, drops the DBHelper
                                // table and deletes the FileDB file. It then restarts at
                                // SplashScreenActivity with CLEAR_TOP and NEW_TASK and finishes
                                // this activity.
                                new SharedPreferenceDB().saveLogin(activity, false);
                                new DBHelper(DashboardActivity.this).dropTable();
                                FileDB.defaultInstance().deleteFile(activity);
                                Intent intent = new Intent(DashboardActivity.this, SplashScreenActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                alertDialog.dismiss();
                            }
                        });
                        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                alertDialog.dismiss();
                            }
                        });
                        // The built dialog is kept in the alertDialog field because both button
                        // listeners dismiss it through that field.
                        alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                    break;
                case 1:
                    navigateTo(FragmentTags.NOTIFICATION, bundle,true);
                    break;
                case 2:
                    break;
            }
            mDrawerlayout.closeDrawer(mDrawerLeftLayout);
            mDrawerList_Left.collapseGroup(8);

        }

        // Returning false leaves the ExpandableListView's default child-click handling in place.
        return false;
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Positions follow the header order from prepareMenuListData: 0 home, 1 account, 2 talk, 3
        // shop, 4 pay back, 5 BBPC, 6 store locator, 7 settings. Position 8 has no case, so
        // default returns false and the list expands its customer care children.
        switch (groupPosition) {
            case 0:
                navigateTo(FragmentTags.CATEGORY, bundle,true);
                break;
            case 1:
                navigateTo(FragmentTags.MY_ACCOUNT, bundle,true);
                break;
            case 2:
                // Clears the flag in the shared bundle, so TARIFF_PLAN opened from the drawer does
                // not rewrite the header with an earlier operator and region.
                bundle.putBoolean("isFromRecharge", false);
                navigateTo(FragmentTags.TARIFF_PLAN, bundle,true);
                break;
            case 3:
                navigateTo(FragmentTags.SHOP_HOME, bundle,true);
                break;
            case 4:
                // The stored pay-back login flag picks the balance screen or the login screen.
                if (SharedPreferenceDB.defaultInstance().isPayBackLogin(activity))
                    navigateTo(FragmentTags.PAY_BACK_BALANCE, bundle,true);
                else
                    navigateTo(FragmentTags.PAY_BACK, bundle,true);
                break;
            case 5:
                // Replaces the shared bundle itself. BBCLogin=true therefore stays in the bundle
                // used by every later navigation. A logged-in user gets BBPC_HOME with an empty
                // bundle and no back-stack entry.
                bundle=new Bundle();
                bundle.putBoolean("BBCLogin",true);
                if (SharedPreferenceDB.defaultInstance().getBBPCLogin(activity)) {
                    navigateTo(FragmentTags.BBPC_HOME, new Bundle(),false);
                } else {
                    navigateTo(FragmentTags.BBPC_LOGIN, bundle,true);
                }
                break;
            case 6:
                navigateTo(FragmentTags.STORE_LOCATOR, bundle,true);
                break;
            case 7:
                navigateTo(FragmentTags.SETTINGS, bundle,true);
                break;
            case 9:
                // Shows the inline alert layout. Its cancel and exit views are the tv_alert_cancel
                // and tv_alert_exit cases in onClick.
                alertLayout.setVisibility(View.VISIBLE);
                mDrawerlayout.closeDrawers();
                break;
            default:
                break;
        }
        // Returning false keeps the default expand and collapse behaviour for every group.
        return false;
    }

    /**
     * Closes the action menu without animation when it is open, so that a navigation starts with
     * the menu folded.
     */
    private void closeFbMenu() {
        if (fbMenu.isOpened()) {
            fbMenu.close(false);
        }
    }

    @Override
    public void updateLanguage() {

        System.out.println("@@@ update language");

        try {
            // If reading the file throws, the assignment is skipped and languageContent keeps its
            // previous value, which is null on the first call.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The buttons are looked up again so the labels below apply to the current views.
        shop_fb = (FloatingActionButton) findViewById(R.id.shops_fb);
        instat_account_fb = (FloatingActionButton) findViewById(R.id.instant_my_account_fb);
        talk_fb = (FloatingActionButton) findViewById(R.id.talk_fb);
        instant_fb = (FloatingActionButton) findViewById(R.id.instant_fb);

        // Each label takes the localized string when it is non-empty, else the resource string.
        // With languageContent null, all three take resource strings.
        if (languageContent != null) {

            if (languageContent.getT24Shop() != null && languageContent.getT24Shop().length() > 0) {
                shop_fb.setLabelText(languageContent.getT24Shop());
            } else
                shop_fb.setLabelText(getResources().getString(R.string.t24_shop));

            if (languageContent.getT24Recharge() != null && languageContent.getT24Recharge().length() > 0) {
                talk_fb.setLabelText(languageContent.getT24Recharge());
            } else
                talk_fb.setLabelText(getResources().getString(R.string.t24_recharge));

            if (languageContent.getMYACCOUNTS() != null && languageContent.getMYACCOUNTS().length() > 0) {
                instat_account_fb.setLabelText(languageContent.getMYACCOUNTS());
            } else
                instat_account_fb.setLabelText(getResources().getString(R.string.my_account));


        }else {
            talk_fb.setLabelText(getResources().getString(R.string.t24_recharge));
            shop_fb.setLabelText(getResources().getString(R.string.t24_shop));
            instat_account_fb.setLabelText(getResources().getString(R.string.my_account));

        }

        // The drawer is rebuilt so its labels and the login-dependent parts follow the new
        // language.
        loadMenu();


    }

    @Override
    public void onClick(View v) {
        // Shared click handler for the action buttons, the header views and the alert buttons,
        // dispatched by view id.
        switch (v.getId()) {

            // Every action-button case closes the floating menu first, so it never stays open over
            // the new screen.
            case R.id.instant_my_account_fb:
                closeFbMenu();
                navigateTo(FragmentTags.MY_ACCOUNT, bundle,true);
                break;
            case R.id.talk_fb:
                closeFbMenu();
                navigateTo(FragmentTags.TARIFF_PLAN, bundle,true);
                break;

            case R.id.shops_fb:
                closeFbMenu();
                navigateTo(FragmentTags.SHOP_HOME, bundle,true);
                break;
            case R.id.instant_fb:
                closeFbMenu();
                // RECHARGE matches a branch in navigateTo that adds no fragment, so the visible
                // effect of this button is that navigateTo hides the floating menu.
                navigateTo(FragmentTags.RECHARGE, bundle,true);
                break;

            case R.id.tv_alert_cancel:
                alertLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_alert_exit:
                // Exit clears the login and explore flags, finishes this activity and brings up
                // the home screen in a new task.
                new SharedPreferenceDB().saveLogin(activity, false);
                new SharedPreferenceDB().saveIsFromExplore(activity, false);
                finish();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.menu_notification:
                navigateTo(FragmentTags.NOTIFICATION, bundle,true);
                break;

            case R.id.menu_message:
                // The shopping-screen flag is persisted before CATEGORY is shown, for screens that
                // read it.
                new SharedPreferenceDB().saveShoppingScreen(activity, true);

                navigateTo(FragmentTags.CATEGORY, bundle,true);
                break;

            case R.id.rechargeNow_dash:
                navigateTo(FragmentTags.TARIFF_PLAN, bundle,true);
                break;
            // Tapping the profile name opens OTP login only when logged out; when logged in,
            // nothing happens here. onResume sets this listener.
            case R.id.tv_profile_name:
                if (!new SharedPreferenceDB().getlogin(activity)) {
                    startActivity(new Intent(activity, OTPVerifyActivity.class).
                            putExtra("fragment_tag", FragmentTags.MY_ACCOUNT));
                }
                break;
        }
    }


    @Override
    public void changeTitle(String title) {

    }

    /**
     * Fills the drawer header. The name is shown only for a non-empty first name. The number line
     * shows the registration id from SharedPreferenceDB, and is set only when the profile's
     * contact number is non-empty. A null profile or null data throws, and the caller in onResume
     * catches it.
     */
    private void updateProfileInformation(Profile profile) {

        String name = "";

        if (profile.getData().getFirstName() != null && profile.getData().getFirstName().length() > 0) {
            name = profile.getData().getFirstName();
            tvProfileName.setText(name);
        }

        if (profile.getData().getContactNo() != null && profile.getData().getContactNo().length() > 0) {
            tvMobileNumber.setText(SharedPreferenceDB.defaultInstance().getRegistrationId(this));

        }


    }

    /**
     * Kept between calls. The TARIFF_PLAN branch refreshes both whenever its bundle is non-null,
     * and a missing key becomes null.
     */
    String operatorName,regionName;

    @Override
    public void navigateTo(String fragmentTag, Bundle bundle, boolean addToBackStack) {


        if (fbMenu.isOpened()) {
            fbMenu.close(false);
        }

        // A null, empty or whitespace-only tag does nothing at all, and the floating menu's
        // visibility is left unchanged.
        if (fragmentTag != null && fragmentTag.trim().length() > 0) {

            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();

            if (fragmentTag.equals(FragmentTags.CATEGORY)) {

                // CATEGORY is never pushed, whatever addToBackStack says. The instance is kept for
                // onBackPressed.
                categoryFragment = new CategoryFragment();

                // commitAllowingStateLoss lets a navigation coming from callbacks after
                // onSaveInstanceState proceed without an IllegalStateException.
                // executePendingTransactions applies the transaction before returning, so the
                // back-stack name is there for the next back press.
                fragmentTransaction.add(R.id.fl_container, categoryFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();

                mDrawerlayout.closeDrawers();

            } else if (fragmentTag.equals(FragmentTags.TARIFF_PLAN)) {

                if(bundle!=null){
                    isFromRechargeScreen=bundle.getBoolean("isFromRecharge");
                    operatorName= bundle.getString("operatorName");
                    regionName=bundle.getString("regionName");
                }
                // The header is rewritten only when all three values are set. For example,
                // operatorName "A" and regionName "B" give "A:B". Otherwise the existing header
                // text is kept.
                if(isFromRechargeScreen&&operatorName!=null&&regionName!=null){
                    headerTitle.setText(operatorName+":"+regionName);
                }
                // The coupon global is reset on every tariff navigation, so tariff screens reached
                // from here are not treated as coming from coupons.
                APIConstans.IS_FROM_CUPPON = false;
                TariffPlanHomeFragment tariffPlanHomeFragment = new TariffPlanHomeFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.TARIFF_PLAN);
                }
                // The arguments are the caller's bundle object, often the shared field, so keys
                // such as BBCLogin can reach this fragment.
                tariffPlanHomeFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, tariffPlanHomeFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.SHOP_HOME)) {

                ShopHomeFragment shopHomeFragment = new ShopHomeFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.SHOP_HOME);
                }
                fragmentTransaction.add(R.id.fl_container, shopHomeFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.SHOP_COUPON)) {

                FreeShoppingCouponFragment shoppingCouponFragment = new FreeShoppingCouponFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.SHOP_COUPON);
                }
                shoppingCouponFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, shoppingCouponFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();

            } else if (fragmentTag.equals(FragmentTags.NOTIFICATION)) {

                NotificationFragment notificationFragment = new NotificationFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.NOTIFICATION);
                }
                fragmentTransaction.add(R.id.fl_container, notificationFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();

            } else if (fragmentTag.equals(FragmentTags.FEEDBACK)) {
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.FEEDBACK);
                }
                fragmentTransaction.add(R.id.fl_container, feedbackFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            } else if (fragmentTag.equals(FragmentTags.MY_ACCOUNT)) {

                // My Account needs login. When logged out, OTPVerifyActivity starts with
                // fragment_tag MY_ACCOUNT and no transaction is committed.
                if (new SharedPreferenceDB().getlogin(activity)) {

                    MyAccountFragmentList myAccountFragmentList = new MyAccountFragmentList();
                    if (addToBackStack) {
                        fragmentTransaction.addToBackStack(FragmentTags.MY_ACCOUNT);
                    }
                    fragmentTransaction.add(R.id.fl_container, myAccountFragmentList).commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                    mDrawerlayout.closeDrawers();
                } else {
                    startActivity(new Intent(activity, OTPVerifyActivity.class).
                            putExtra("fragment_tag", FragmentTags.MY_ACCOUNT));
                }
            } else if (fragmentTag.equals(FragmentTags.RECHARGE)) {
                // recharge has no screen of its own here

            } else if (fragmentTag.equals(FragmentTags.STORE_LOCATOR)) {
                StoreLocatorFragment storeLocatorFragment = new StoreLocatorFragment();
                // On API 23+ the locator is added only after fine location was granted. Otherwise
                // the permission is requested, and the user must choose the locator again once it
                // is granted, since the result callback only sets the flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isMapLocationPermission) {
                        if (addToBackStack) {
                            fragmentTransaction.addToBackStack(FragmentTags.STORE_LOCATOR);
                        }

                        fragmentTransaction.add(R.id.fl_container, storeLocatorFragment).commitAllowingStateLoss();
                        fragmentManager.executePendingTransactions();
                        mDrawerlayout.closeDrawers();
                    } else {
                        checkMapLocationPermission();
                    }
                } else {

                    if (addToBackStack) {
                        fragmentTransaction.addToBackStack(FragmentTags.STORE_LOCATOR);
                    }
                    fragmentTransaction.add(R.id.fl_container, storeLocatorFragment).commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                    mDrawerlayout.closeDrawers();
                }
            } else if (fragmentTag.equals(FragmentTags.TERMS_CONDITIONS)) {
                TermsAndConditionsFragment termsAndConditions = new TermsAndConditionsFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.TERMS_CONDITIONS);
                }
                termsAndConditions.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, termsAndConditions).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.LOYALTY)) {
                // loyalty has no screen of its own here

            } else if (fragmentTag.equals(FragmentTags.CUSTOMER_CARE)) {
                // Customer care reuses the feedback screen under its own back-stack name, which
                // onBackPressed lists as top-level.
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.CUSTOMER_CARE);
                }
                fragmentTransaction.add(R.id.fl_container, feedbackFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();

            } else if (fragmentTag.equals(FragmentTags.MY_COMPLIANT)) {
                MyComplaintFragment complaintFragment = new MyComplaintFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.MY_COMPLIANT);
                }
                fragmentTransaction.add(R.id.fl_container, complaintFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();

            } else if (fragmentTag.equals(FragmentTags.NOTIFICATION)) {
                NotificationFragment notificationFragment = new NotificationFragment();
                tvNotification.setText(SharedPreferenceDB.defaultInstance().getNotificationCount(this));
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.NOTIFICATION);
                }
                fragmentTransaction.add(R.id.fl_container, notificationFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();

            } else if (fragmentTag.equals(FragmentTags.ADD_NUMBER)) {
                AddNumberFragment addNumberFragment = new AddNumberFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.ADD_NUMBER);
                }
                fragmentTransaction.add(R.id.fl_container, addNumberFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();

            } else if (fragmentTag.equals(FragmentTags.SETTINGS)) {
                SettingsFragment settingsFragment = new SettingsFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.SETTINGS);
                }
                fragmentTransaction.add(R.id.fl_container, settingsFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.TRANSACTION_ACOUNT)) {
                TrancationHistoryFragment transactionHistoryFragment = new TrancationHistoryFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.TRANSACTION_ACOUNT);
                }
                fragmentTransaction.add(R.id.fl_container, transactionHistoryFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.PROFILE)) {
                ProfileFragment profileFragment = new ProfileFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.PROFILE);
                }
                fragmentTransaction.add(R.id.fl_container, profileFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();

            } else if (fragmentTag.equals(FragmentTags.DATA_USAGE)) {

                DataUsageFragment dataUsageFragment = new DataUsageFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.DATA_USAGE);
                }
                dataUsageFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, dataUsageFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();

            } else if (fragmentTag.equals(FragmentTags.MY_BALANCE)) {
                MyBalanceFragment balanceFragment = new MyBalanceFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.MY_BALANCE);
                }
                fragmentTransaction.add(R.id.fl_container, balanceFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();

            } else if (fragmentTag.equals(FragmentTags.SHOP_FREESLAB)) {
                FreeTalkTimeSlabFragment freeTalkTimeSlabFragment = new FreeTalkTimeSlabFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.SHOP_FREESLAB);
                }
                fragmentTransaction.add(R.id.fl_container, freeTalkTimeSlabFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();

            } else if (fragmentTag.equals(FragmentTags.SHOP_HISTORY)) {
                ShoppingHistoryFragment shoppingHistoryFragment = new ShoppingHistoryFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.SHOP_HISTORY);
                }
                fragmentTransaction.add(R.id.fl_container, shoppingHistoryFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.WHATS_NEW)) {
                WatsNewFragment watsNewFragment = new WatsNewFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.WHATS_NEW);
                }
                watsNewFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, watsNewFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.APP_LANGUAGE)) {
                AppLangauageFragment appLangauageFragment = new AppLangauageFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.APP_LANGUAGE);
                }
                fragmentTransaction.add(R.id.fl_container, appLangauageFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.WHATS_NEW_DETAILS)) {
                WatsDetailsFragment watsDetailsFragment = new WatsDetailsFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.WHATS_NEW_DETAILS);
                }
                watsDetailsFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, watsDetailsFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            } else if (fragmentTag.equals(FragmentTags.MY_COUPPON)) {
                MyCouponFragment myCouponFragment = new MyCouponFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.MY_COUPPON);
                }
                fragmentTransaction.add(R.id.fl_container, myCouponFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }


            // The second chain runs after the first one as a separate if. Its tags fall through
            // the first chain, and for them the transaction begun above is committed here.
            if (FragmentTags.BBPC_HOME.equalsIgnoreCase(fragmentTag)){
                BBPCDashBoardFragment myBBPCFragment = new BBPCDashBoardFragment();
                if (addToBackStack) {
                    // The entry is pushed under the TARIFF_PLAN name, so onBackPressed treats this
                    // screen as top-level and its children return to BBPC_HOME.
                    fragmentTransaction.addToBackStack(FragmentTags.TARIFF_PLAN);
                }
                fragmentTransaction.add(R.id.fl_container, myBBPCFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if (FragmentTags.BBPC_ACCOUNT.equalsIgnoreCase(fragmentTag)){
                BBPCAccountFragment bbpcAccountFragment = new BBPCAccountFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.BBPC_ACCOUNT);
                }
                fragmentTransaction.add(R.id.fl_container, bbpcAccountFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if (FragmentTags.BBPC_HISTORY.equalsIgnoreCase(fragmentTag)){
                BBPCShoppingTransactionHistoryFragment bbpcShoppingTransactionHistoryFragment = new BBPCShoppingTransactionHistoryFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.BBPC_HISTORY);
                }
                fragmentTransaction.add(R.id.fl_container, bbpcShoppingTransactionHistoryFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }else if (FragmentTags.BBPC_STORE_LOCATOR.equalsIgnoreCase(fragmentTag)){
                StoreLocatorFragment storeLocatorFragment=new StoreLocatorFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.BBPC_STORE_LOCATOR);
                }
                fragmentTransaction.add(R.id.fl_container, storeLocatorFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if (FragmentTags.BBPC_PROMOTION.equalsIgnoreCase(fragmentTag)){
                BBPCPromotion bbpcPromotion=new BBPCPromotion();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.BBPC_PROMOTION);
                }
                fragmentTransaction.add(R.id.fl_container, bbpcPromotion).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if (FragmentTags.BB_PROMOTION.equalsIgnoreCase(fragmentTag)){
                BBPromotions bbPromotions=new BBPromotions();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.BB_PROMOTION);
                }
                fragmentTransaction.add(R.id.fl_container, bbPromotions).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if (FragmentTags.BBPC_LOGIN.equalsIgnoreCase(fragmentTag)){
                BBPCLoginFragment bbpcLoginFragment = new BBPCLoginFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.BBPC_LOGIN);
                }
                // The login screen gets the caller's bundle, which from drawer group 5 carries
                // BBCLogin=true.
                bbpcLoginFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, bbpcLoginFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if (FragmentTags.PAY_BACK.equalsIgnoreCase(fragmentTag)){

                PayBackLoginFragment payBackLoginFragment = new PayBackLoginFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.PAY_BACK);
                }

                fragmentTransaction.add(R.id.fl_container, payBackLoginFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if(FragmentTags.PAYMENT_STATUS.equalsIgnoreCase(fragmentTag)) {

                PaymentFailureFragment paymenyFailureFragment = new PaymentFailureFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.PAYMENT_STATUS);
                }
                // From initialization, this bundle is the launch extras, so the payment result
                // data reaches the fragment.
                paymenyFailureFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, paymenyFailureFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if(FragmentTags.FAQ.equalsIgnoreCase(fragmentTag)) {

                FAQFragment faqFragment = new FAQFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.FAQ);
                }
                fragmentTransaction.add(R.id.fl_container, faqFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if(FragmentTags.STORE_OFFER.equalsIgnoreCase(fragmentTag)) {

                StoreOfferFragment storeOfferFragment = new StoreOfferFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.STORE_OFFER);
                }
                fragmentTransaction.add(R.id.fl_container, storeOfferFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if(FragmentTags.FREE_SHOP_COUPON.equalsIgnoreCase(fragmentTag)) {

                FreeShoppingCouponFragment freeShoppingCouponFragment = new FreeShoppingCouponFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.FREE_SHOP_COUPON);
                }
                freeShoppingCouponFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, freeShoppingCouponFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }else if(FragmentTags.INVOICE.equalsIgnoreCase(fragmentTag)) {

                InvoiceActivity invoiceActivity = new InvoiceActivity();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.INVOICE);
                }
                invoiceActivity.setArguments(bundle);
                // The invoice screen is added as a fragment with the bundle as its arguments; back
                // from it goes to TRANSACTION_ACOUNT.
                fragmentTransaction.add(R.id.fl_container, invoiceActivity).commitAllowingStateLoss();

                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if(FragmentTags.STORE_OFFER_DETAILS.equalsIgnoreCase(fragmentTag)) {

                StoreOfferDetailsFragment storeOfferDetailsFragment = new StoreOfferDetailsFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.STORE_OFFER_DETAILS);
                }
                storeOfferDetailsFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_container, storeOfferDetailsFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if(FragmentTags.PAY_BACK_BALANCE.equalsIgnoreCase(fragmentTag)) {

                PayBackBalanceFragment payBackBalanceFragment = new PayBackBalanceFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.PAY_BACK_BALANCE);
                }
                fragmentTransaction.add(R.id.fl_container, payBackBalanceFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }
            else if(FragmentTags.PAY_BACK_FORGOT_PASSWORd.equalsIgnoreCase(fragmentTag)) {



                PayBackForgetPassword payBackForgetPassword = new PayBackForgetPassword();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.PAY_BACK_FORGOT_PASSWORd);
                }
                fragmentTransaction.add(R.id.fl_container, payBackForgetPassword).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }else if(FragmentTags.LANGUAGE_LIST.equalsIgnoreCase(fragmentTag)) {


                LanguageFragment languageFragment = new LanguageFragment();
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(FragmentTags.LANGUAGE_LIST);
                }
                fragmentTransaction.add(R.id.fl_container, languageFragment).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                mDrawerlayout.closeDrawers();
            }else if(FragmentTags.NOTIFICATION_COUNT.equalsIgnoreCase(fragmentTag)) {
                tvNotificationCount.setVisibility(View.INVISIBLE);
                tvNotificationCount.setText("0");
            }

            // Runs for every non-blank tag, including those that add nothing, so the floating menu
            // is visible only right after a TARIFF_PLAN navigation.
            if (fragmentTag.equals(FragmentTags.TARIFF_PLAN)) {
                fbMenu.setVisibility(View.VISIBLE);
            } else {
                fbMenu.setVisibility(View.GONE);
            }

        }
    }

    /**
     * No-op implementation of the FragmentCommunication callback, so fragment calls to it change
     * nothing.
     */
    @Override
    public void visibleToolbarIcons(boolean toolbar, boolean hamburgerMenu, boolean home, boolean notification, boolean chat, boolean menu) {


    }

    @Override
    public void removeFragment() {

    }

    /*
     * Load Left Menu*/

    private void loadMenu() {

        // The lists must be rebuilt before the adapter is created, because the adapter receives
        // these list references.
        prepareMenuListData();

        // Removing the group indicator hides the default expand arrows on every group.
        mDrawerList_Left.setGroupIndicator(null);

        // A new adapter is created on each rebuild rather than updating the old one, so the drawer
        // always shows the latest lists.
        MenuExpandableListAdapter adapter = new MenuExpandableListAdapter(activity, listDataHeader, listDataChild);
        mDrawerList_Left.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /*
     * Preparing the list data
     */
    private void prepareMenuListData() {
        // Builds nine group labels in a fixed order that onGroupClick and onChildClick rely on by
        // position, plus four customer care children. Each label is the localized text when it is
        // non-empty, else the English default.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        if (languageContent != null) {

            if (languageContent.getHOME() != null && languageContent.getHOME().length() > 0) {
                listDataHeader.add(languageContent.getHOME());
            } else
                listDataHeader.add("HOME");

            if (languageContent.getMYACCOUNTS() != null && languageContent.getMYACCOUNTS().length() > 0) {
                listDataHeader.add(languageContent.getMYACCOUNTS());
            } else
                listDataHeader.add("MY ACCOUNT");

            if (languageContent.getT24Talk() != null && languageContent.getT24Talk().length() > 0) {
                listDataHeader.add(languageContent.getT24Talk());
            } else
                listDataHeader.add("T24 TALK");

            if (languageContent.getT24Shop() != null && languageContent.getT24Shop().length() > 0) {
                listDataHeader.add(languageContent.getT24Shop());
            } else
                listDataHeader.add("T24 SHOP");

            if (languageContent.getPAYBACK() != null && languageContent.getPAYBACK().length() > 0) {
                listDataHeader.add(languageContent.getPAYBACK());
            } else
                listDataHeader.add("PAYBACK");

            if (languageContent.getBBPROFITCLUB() != null && languageContent.getBBPROFITCLUB().length() > 0) {
                listDataHeader.add(languageContent.getBBPROFITCLUB());
            } else
                listDataHeader.add("BB PROFIT CLUB");


            if (languageContent.getStoreLocator() != null && languageContent.getStoreLocator().length() > 0) {
                listDataHeader.add(languageContent.getStoreLocator());
            } else
                listDataHeader.add("STORE LOCATOR");

            if (languageContent.getSETTINGS() != null && languageContent.getSETTINGS().length() > 0) {
                listDataHeader.add(languageContent.getSETTINGS());
            } else
                listDataHeader.add("SETTINGS");

            // The ninth label, index 8, is the group that receives the customerCare children
            // below.
            if (languageContent.getCustomerCare() != null && languageContent.getCustomerCare().length() > 0) {
                listDataHeader.add(languageContent.getCustomerCare());
            } else
                listDataHeader.add("CUSTOMER CARE");


            List<String> loyality = new ArrayList<String>();
            loyality.add("BB PROFIT CLUB");
            loyality.add("PAYBACK");
            loyality.add("INSURANCE");
            customerCare = new ArrayList<String>();

            // Children are added in the order create, track, terms, FAQ, matching child positions
            // 0 to 3 in onChildClick.
            if (languageContent.getCREATEREQUEST() != null && languageContent.getCREATEREQUEST().length() > 0) {
                customerCare.add(languageContent.getCREATEREQUEST());
            } else
                customerCare.add("CREATE REQUEST");

            if (languageContent.getTrackRequest() != null && languageContent.getTrackRequest().length() > 0) {
                customerCare.add(languageContent.getTrackRequest());
            } else
                customerCare.add("TRACK REQUEST");

            if (languageContent.getTermsCondition() != null && languageContent.getTermsCondition().length() > 0) {
                customerCare.add(languageContent.getTermsCondition());
            } else
                customerCare.add("TERMS & CONDITIONS");

            if (languageContent.getFAQ() != null && languageContent.getFAQ().length() > 0) {
                customerCare.add(languageContent.getFAQ());
            } else
                customerCare.add("FAQ");

            List<String> setting = new ArrayList<String>();
            if (!new SharedPreferenceDB().getlogin(activity)) {
                setting.add("LOGIN");
            } else {
                setting.add("LOG OUT");
            }
            setting.add("NOTIFICATION");
            setting.add("LANGUAGE");

        } else {
            // With no localized content, the same nine labels and four children are built from the
            // English defaults.
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            listDataHeader.add("HOME");

            listDataHeader.add("MY ACCOUNT");

            listDataHeader.add("T24 TALK");

            listDataHeader.add("T24 SHOP");

            listDataHeader.add("PAYBACK");

            listDataHeader.add("BB PROFIT CLUB");

            listDataHeader.add("STORE LOCATOR");

            listDataHeader.add("SETTINGS");

            listDataHeader.add("CUSTOMER CARE");

            List<String> loyality = new ArrayList<String>();
            loyality.add("BB PROFIT CLUB");
            loyality.add("PAYBACK");
            loyality.add("INSURANCE");
            customerCare = new ArrayList<String>();

            customerCare.add("CREATE REQUEST");

            customerCare.add("TRACK REQUEST");

            customerCare.add("TERMS & CONDITIONS");

            customerCare.add("FAQ");

            List<String> setting = new ArrayList<String>();
            if (!new SharedPreferenceDB().getlogin(activity)) {
                setting.add("LOGIN");
            } else {
                setting.add("LOG OUT");
            }
            setting.add("NOTIFICATION");
            setting.add("LANGUAGE");


        }

        // One empty list is shared by groups 0 to 7, so they have no children and a click on them
        // only navigates. Group 8 gets customerCare. If group 8's label equals an earlier label,
        // that key now maps to customerCare, and the earlier group shows those children as well.
        List<String> loyalityDummy = new ArrayList<String>();

        // Header, Child data
        listDataChild.put(listDataHeader.get(0), loyalityDummy);
        listDataChild.put(listDataHeader.get(1), loyalityDummy);
        listDataChild.put(listDataHeader.get(2), loyalityDummy);
        listDataChild.put(listDataHeader.get(3), loyalityDummy);
        listDataChild.put(listDataHeader.get(4), loyalityDummy);
        listDataChild.put(listDataHeader.get(5), loyalityDummy);
        listDataChild.put(listDataHeader.get(6), loyalityDummy);
        listDataChild.put(listDataHeader.get(7), loyalityDummy);
        listDataChild.put(listDataHeader.get(8), customerCare);
    }


    /**
     * Registers the receivers, then starts the push manager. Startup failures are logged and the
     * rest of the setup still runs. The launch notification is only logged. checkMessage then
     * handles any event extras on the launch intent, and geo and beacon push tracking is started.
     */
    private void initPushwoosh() {
        // The receivers are registered before startup and registration, so broadcasts sent during
        // registration can reach them.
        registerReceivers();

        //Create and start push manager
        PushManager pushManager = PushManager.getInstance(this);

        // The rich-page listener only logs its action parameters and the close event.
        pushManager.setRichPageListener(new PushManager.RichPageListener() {
            @Override
            public void onRichPageAction(String actionParams) {
                Log.d("Pushwoosh", "Rich page action: " + actionParams);
            }

            @Override
            public void onRichPageClosed() {
                Log.d("Pushwoosh", "Rich page closed");
            }
        });

        //Start push manager
        try {
            pushManager.onStartup(this);
        } catch (Exception e) {
            Log.e("Pushwoosh", e.getLocalizedMessage());
        }

        //Register for push notifications
        pushManager.registerForPushNotifications();

        //Event when app opens from push notitification
        String launchNotificatin = pushManager.getLaunchNotification();
        if (launchNotificatin != null) {
            Log.d("Pushwoosh", "Launch notification received: " + launchNotificatin);
        } else {
            Log.d("Pushwoosh", "No launch notification received");
        }
        // Handles push or registration events carried by the intent that started this activity;
        // resetIntentValues then removes them.
        checkMessage(getIntent());

        /**
         * Track geo and beacon pushes
         */
        pushManager.startTrackingGeoPushes();
        pushManager.startTrackingBeaconPushes();

    }

    /**
     * Registration of the receivers
     */
    public void registerReceivers() {
        // Push broadcasts are received only from senders holding this package's C2D_MESSAGE
        // permission.
        IntentFilter intentFilter = new IntentFilter(getPackageName()
                + ".action.PUSH_MESSAGE_RECEIVE");

        registerReceiver(mReceiver, intentFilter, getPackageName()
                + ".permission.C2D_MESSAGE", null);

        // The registration receiver takes the same permission, so other apps can't send it this action.
        registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName()
                + ".com.pushwoosh.REGISTER_BROAD_CAST_ACTION"), getPackageName()
                + ".permission.C2D_MESSAGE", null);
    }

    /**
     * In case you need to receive push notification events
     */
    private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
        // Passes the push JSON from the "pw_data_json_string" extra to doOnMessageReceive, which
        // counts and stores it.
        @Override
        protected void onMessageReceive(Intent intent) {
            // the extra holds the JSON payload of the push notification
            doOnMessageReceive(intent.getExtras().getString("pw_data_json_string"));
        }
    };



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both receivers were registered once in initialization from onCreate, and are
        // unregistered here, once each.
        unregisterReceiver(mReceiver);
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The header is refreshed on every resume, so it reflects a login or logout done in
        // another activity.
        super.onResume();


        // When logged out, the header shows the localized login text (or "Login"), hides the
        // number and turns the name into a centered yellow button padded 16 by 8 pixels.
        if (!new SharedPreferenceDB().getlogin(activity)) {
            if (languageContent != null) {
                if (languageContent.getLogin() != null && languageContent.getLogin().length() > 0) {
                    tvProfileName.setText(languageContent.getLogin());
                } else
                    tvProfileName.setText("Login");
            } else
                tvProfileName.setText("Login");

            tvMobileNumber.setVisibility(View.GONE);
            tvProfileName.setGravity(Gravity.CENTER);
            tvProfileName.setPadding(16, 8, 16, 8);
            tvProfileName.setBackgroundResource(R.drawable.rounded_yellow);
        } else {
            // When logged in, the button styling is undone and both texts are cleared before the
            // profile loads. If the profile read or update throws, they stay blank.
            tvProfileName.setPadding(0, 0, 0, 0);
            tvMobileNumber.setVisibility(View.VISIBLE);
            tvMobileNumber.setVisibility(View.VISIBLE);
            tvProfileName.setGravity(Gravity.LEFT);
            tvProfileName.setText("");
            tvMobileNumber.setText("");
            tvProfileName.setBackgroundResource(android.R.color.transparent);

            llayoutProfileMenuHeaderLayout.setVisibility(View.VISIBLE);
            try {
                profile = (Profile) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_PROFILE);
                updateProfileInformation(profile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set on every resume; onClick opens OTP login only while logged out.
        tvProfileName.setOnClickListener(this);
    }

    @Override
    public void onBackStackChanged() {

    }

    /**
     * Handles only the first event extra found, in the order receive, register, unregister,
     * register error, unregister error. It then clears the same extra from the activity's own
     * intent, even when the intent passed in is a broadcast.
     */
    private void checkMessage(Intent intent) {
        if (null != intent) {

            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                doOnMessageReceive(intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
            } else if (intent.hasExtra("REGISTER_EVENT")) {
                doOnRegistered(intent.getExtras().getString("REGISTER_EVENT"));
            } else if (intent.hasExtra("UNREGISTER_EVENT")) {
                doOnUnregistered(intent.getExtras().getString("UNREGISTER_EVENT"));
            } else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
                doOnRegisteredError(intent.getExtras().getString("REGISTER_ERROR_EVENT"));
            } else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
                doOnUnregisteredError(intent.getExtras().getString("UNREGISTER_ERROR_EVENT"));
            }
            // Removing the handled extra stops a later checkMessage(getIntent()) from handling the
            // same event a second time.
            resetIntentValues();
        }
    }

    /**
     * Override this function for getting on registered response.
     *
     * @param registrationId registration id
     */
    public void doOnRegistered(String registrationId) {

    }
    /**
     * Override this function for getting on registered response.
     * This will be called when there is any error.
     *
     * @param errorId error id
     */
    public void doOnRegisteredError(String errorId) {

    }

    /**
     * Override this function for getting on unregistered response.
     *
     * @param registrationId registration id
     */
    public void doOnUnregistered(String registrationId) {

    }

    /**
     * Override this function for getting on unregistered response.
     * This will be called when there is any error.
     *
     * @param errorId error id
     */

    public void doOnUnregisteredError(String errorId) {

    }

    /**
     * Override this function for getting on message received response.
     *
     * @param message JSON message
     */
    public void doOnMessageReceive(String message) {

        // The count is read from preferences, incremented and saved again. For example, a stored 3
        // becomes 4 and the badge shows "4". The count goes up even when the JSON below fails to
        // parse.
        GlobalConstant.NOTIFICATION_COUNT=SharedPreferenceDB.defaultInstance().getNotificationCount(activity);
        GlobalConstant.NOTIFICATION_COUNT++;
        SharedPreferenceDB.defaultInstance().saveNotificationCount(DashboardActivity.this,GlobalConstant.NOTIFICATION_COUNT);
        tvNotificationCount.setVisibility(View.VISIBLE);
        tvNotificationCount.setText(String.valueOf(SharedPreferenceDB.defaultInstance().getNotificationCount(DashboardActivity.this)));


        JSONObject messageJson=null;
        try {
             // Only a payload with "title" is stored. Its "google.sent_time" value becomes the
             // notification ID. A missing sent time throws a JSONException that is caught, and in
             // that case nothing is inserted.
             messageJson=new JSONObject(message);
            if(messageJson.has("title")){
                String notificationMessage=messageJson.getString("title");
                String time=messageJson.getString("google.sent_time");
                DBHelper dbHelper=new DBHelper(this);
                NotificationData data=new NotificationData();
                data.setNotificationID(time);
                data.setNotificationMessage(notificationMessage);

                dbHelper.insertNotification(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset the intent extra values
     */
    private void resetIntentValues() {
        // Uses the same key order as checkMessage and removes only the first key found, then
        // stores the intent back with setIntent.
        Intent mainAppIntent = getIntent();

        if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
            mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
        }

        setIntent(mainAppIntent);
    }

    /**
     * When the permission is already granted, the flag is set at once. Otherwise a request is made
     * and onRequestPermissionsResult sets the flag. This method never sets it to false.
     */
    public void checkMapLocationPermission() {

        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_FINE_LOCATION);

        } else {
            isMapLocationPermission = true;
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // For this request code, only the first result is checked and the store-locator flag is
        // set. Nothing is navigated when the result comes back.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    isMapLocationPermission = true;
                } else {
                    isMapLocationPermission = false;
                }

                // Returns without calling super, so only requests with other codes reach the base
                // handler.
                return;
            }
            default:
                // the fragments' own requests (CALL_PHONE) go back to them
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
