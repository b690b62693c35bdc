/*
 * Builds the shopping home screen, which shows the user's last shopping bill and the free talk
 * time earned on it, plus tiles that open coupons, talk-time slabs, history and store offers.
 * onCreateView binds the views, shows a progress bar for a logged-in user and applies translated
 * labels. On each resume of a logged-in user, getData first shows the cached history from file,
 * then requests fresh history over the network. The reply arrives in shopingHistroryResponse,
 * which caches a successful result and refreshes the texts through setData. Tile clicks record a
 * shopping-screen flag in preferences and navigate through the host's FragmentCommunication.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceShoppingHistroy;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.ShoppingHistoryData;
import com.talnerio.mobile.model.ShoppingHistroy;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.OTPVerifyActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shop Home Fragment
 */

public class ShopHomeFragment extends Fragment implements InterfaceShoppingHistroy, View.OnClickListener {
    private Activity activity;
    private View view;
    private LinearLayout layoutFreeTalktimeSlabs;
    private LinearLayout layoutFreeShoppingCouppon;
    private LinearLayout layoutShoppingHistory;
    private LinearLayout layoutStoreOffers;
    private FragmentCommunication fragmentCommunication;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private TextView tvLastShoppingBillText;
    private TextView tvTotlaTalkTimeShoppingText;
    private TextView tvFreeTalkTimeSlabsText;
    private TextView tvFreeShoppingCopponText;
    private TextView tvShoppingHistoryText;
    private TextView tvStoreOfferText;
    /**
     * Written only by setData, with the first history entry's bill value and free talk time.
     */
    TextView tvLastBill, tvTotalTT;
    /**
     * Holds the history read from the cache file in getData. The network reply is passed straight
     * to setData instead.
     */
    ShoppingHistroy shoppingData;
    private LanguageContent languageContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        activity = getActivity();
        initializations(view);
        return view;
    }

    private RecyclerView rView;
    /**
     * One Bundle is created per view and reused for every tile navigation. A key put by one tap
     * stays for later taps: after the coupon tile sets isFromShoppingHome, a later slab or history
     * navigation still carries it.
     */
    Bundle bundle = null;
    private void initializations(View view) {
        bundle = new Bundle();
        tvLastBill = view.findViewById(R.id.tv_last_shopping_bill_value);
        tvTotalTT = view.findViewById(R.id.tv_total_free_talk_time);
        progressBar = view.findViewById(R.id.progress_bar);
        layoutFreeTalktimeSlabs = view.findViewById(R.id.layout_free_talktime_slabs);
        layoutFreeShoppingCouppon = view.findViewById(R.id.layout_shopping_coppons);
        layoutShoppingHistory = view.findViewById(R.id.layout_shopping_history);
        layoutStoreOffers = view.findViewById(R.id.layout_store_offers);
        tvLastShoppingBillText = view.findViewById(R.id.tv_last_shopping_bill);
        tvTotlaTalkTimeShoppingText = view.findViewById(R.id.tv_totla_free_talk_time_text);
        tvFreeTalkTimeSlabsText = view.findViewById(R.id.tv_free_talk_time_slab);
        tvFreeShoppingCopponText = view.findViewById(R.id.tv_free_shopping_couppon_text);
        tvShoppingHistoryText = view.findViewById(R.id.tv_shopping_history_text);
        tvStoreOfferText = view.findViewById(R.id.tv_store_offer_text);
        layoutShoppingHistory.setOnClickListener(this);
        layoutFreeTalktimeSlabs.setOnClickListener(this);
        layoutFreeShoppingCouppon.setOnClickListener(this);
        layoutStoreOffers.setOnClickListener(this);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // The bar is made visible only for a logged-in user, matching onResume, which only then
        // fetches data whose arrival hides it again.
        if (SharedPreferenceDB.defaultInstance().getlogin(activity))
            progressBar.setVisibility(View.VISIBLE);
        tvTitle = view.findViewById(R.id.tv_title);
        ImageView iv_header =  view.findViewById(R.id.iv_header);
        // The shared header image is set to the shopping cart for this screen.
        iv_header.setBackgroundResource(R.drawable.ic_shopping_cart);
        updateLanguage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets no fetch, so the bill texts keep their layout defaults.
        if (SharedPreferenceDB.defaultInstance().getlogin(activity))

            getData();
    }

    /**
     * Unlike the settings screen, a missing translation leaves the layout's own text in place.
     * Only the title gets an explicit fallback, the literal "Shopping".
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if (languageContent.getYourLastShoppingBill() != null && languageContent.getYourLastShoppingBill().length() > 0) {
                tvLastShoppingBillText.setText(languageContent.getYourLastShoppingBill());
            }
            if (languageContent.getFreeTalktimeonShoppingBill() != null && languageContent.getFreeTalktimeonShoppingBill().length() > 0) {
                tvTotlaTalkTimeShoppingText.setText(languageContent.getFreeTalktimeonShoppingBill());
            }
            if (languageContent.getFreeTalkTimeSlab() != null && languageContent.getFreeTalkTimeSlab().length() > 0) {
                tvFreeTalkTimeSlabsText.setText(languageContent.getFreeTalkTimeSlab());
            }
            if (languageContent.getFreeshoppingcoupon() != null && languageContent.getFreeshoppingcoupon().length() > 0) {
                tvFreeShoppingCopponText.setText(languageContent.getFreeshoppingcoupon());
            }
            if (languageContent.getShoppingHistory() != null && languageContent.getShoppingHistory().length() > 0) {
                tvShoppingHistoryText.setText(languageContent.getShoppingHistory());
            }
            if (languageContent.getShop() != null && languageContent.getShop().length() > 0) {
                tvTitle.setText(languageContent.getShop());
            } else {
                tvTitle.setText("Shopping");
            }
            if (languageContent.getStoreOffers() != null && languageContent.getStoreOffers().length() > 0) {
                tvStoreOfferText.setText(languageContent.getStoreOffers());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // A fresh empty Bundle is passed here rather than the shared one.
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, new Bundle(), false);
                break;
            case R.id.layout_shopping_coppons:
                // The coupon tile is the only one that stores true for the shopping-screen flag;
                // every other tile stores false before navigating.
                new SharedPreferenceDB().saveShoppingScreen(activity, true);
                bundle.putBoolean("isFromShoppingHome", true);
                fragmentCommunication.navigateTo(FragmentTags.FREE_SHOP_COUPON, bundle, true);
                break;
            case R.id.layout_free_talktime_slabs:
                new SharedPreferenceDB().saveShoppingScreen(activity, false);
                fragmentCommunication.navigateTo(FragmentTags.SHOP_FREESLAB, bundle, true);
                break;
            case R.id.layout_shopping_history:
                new SharedPreferenceDB().saveShoppingScreen(activity, false);
                // History needs a session, so a logged-out user is sent to OTP verification, with
                // an extra marking that the flow did not start at the splash screen.
                if (new SharedPreferenceDB().getlogin(activity))
                    fragmentCommunication.navigateTo(FragmentTags.SHOP_HISTORY, bundle, true);
                else
                    startActivity(new Intent(activity, OTPVerifyActivity.class).putExtra("isFromOtherthnSpashScreen", true));

                break;
            case R.id.layout_store_offers:
                new SharedPreferenceDB().saveShoppingScreen(activity, false);
                bundle.putBoolean("isWatsNew", false);
                fragmentCommunication.navigateTo(FragmentTags.STORE_OFFER, bundle, true);
                break;
            default:
                break;

        }
    }

    /**
     * Shows cached data at once, then always sends the network request, whose reply arrives
     * asynchronously in shopingHistroryResponse.
     */
    private void getData() {
        try {
            // If the read throws, or yields a value that makes setData throw, the exception is
            // only logged and the request below still goes out.
            shoppingData = (ShoppingHistroy) FileDB.defaultInstance().readObject(getActivity(), GlobalConstant.FILE_SHOPPING_HISTORY);
            setData(shoppingData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request carries the customer token and registration id saved in preferences, and
        // this fragment is passed as the response callback.
        JSONObject jsonObject = new APIRequestParam()
                .requestParamShoppingHistory(new SharedPreferenceDB().getCusToekn(activity),
                        new SharedPreferenceDB().getRegistrationId(activity));
        HTTPRequests.shoppingHistory(activity, jsonObject, this);
    }


    /**
     * Each successful response overwrites the cache, so the next resume shows the latest data
     * before the network returns.
     */
    @Override
    public void shopingHistroryResponse(ShoppingHistroy shoppingHistory) {
        try {
            // A failed response is not cached, so the previous good copy survives. setData still
            // runs and hides the progress bar.
            if (shoppingHistory.isSuccessful())
                FileDB.defaultInstance().writeObject(getActivity(), GlobalConstant.FILE_SHOPPING_HISTORY, shoppingHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setData(shoppingHistory);
    }

    /**
     * Only the first entry in the list is used; an empty list leaves the texts as they are. A
     * non-numeric value throws NumberFormatException, which is not caught here.
     */
    private void setData(ShoppingHistroy shoppingHistory) {
        // The bar is hidden before the checks, so it also disappears when the response is
        // unsuccessful or has no entries.
        progressBar.setVisibility(View.GONE);
        if (shoppingHistory.isSuccessful() && shoppingHistory.getData().size() > 0) {
            ArrayList<ShoppingHistoryData> list = shoppingHistory.getData();
            float lastBill = Float.parseFloat(list.get(0).getTotalBillValue());
            float totalTT = 0;

            // totalTT starts at 0 and adds only the first entry, so it equals that entry's FreeTT.
            totalTT += Float.parseFloat(list.get(0).getFreeTT());
            // String.valueOf(float) always prints a decimal part: a bill of "1250.5" shows as the
            // currency sign then 1250.5, and a FreeTT of "25" shows as 25.0.
            tvLastBill.setText("\u20b9 " + String.valueOf(lastBill));
            tvTotalTT.setText("\u20b9 " + String.valueOf(totalTT));
        }
    }
}
