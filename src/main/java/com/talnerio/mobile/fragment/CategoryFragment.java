/*
 * Builds a dashboard screen with an auto-scrolling promo banner, a set of navigation tiles and a
 * balance summary panel. onCreateView wires the views and click handlers, starts the account and
 * app-version requests, and shows the balance cached in file storage. onActivityCreated then sets
 * up the banner pager, fills it from cached banners and asks the network for fresh ones.
 * HTTPRequests hands results back through whatsNewResponse, myAccountResponse and
 * updateVerstionResponse, which refresh the views, and the first two also rewrite the cache. Tile
 * taps go to the host activity's FragmentCommunication, and the balance panel and a transparent
 * backdrop open and close together, tracked in GlobalConstant.IS_FIRST_PRESS.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.autoscrollviewpager.AutoScrollViewPager;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceMyAccount;
import com.talnerio.mobile.interfaces.InterfaceUpdateVerstion;
import com.talnerio.mobile.interfaces.InterfaceWhatsNew;
import com.talnerio.mobile.model.AccountBalanceDetailsData;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.WhatsNewData;
import com.talnerio.mobile.network.APIConstans;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.OTPVerifyActivity;
import com.talnerio.mobile.widget.CommonUtil;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The fragment is passed as the callback to each of its HTTPRequests calls, which is why it
 * implements the response interfaces, and it is the click listener for every wired view.
 */
public class CategoryFragment extends Fragment implements InterfaceWhatsNew, View.OnClickListener, InterfaceMyAccount, InterfaceUpdateVerstion {
    private View view;
    private RecyclerView rView;
    /**
     * mySummeryHeader is the balance summary panel, shown and hidden by tapping the balance tile.
     */
    private LinearLayout layoutMyAccount,layoutT24Recharge, layoutWhatsNew, layoutT24Shop, layoutShoppingCoupons, layoutCustomerCare, mySummeryHeader;
    private RelativeLayout latoutMyBalance;
    private TextView tvMyAccount, tvMyFreeBalance, tvMyPaidBalance, tvMyDataBalance, tvT24Shop, tvShoppingCouppon, tvWhateNew, tvCustomerCare,
                     tvPaidBalanceAmount, tvFreeBalanceAmount, tvDataBalnceAmount, tvTalk, tvMyAccountDialog, tvRecharge, tvRechargeNow;

    private TextView tvFreeValidity, tvPaidValidity, tvDataValidity, tv_cancelAlert, tv_exitAlert;

    private View mainLayout;
    /**
     * Backdrop shown only while the summary panel is open; tapping it closes both.
     */
    private View viewTransparentBg;

    private AutoScrollViewPager pagerBanner;
    private CirclePageIndicator indicatorBanner;
    /**
     * Created in getData with an empty list and refilled by setData whenever bannerList changes.
     */
    private ImagePagerAdapter bannerAdapter;
    /**
     * Holds the last banner list, from the cache file or from whatsNewResponse.
     */
    private ArrayList<WhatsNewData> bannerList;
    /**
     * Assigned in onCreateView so initilation can use it, then reassigned in onActivityCreated.
     */
    private Activity activity;
    /**
     * Set in onActivityCreated from the host activity; every tile navigation in onClick goes
     * through it.
     */
    private FragmentCommunication fragmentCommunication;
    /**
     * A single Bundle is reused for every navigateTo call, so a key set by one tap, such as
     * isWatsNew, stays in it for later navigations from this fragment.
     */
    private Bundle bundle = null;
    private ArrayList<AccountBalanceDetailsData> accountBalanceDetails;

    /**
     * Stays null until updateLanguage reads it; displayBalanceInformation falls back to the word
     * "Validity" while it is null or has no validity text.
     */
    private LanguageContent languageContent = null;

    public CategoryFragment() {
// Required empty public constructor

    }

    /**
     * activity is stored before initilation runs because the requests and preference calls there
     * read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_category, container, false);
        this.activity = getActivity();
        initilation();
        return view;
    }

    /**
     * Finds every view, wires the listeners, starts the network requests and then shows cached
     * text and balance, so the screen has content before any response arrives.
     */
    private void initilation() {
        bundle = new Bundle();
        pagerBanner = (AutoScrollViewPager) view.findViewById(R.id.bannerPager);
        indicatorBanner = (CirclePageIndicator) view.findViewById(R.id.indicatorBanner);
        layoutT24Recharge = (LinearLayout) view.findViewById(R.id.layout_recharge);
        layoutT24Shop = (LinearLayout) view.findViewById(R.id.layout_shop);
        layoutShoppingCoupons = (LinearLayout) view.findViewById(R.id.layout_shopping_coppons);
        layoutMyAccount = (LinearLayout) view.findViewById(R.id.layout_myaccount);
        layoutWhatsNew = (LinearLayout) view.findViewById(R.id.layout_wats_new);
        layoutCustomerCare = (LinearLayout) view.findViewById(R.id.layout_customercare);
        viewTransparentBg = view.findViewById(R.id.view_transparrent_bg);
        latoutMyBalance = (RelativeLayout) view.findViewById(R.id.layout_my_balance);
        mySummeryHeader = (LinearLayout) view.findViewById(R.id.my_summary_bottom_layout);


        tvRecharge = (TextView) view.findViewById(R.id.tv_rechargeNow);
        tvMyAccountDialog = (TextView) view.findViewById(R.id.tv_myaccount_dialog);
        tvMyFreeBalance = (TextView) view.findViewById(R.id.tv_free_balance);
        tvMyDataBalance = (TextView) view.findViewById(R.id.tv_data_balance);
        tvMyPaidBalance = (TextView) view.findViewById(R.id.tv_paid_balance);
        tvMyAccount = (TextView) view.findViewById(R.id.tv_myaccount);
        tvTalk = (TextView) view.findViewById(R.id.tv_talk);
        tvShoppingCouppon = (TextView) view.findViewById(R.id.tv_shopping_couppons);
        tvWhateNew = (TextView) view.findViewById(R.id.tv_whats_new);
        tvCustomerCare = (TextView) view.findViewById(R.id.tv_customer_care);
        tvT24Shop = (TextView) view.findViewById(R.id.tv_twenty_four_shop);

        tvPaidBalanceAmount = (TextView) view.findViewById(R.id.tv_paid_amount);
        tvFreeBalanceAmount = (TextView) view.findViewById(R.id.tv_free_amount);
        tvDataBalnceAmount = (TextView) view.findViewById(R.id.tv_data_amount);

        tvPaidValidity = (TextView) view.findViewById(R.id.tv_paid_validity);
        tvFreeValidity = (TextView) view.findViewById(R.id.tv_free_validity);
        tvDataValidity = (TextView) view.findViewById(R.id.tv_data_validity);

        tv_cancelAlert = (TextView) view.findViewById(R.id.tv_alert_cancel);
        tv_exitAlert = (TextView) view.findViewById(R.id.tv_alert_exit);

        // All listeners are this fragment; onClick tells the views apart by id.
        mySummeryHeader.setOnClickListener(this);
        latoutMyBalance.setOnClickListener(this);
        viewTransparentBg.setOnClickListener(this);
        // The backdrop starts hidden and is only made visible together with the summary panel.
        viewTransparentBg.setVisibility(View.GONE);

        tvRecharge.setOnClickListener(this);
        layoutT24Recharge.setOnClickListener(this);
        layoutT24Shop.setOnClickListener(this);
        layoutShoppingCoupons.setOnClickListener(this);
        layoutMyAccount.setOnClickListener(this);
        layoutWhatsNew.setOnClickListener(this);
        layoutCustomerCare.setOnClickListener(this);

        // Results of these two requests arrive later in myAccountResponse and
        // updateVerstionResponse.
        myAccountApiRequest();
        checkAppVerstion();
        // Sets the shopping-screen flag to true; the recharge, shop and account taps set it back
        // to false.
        SharedPreferenceDB.defaultInstance().saveShoppingScreen(activity, true);
        // The language is loaded before the cached balance is shown, so its validity labels use it.
        updateLanguage();

        // A failed read or cast, a null result (NullPointerException on get) or an empty list
        // (IndexOutOfBoundsException) all end in the catch, leaving the balance views as the
        // layout defines them.
        try {
            accountBalanceDetails = (ArrayList<AccountBalanceDetailsData>)  FileDB.defaultInstance().readObject(getActivity(), GlobalConstant.FILE_MY_ACCOUNT);
            displayBalanceInformation(accountBalanceDetails.get(0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server's version reaches updateVerstionResponse.
     */
    private void checkAppVerstion() {

        HTTPRequests.getAppVerstion(activity, this);
    }

    /**
     * Runs after onCreateView, so the pager and indicator fields that getData uses are already
     * bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a DashboardActivity implementing FragmentCommunication, otherwise these
        // casts throw ClassCastException.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
        getData();
    }


    /**
     * The request carries the registration id and customer token from preferences; the balance
     * list comes back in myAccountResponse.
     */
    private void myAccountApiRequest() {

        JSONObject jsonObject = new APIRequestParam().requestParamMyAccount(new SharedPreferenceDB().getRegistrationId(activity), new SharedPreferenceDB().getCusToekn(activity));

        HTTPRequests.myAccount(activity,jsonObject,this);
    }


    /**
     * Any difference from the installed version, compared ignoring case, opens the dialog, not
     * only a newer one: server "2.1" against local "2.0" shows it, "2.0" against "2.0" does not,
     * and null shows nothing.
     */
    @Override
    public void updateVerstionResponse(String appVersion) {

        if (appVersion != null && !appVersion.equalsIgnoreCase(new Utils().getCurrentAppVerstion(activity))) {

            dialogUpdateVerstion();
        }

    }

    /**
     * Replaces the tile and balance labels with the cached language text; if the file can't be
     * read or yields null, the layout's own labels stay.
     */
    private void updateLanguage() {

        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(languageContent != null ) {
            tvMyAccount.setText(languageContent.getMyAccount());
            tvT24Shop.setText(languageContent.getT24Shop());

            tvShoppingCouppon.setText(languageContent.getShoppingcoupons());
            tvWhateNew.setText(languageContent.getWhatsnew());

            tvCustomerCare.setText(languageContent.getCustomerCare());
            tvTalk.setText(languageContent.getT24Talk());

            tvMyAccountDialog.setText(languageContent.getMyBalance());

            tvMyFreeBalance.setText(languageContent.getFreeBalance());
            tvMyPaidBalance.setText(languageContent.getPaidBalance());
            tvMyDataBalance.setText(languageContent.getDataBalance());
            tvRecharge.setText(languageContent.getRechargeNow());

        }

    }


    @Override
    public void onClick(View v) {
        // Tiles that need an account check login first and otherwise open OTP verification, tagged
        // with CATEGORY.
        switch (v.getId()) {

            case R.id.view_transparrent_bg:
                mySummeryHeader.setVisibility(View.GONE);
                viewTransparentBg.setVisibility(View.GONE);
                break;
            // When logged in this toggles the panel and backdrop as a pair, with IS_FIRST_PRESS
            // true exactly while the panel is open.
            case R.id.layout_my_balance:
                if (!new SharedPreferenceDB().getlogin(activity)) {
                    startActivity(new Intent(activity, OTPVerifyActivity.class).putExtra("fragment_tag", FragmentTags.CATEGORY));
                } else {
                    if (mySummeryHeader.getVisibility() == View.VISIBLE) {
                        GlobalConstant.IS_FIRST_PRESS = false;
                        mySummeryHeader.setVisibility(View.GONE);
                        viewTransparentBg.setVisibility(View.GONE);
                    } else {
                        GlobalConstant.IS_FIRST_PRESS = true;
                        mySummeryHeader.setVisibility(View.VISIBLE);
                        viewTransparentBg.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // Same steps as the recharge tile: clear the tariff flag and shopping flag, mark the
            // bundle as not from recharge, then open the tariff plans.
            case R.id.tv_rechargeNow:
                GlobalConstant.isTeriffStartedFromRecharge = false ;
                SharedPreferenceDB.defaultInstance().saveShoppingScreen(getActivity(),false);
                bundle.putBoolean("isFromRecharge",false);
                fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle, true);
                break;

            // Closes the panel and backdrop before opening tariff plans, without touching the
            // recharge flags or the shopping preference.
            case R.id.rechargeNow_dash:

                mySummeryHeader.setVisibility(View.GONE);
                viewTransparentBg.setVisibility(View.GONE);
                fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle, true);
                break;

            case R.id.layout_recharge:
                GlobalConstant.isTeriffStartedFromRecharge = false;
                SharedPreferenceDB.defaultInstance().saveShoppingScreen(getActivity(),false);
                bundle.putBoolean("isFromRecharge",false);
                fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle, true);
                break;

            // The isWatsNew key stays true in the shared bundle for any later navigation from this
            // fragment.
            case R.id.layout_wats_new:
                bundle.putBoolean("isWatsNew",true);
                fragmentCommunication.navigateTo(FragmentTags.WHATS_NEW, bundle, true);
                break;

            case R.id.layout_shop:

                new SharedPreferenceDB().saveShoppingScreen(activity,false);
                fragmentCommunication.navigateTo(FragmentTags.SHOP_HOME,bundle, true);
                new SharedPreferenceDB().saveShoppingScreen(activity,false);
                break;

            // Customer care is gated by login in the same way as the balance tile.
            case R.id.layout_customercare:
                if (!new SharedPreferenceDB().getlogin(activity)) {
                    startActivity(new Intent(activity, OTPVerifyActivity.class).putExtra("fragment_tag", FragmentTags.CATEGORY));
                } else {
                    fragmentCommunication.navigateTo(FragmentTags.CUSTOMER_CARE, bundle, true);
                }

                break;

            case R.id.layout_shopping_coppons:
                fragmentCommunication.navigateTo(FragmentTags.SHOP_COUPON, bundle,true);
                break;

            case R.id.layout_myaccount:
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, bundle, true);
                new SharedPreferenceDB().saveShoppingScreen(activity,false);
                break;

        }
    }

    /**
     * The pager gets an empty adapter first so the indicator can attach to it, cached banners are
     * shown next, and a network refresh follows when online.
     */
    private void getData() {
        Utils.overrideFonts(getActivity(), mainLayout);

        pagerBanner.setBorderAnimation(false);
        // Pages advance every 4000 ms once auto-scroll starts.
        pagerBanner.setInterval(4000);
        pagerBanner.startAutoScroll();
        bannerAdapter = new ImagePagerAdapter(new ArrayList<String>());
        pagerBanner.setAdapter(bannerAdapter);
        indicatorBanner.setViewPager(pagerBanner);

        try {
            // A cached list lets banners appear at once; a failed read or cast only skips this
            // step.
            bannerList = (ArrayList<WhatsNewData>) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_PROMOBANNER);
            if(bannerList != null ) {
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "PROMOBANNER" picks the banner category; the reply arrives in whatsNewResponse.
        if (CommonUtil.isInternetConnected(getActivity())) {
            JSONObject jsonObjectBanner = new APIRequestParam().requestParamWhatsNew(new SharedPreferenceDB().getAppTokenKey(activity), "PROMOBANNER");
            HTTPRequests.getWhatsNewDetails(activity,this,jsonObjectBanner);
        }

    }

    /**
     * Builds one centre-cropped ImageView per image URL, loaded through Picasso with the same
     * placeholder used while loading and on error.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        ArrayList<String> imageList;
        /**
         * Both mutators call notifyDataSetChanged, so setData triggers one refresh for the clear
         * and one for each image added.
         */
        public void clearImages() {
            imageList.clear();
            notifyDataSetChanged();
        }

        public void addImage(String image) {

            imageList.add(image);
            notifyDataSetChanged();
        }

        public ImagePagerAdapter(ArrayList<String> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        // Every page is rebuilt on notifyDataSetChanged, so pages kept from an earlier list take
        // the new images.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the ImageView itself, so a view matches
            // only its own object.
            return view == ((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = getActivity();
            ImageView imageView = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Picasso fills the view asynchronously, so the page is returned before its image has
            // loaded.
            Picasso.with(activity).load(imageList.get(position)).placeholder(R.drawable.bg_place_holder).error(R.drawable.bg_place_holder).into(imageView);

            ((ViewPager) container).addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);

        }

    }

    /**
     * Adds images from the end of bannerList backwards, so the last banner is the first page: a
     * list A, B, C gives pages C, B, A.
     */
    private void setData() {

        bannerAdapter.clearImages();

        for (int i = bannerList.size() - 1; i >= 0; i--) {
            bannerAdapter.addImage(bannerList.get(i).getImage1());
        }
    }

    /**
     * Only a non-empty response replaces bannerList and the pager; null or empty keeps the banners
     * already shown.
     */
    @Override
    public void whatsNewResponse(ArrayList<WhatsNewData> response) {

        if (response != null && response.size() > 0) {

            bannerList = response;
            setData();

        }

        // The response is written even when null or empty, so the next getData reads that value
        // instead of the earlier banners.
        try {
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_PROMOBANNER, response);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Caches the full list, then shows only the first entry; at least one entry is expected.
     */
    @Override
    public void myAccountResponse(ArrayList<AccountBalanceDetailsData> response) {


            try {
                FileDB.defaultInstance().writeObject(activity,GlobalConstant.FILE_MY_ACCOUNT,response);
            } catch (Exception  e) {
                e.printStackTrace();
            }
            displayBalanceInformation(response.get(0));

    }

    /**
     * Fills the three amounts and three validity lines, each with a fallback when the field is
     * missing.
     */
    private void displayBalanceInformation(AccountBalanceDetailsData accountBalanceDetailsData) {

        // An empty paid balance shows as a zero amount; any other text is shown after the currency
        // prefix.
        if(!accountBalanceDetailsData.getPaidBalance().equals("")) {

            Log.v("CategoryFragment", "Cat paid Balance: "+ accountBalanceDetailsData.getPaidBalance());

            tvPaidBalanceAmount.setText("\u20B9 " + accountBalanceDetailsData.getPaidBalance());
        } else {
            tvPaidBalanceAmount.setText("\u20B9 0.00");
        }

        // A null free balance shows as a zero amount.
        if (accountBalanceDetailsData.getFttBalance() != null) {
            tvFreeBalanceAmount.setText("\u20B9 " + accountBalanceDetailsData.getFttBalance());
        }else{
            tvFreeBalanceAmount.setText("\u20B9 0.00");
        }

        // A null or empty data balance shows as "0 MB".
        if (accountBalanceDetailsData.getGprsBalance() != null && !accountBalanceDetailsData.getGprsBalance().equals("")) {
            // Only a zero fraction at the end is removed, so "512.0" shows as "512 MB" and "1.05"
            // as "1.05 MB".
            tvDataBalnceAmount.setText(accountBalanceDetailsData.getGprsBalance().replaceAll("\\.0+$","") + " MB");
        }else{
            tvDataBalnceAmount.setText("0 MB");
        }

        // Each validity line uses the language's validity word when it has text, else "Validity",
        // and shows "Validity: - " when the date is null.
        if (accountBalanceDetailsData.getFttValidity() != null) {


            if (languageContent != null && languageContent.getValidity() != null && languageContent.getValidity().length() > 0)
                tvFreeValidity.setText(languageContent.getValidity() + ": " + accountBalanceDetailsData.getFttValidity()); //Validity: date
            else
                tvFreeValidity.setText("Validity" + ": " + accountBalanceDetailsData.getFttValidity()); //Validity: date

        }else{
            tvFreeValidity.setText("Validity: - ");
        }

        // Same rule as the free validity line, for the data balance.
        if (accountBalanceDetailsData.getGprsValidity() != null) {

            if (languageContent != null && languageContent.getValidity() != null && languageContent.getValidity().length() > 0)
                tvDataValidity.setText(languageContent.getValidity() + ": " + accountBalanceDetailsData.getGprsValidity()); //Validity: date
            else
                tvDataValidity.setText("Validity" + ": " + accountBalanceDetailsData.getGprsValidity()); //Validity: date
        }else{
            tvDataValidity.setText("Validity: - ");
        }

        // Same rule again, for the paid balance.
        if (accountBalanceDetailsData.getPaidValidity() != null) {

            if (languageContent != null && languageContent.getValidity() != null && languageContent.getValidity().length() > 0)
                tvPaidValidity.setText(languageContent.getValidity() + ": " + accountBalanceDetailsData.getPaidValidity()); //Validity: date
            else
                tvPaidValidity.setText("Validity" + ": " + accountBalanceDetailsData.getPaidValidity()); //Validity: date
        }
        else{
            tvPaidValidity.setText("Validity: - ");
        }

        if(accountBalanceDetailsData.getTataMsg() != null ) {

        }

    }

    /**
     * Shows an untitled dialog, then widens it to full width with wrapped height and centre
     * gravity; Cancel only dismisses, Update opens the store URL and dismisses.
     */
    private void dialogUpdateVerstion() {


        final Dialog builder = new Dialog(activity);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = activity.getLayoutInflater().inflate(R.layout.dialog_update_verstion, null);
        builder.setContentView(view);
        builder.show();

        // Copies the shown window's attributes so that only width, height and gravity change when
        // they are applied at the end.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(builder.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvUpdate = (TextView) view.findViewById(R.id.tv_update);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_VIEW intent on this URL lets the system pick an app to open it.
                String url =  APIConstans.PLAYSTORE_APP_URL;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                builder.dismiss();
            }
        });




        // Apply the newly created layout parameters to the alert dialog window
        builder.getWindow().setAttributes(lp);
    }

    /**
     * Closes the summary panel and backdrop and clears IS_FIRST_PRESS, the same end state as
     * closing the panel from the balance tile.
     */
    public void invisibleFooter() {

        GlobalConstant.IS_FIRST_PRESS = false;
        mySummeryHeader.setVisibility(View.GONE);
        viewTransparentBg.setVisibility(View.GONE);
    }
}
