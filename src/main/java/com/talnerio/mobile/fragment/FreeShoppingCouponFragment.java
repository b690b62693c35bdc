/*
 * Shows a list of free shopping coupons fetched from the server, and routes the user onward once a
 * coupon is chosen or skipped. onCreateView wires the views and shows the progress bar, then
 * onActivityCreated reads the recharge details from the arguments and requests the coupon list.
 * The response comes back through shopingCoupponResonse, which fills the ListView. Row callbacks
 * from the adapter either fetch and show terms and conditions in a dialog, or handle a selected
 * promo code. A preference flag read from SharedPreferenceDB decides whether the user goes to the
 * tariff plan screen or to the PayUMoneyGateway payment activity, which receives the stored
 * recharge details.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.ShoppingCoupponAdapter;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceCopponSelectOption;
import com.talnerio.mobile.interfaces.InterfaceForShoppingCouponResponse;
import com.talnerio.mobile.interfaces.InterfaceSubCategoryId;
import com.talnerio.mobile.interfaces.InterfaceTermAndConditions;
import com.talnerio.mobile.model.CoupponPromoList;
import com.talnerio.mobile.model.TermsAndConditions;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.PayUMoneyGateway;

import java.util.ArrayList;

import org.json.JSONObject;

public class FreeShoppingCouponFragment extends Fragment implements InterfaceForShoppingCouponResponse,
        InterfaceSubCategoryId, InterfaceTermAndConditions, InterfaceCopponSelectOption, View.OnClickListener
{

    ListView lv;
    private Activity activity;
    private ProgressBar progressBar;
    private Activity mActivity;
    /**
     * Set only when arguments are present; the back button unboxes it to choose between the shop
     * home and the category screen.
     */
    private Boolean isComingFromShoppingHome;
    FragmentCommunication fragmentCommunication;
    private TextView tvSkip;
    private View view;
    private Bundle bundle;
    private LinearLayout layoutToolBar;
    /**
     * These four values are copied from the arguments in setData and later forwarded unchanged as
     * extras to the payment activity; any of them stays null when the arguments lack it.
     */
    private String rechargeAmount = null;
    private String mobileNumber = null;
    private String circularID;
    private String operatorID;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast means the host must be a DashboardActivity that also implements
        // FragmentCommunication, otherwise attaching throws ClassCastException.
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.activity_shopping, container, false);
        initilazation(view);
        return view;
    }

    private void initilazation(View view)
    {
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            isComingFromShoppingHome = bundle.getBoolean("isFromShoppingHome");
        }
        // Reset on every view creation; showRechargeOption is the only place here that sets it
        // back to true.
        GlobalConstant.isNavigatingFromShoppingCoupons = false;
        mActivity = getActivity();
        lv = (ListView)view.findViewById(R.id.lv);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        layoutToolBar = (LinearLayout)view.findViewById(R.id.llayout_parrent);
        tvSkip = (TextView)view.findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.free_shopping_couppon_title));
        ImageView ivHeader = (ImageView)view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_free_shopping_coupons);
        ImageView ivBack = (ImageView)view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // Stays visible until the coupon response arrives and shopingCoupponResonse hides it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, because the coupon request needs mActivity, which
        // initilazation set.
        setData();
    }

    private void setData()
    {
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            rechargeAmount = bundle.getString("recharge_amount");
            mobileNumber = bundle.getString("mobile_number");
            circularID = bundle.getString("circularID");
            operatorID = bundle.getString("operatorID");
            // A missing mobile number falls back to the registration id kept in preferences; this
            // fallback only runs when arguments exist at all.
            if(mobileNumber == null)
            {
                mobileNumber = new SharedPreferenceDB().getRegistrationId(mActivity);
            }
        }
        // The request carries the stored app token and a single-space second argument; passing
        // this fragment as the callback makes the result land in shopingCoupponResonse.
        JSONObject jsonObject = new APIRequestParam().requestParamCouponPromoList(new SharedPreferenceDB()
                .getAppTokenKey(mActivity),
                " ");
        HTTPRequests.getCoupponPromoList(getActivity(), FreeShoppingCouponFragment.this, jsonObject);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                if(isComingFromShoppingHome){
                    fragmentCommunication.navigateTo(FragmentTags.SHOP_HOME, null, false);
                }else{
                    fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                }
                break;
            case R.id.tv_skip:
                //coming from shopping screen goes to the tariff plan, otherwise straight to payment without a promo code
                SharedPreferenceDB sharedPreferenceDB = new SharedPreferenceDB();
                Boolean isNavigateToShoppingScreen = sharedPreferenceDB.getIsFromShoppingScreen(mActivity);
                if(isNavigateToShoppingScreen){
                    fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, new Bundle(), false);
                }else{
                    // A null promo code means the payment activity gets its promo extra without a
                    // code.
                    navigateTOPayUmoney(null);
                }
                break;
        }
    }


    @Override
    public void shopingCoupponResonse(CoupponPromoList coupponPromoList)
    {
        // The list is filled before the progress bar is hidden, so the spinner covers the whole
        // load.
        loadListView(coupponPromoList);
        progressBar.setVisibility(View.GONE);
    }

    private void loadListView(CoupponPromoList coupponPromoList)
    {
        // The fragment itself fills both trailing adapter arguments, so row events come back to
        // the interface methods implemented here.
        ShoppingCoupponAdapter shoppingCoupponAdapter = new ShoppingCoupponAdapter(mActivity, 1,
                coupponPromoList.getData(), this, this);
        lv.setAdapter(shoppingCoupponAdapter);
    }

    @Override
    public void getSubCategoryID(String subCategory)
    {
        // Each subcategory id reported by a coupon row triggers a fresh terms-and-conditions
        // request.
        updateTermAndCondition(subCategory);
    }

    private void updateTermAndCondition(String subcategoryId)
    {
        // The request combines the app token, a fixed category string from resources and the given
        // subcategory id; the reply arrives in termandCondition.
        JSONObject jsonObject = new APIRequestParam().requestParamTermsAndCondition(new SharedPreferenceDB()
                        .getAppTokenKey(getActivity()),
                getActivity().getResources().getString(R.string.tc_category_coupontac), subcategoryId);

        HTTPRequests.getTermsAndCondition(getActivity(), FreeShoppingCouponFragment.this, jsonObject);

    }

    @Override
    public void termandCondition(ArrayList<TermsAndConditions> arrayList, boolean status)
    {
        if(status)
        {
            // Only the first entry's first description is shown; when it is null no dialog opens
            // at all.
            if(arrayList.get(0).getDesc1() != null)
            {
                String value = arrayList.get(0).getDesc1();
                showTermsAndCondition(value);
            }
        } else
        {
            // A false status still opens the dialog, with a fixed message in place of terms.
            showTermsAndCondition("No Record found");
        }
    }

    private void showTermsAndCondition(String s)
    {
        final Dialog builder = new Dialog(mActivity);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_term_conditions, null);
        builder.setContentView(dialogView);
        // The dialog is shown before its window attributes are set, so the full-width,
        // content-height, centered layout is applied to the live window.
        builder.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(builder.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        builder.getWindow().setAttributes(lp);

        TextView tvTermsAndCondition = (TextView) dialogView.findViewById(R.id.tv_term_and_condtions);
        tvTermsAndCondition.setText(s);
        LinearLayout layoutOk = (LinearLayout) dialogView.findViewById(R.id.llayout_ok);
        layoutOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // The OK row cancels the dialog; nothing else is done with the terms.
                builder.cancel();
            }
        });
    }

    /**
     * A chosen coupon goes to the tariff plan when coming from the shopping screen, with its promo
     * code saved for the recharge that follows.
     */
    @Override
    public void coupponSelectOprtion(String strPromoCode)
    {
        // The flag is read on each selection, so it reflects whatever the shopping flow last
        // stored in preferences.
        SharedPreferenceDB sharedPreferenceDB = new SharedPreferenceDB();
        Boolean isNavigateToShoppingScreen = sharedPreferenceDB.getIsFromShoppingScreen(mActivity);
        if(isNavigateToShoppingScreen){
            sharedPreferenceDB.saveShoppingPromoCode(mActivity, strPromoCode);
            fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle, false);
        }else {
            promoDetails(strPromoCode);
        }
    }

    /**
     * Overload that is not part of the selection interface; it ignores coupons and only opens the
     * recharge option dialog.
     */
    public void coupponSelectOprtion()
    {
        showRechargeOption();
    }

    private void showRechargeOption()
    {
        final Dialog builder = new Dialog(mActivity);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_recharge_select_option, null);
        builder.setContentView(dialogView);
        builder.show();
        RelativeLayout layoutTalk = (RelativeLayout) dialogView.findViewById(R.id.rlayout_talk);
        RelativeLayout layoutRecharge = (RelativeLayout) dialogView.findViewById(R.id.rlayout_recharge);
        RelativeLayout layoutPayBill = (RelativeLayout) dialogView.findViewById(R.id.rlayout_pay_bill);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(builder.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        builder.getWindow().setAttributes(lp);
        // Set as soon as the dialog opens, before any option is picked, so it stays true even if
        // the dialog is closed without a choice.
        GlobalConstant.isNavigatingFromShoppingCoupons = true;
        layoutTalk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each of the three options navigates to its own screen (tariff plan, recharge or
                // pay bill) and then dismisses the dialog.
                fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle, false);
                builder.dismiss();
            }
        });

        layoutRecharge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fragmentCommunication.navigateTo(FragmentTags.RECHARGE, bundle, false);
                builder.dismiss();
            }
        });

        layoutPayBill.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fragmentCommunication.navigateTo(FragmentTags.PAY_BILL, bundle, false);
                builder.dismiss();
            }
        });
    }

    private void promoDetails(String strPromoCode)
    {
        // The promo code is saved before branching, so both the tariff plan path and the payment
        // path can read it from preferences.
        SharedPreferenceDB preferenceDB = SharedPreferenceDB.defaultInstance();
        preferenceDB.saveShoppingPromoCode(mActivity, strPromoCode);
        //check user come from shopping
        SharedPreferenceDB sharedPreferenceDB = new SharedPreferenceDB();
        // On the shopping path the dashboard is restarted with a fragment tag extra, not navigated
        // within this activity as coupponSelectOprtion does.
        Boolean isNavigateToShoppingScreen = sharedPreferenceDB.getIsFromShoppingScreen(mActivity);
        if(isNavigateToShoppingScreen){
            startActivity(new Intent(mActivity,DashboardActivity.class).putExtra("fragment_tag",FragmentTags.TARIFF_PLAN));
        }else {
            //navigate to payumoney
            Log.v("PayUMoneyGateway", "Resp Shop Coupon : " + rechargeAmount + "   " + mobileNumber + "  " +
                    circularID + "   " + operatorID + "   " + strPromoCode + "  " + GlobalConstant.UDF1);
            navigateTOPayUmoney(strPromoCode);
        }

    }

    private void navigateTOPayUmoney(String strPromoCode)
    {
        // Starts the payment activity with the recharge details from setData, the promo code (null
        // when skipped) and the global UDF1 value.
        mActivity.startActivity(new Intent(mActivity, PayUMoneyGateway.class)
                .putExtra("recharge_amount", rechargeAmount)
                .putExtra("mobile_number", mobileNumber)
                .putExtra("circularID", circularID)
                .putExtra("operatorID", operatorID)
                .putExtra("promoCode", strPromoCode)
                .putExtra("udf1", GlobalConstant.UDF1));
    }


}
