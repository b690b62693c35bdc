/*
 * Shows a dialog that prefills a recharge amount and, for logged-in users, their stored mobile
 * number, lets the user pick an entry from the circular spinner, and then continues to a payment
 * activity or a coupon screen. Typing a 10-character number sends it to a remote T24 check, and
 * the callback, response, sets isCheckT24UserOrNot. The Continue handler will not proceed while
 * that flag is false. onCreateView must run before onActivityCreated, because
 * showInstandRechargeDialog looks up widgets in the inflated view and reads rechargeAmount.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.CircularAdaptor;
import com.talnerio.mobile.database.AppContactDataSource;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceT24Validate;
import com.talnerio.mobile.model.CircularData;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.PayUMoneyGateway;

import org.json.JSONObject;

public class InstanceRechargeFragment extends DialogFragment implements InterfaceT24Validate {


    View view;
    private Activity mActivity;
    EditText etMobileNumer, etAmount;
    RelativeLayout rlayoutParrent;
    TextView tvProveedToPayment;
    LinearLayout lLayoutContinue;
    private TextView tvContinue;
    private TextView tvTitle;
    private LanguageContent languageContent = null;
    /**
     * rechargeAmount is the "amount" argument with ".0" appended, and circularID follows the
     * spinner selection. operatorID is never assigned in this class, and promoCode is assigned
     * only from the stored shopping promo code.
     */
    String rechargeAmount, circularID, operatorID, promoCode;
    AppContactDataSource contactDataSource;
    FragmentCommunication fragmentCommunication;
    CircularAdaptor circularAdaptor;
    Spinner spinCircular;
    /**
     * Gate for Continue: it is set true in onResume, cleared by any edit to the mobile field, and
     * set again only by the T24 callback.
     */
    boolean isCheckT24UserOrNot;


    LinearLayout llCirculaorLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_instant_recharge, container, false);
        // The arguments must carry an "amount" string, so "100" becomes "100.0".
        rechargeAmount = getArguments().getString("amount") + ".0";

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        contactDataSource = new AppContactDataSource(mActivity);
        // The host activity must implement FragmentCommunication, or this cast throws
        // ClassCastException.
        fragmentCommunication = (FragmentCommunication) getActivity();
        // Runs last because the dialog setup reads mActivity, which is assigned just above.
        showInstandRechargeDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the gate each time the dialog resumes, so a prefilled number that is never edited
        // can continue without a T24 check.
        isCheckT24UserOrNot = true;
    }

    // update Language from the language content saved in permanent memory.
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each text falls back to its bundled string resource when the stored value is null or
        // empty. When no content could be read at all, the amount hint is also set, which the
        // branch above does not do.
        if (languageContent != null) {
            if (languageContent.getEnterMobileNumber() != null && languageContent.getEnterMobileNumber().length() > 0) {
                etMobileNumer.setHint(languageContent.getEnterMobileNumber());
            } else {
                etMobileNumer.setHint(getResources().getString(R.string.enter_mobile_number));
            }

            if (languageContent.getT24Recharge() != null && languageContent.getT24Recharge().length() > 0) {
                tvTitle.setText(languageContent.getT24Recharge());
            } else {
                tvTitle.setText(getResources().getString(R.string.t24_recharge));
            }
            if (languageContent.getContinue() != null && languageContent.getContinue().length() > 0) {
                tvContinue.setText(languageContent.getContinue());
            } else {
                tvContinue.setText(getResources().getString(R.string.continue_button));
            }
        } else {
            etMobileNumer.setHint(getResources().getString(R.string.enter_mobile_number));
            etAmount.setHint(getResources().getString(R.string.enter_amount));
            tvContinue.setText(getResources().getString(R.string.continue_button));
        }
    }

    private void showInstandRechargeDialog() {
        etMobileNumer = (EditText) view.findViewById(R.id.et_mobile_number);
        etAmount = (EditText) view.findViewById(R.id.et_amount);
        rlayoutParrent = (RelativeLayout) view.findViewById(R.id.rlayout_parrent);
        tvProveedToPayment = (TextView) view.findViewById(R.id.tv_proceed_to_payment);
        lLayoutContinue = (LinearLayout) view.findViewById(R.id.llayout_continue);
        tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        tvTitle = (TextView) view.findViewById(R.id.tv_text_title);
        spinCircular = (Spinner) view.findViewById(R.id.spin_circular);
        new Utils().getOperatorData();
        Utils.overrideFonts(mActivity, rlayoutParrent);

        // The number is prefilled before the TextWatcher below is attached, so this setText does
        // not clear the gate or start a T24 check.
        if (new SharedPreferenceDB().getlogin(mActivity)) {
            String mobileNumber = new SharedPreferenceDB().getRegistrationId(mActivity);
            etMobileNumer.setText(mobileNumber);
        }

        llCirculaorLayout = (LinearLayout) view.findViewById(R.id.ll_cirucular_layout);
        llCirculaorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the wrapper layout opens the spinner's dropdown.
                spinCircular.performClick();
            }
        });

        // Strips the ".0" added in onCreateView so "100.0" shows as the currency symbol plus "
        // 100"; only that last ".0" goes, so "10.05.0" shows as "10.05".
        etAmount.setText(mActivity.getResources().getString(R.string.Rs) + " " + rechargeAmount.replaceAll("\\.0$", ""));
        circularAdaptor = new CircularAdaptor(mActivity, Utils.getCircularData(mActivity));
        spinCircular.setAdapter(circularAdaptor);
        spinCircular.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                CircularData circularData = (CircularData) parentView.getItemAtPosition(position);
                // circularID holds the ID of the most recently selected entry and stays null until
                // a selection event arrives.
                circularID = circularData.getID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        etMobileNumer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable mobilenumber) {
                // Any edit clears the gate, and only exactly 10 characters send the check. Typing
                // the tenth digit of 9876543210 sends it, while an eleventh digit leaves the flag
                // false until a response arrives.
                isCheckT24UserOrNot = false;
                if (mobilenumber.length() == 10) {
                    validateT24Number(mobilenumber.toString());
                }
            }

        });

        lLayoutContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileNumber = etMobileNumer.getText().toString();
                // Removes only the currency symbol, so the leading space written in
                // showInstandRechargeDialog stays; a blank amount counts as empty.
                String amount = etAmount.getText().toString().replace(mActivity.getResources().getString(R.string.Rs), "");

                // Checks run in order: the T24 gate, then a length above 9, then a non-blank
                // amount, and finally the login state picks the destination.
                if (isCheckT24UserOrNot) {

                    // Any length of 10 or more passes here, because the exact-10 rule only
                    // controls when the T24 check is sent.
                    if (mobileNumber.length() > 9) {

                        if (amount.trim().length() > 0) {
                            if (new SharedPreferenceDB().getlogin(mActivity)) {


                                // Logged-in users coming from the shopping screen go straight to
                                // payment with rechargeAmount, such as "100.0". The other branches
                                // pass the edited field text instead, such as " 100" once the
                                // currency symbol is removed.
                                if (SharedPreferenceDB.defaultInstance().getIsFromShoppingScreen(mActivity)) {
                                    if (SharedPreferenceDB.defaultInstance().getShoppingPromoCode(mActivity) != null) {
                                        promoCode = SharedPreferenceDB.defaultInstance().getShoppingPromoCode(mActivity);
                                    }
                                    // circularID and operatorID are sent as the fixed values
                                    // "CIR001" and "OPR000", not the spinner selection. promoCode
                                    // is whatever was last assigned, or null if it never was.
                                    mActivity.startActivity(new Intent(mActivity, PayUMoneyGateway.class).putExtra("recharge_amount", rechargeAmount).putExtra("mobile_number", mobileNumber).putExtra("circularID", "CIR001")
                                            .putExtra("operatorID", "OPR000").putExtra("promoCode", promoCode).putExtra("udf4", "TOPUP").putExtra("RechargeType", "MOBILE").putExtra("udf1", GlobalConstant.UDF1));
                                    // The log prints the fields, which can differ from the fixed
                                    // IDs actually sent.
                                    Log.v("PayUMoneyGateway", "Bundle Values 2 : " + rechargeAmount + "   " + circularID + "   " + operatorID + "   " + promoCode);
                                    dismiss();
                                } else {
                                    // Uses the same fixed IDs and extra keys as the payment
                                    // branch, but the host shows SHOP_COUPON through navigateTo
                                    // instead of starting an activity.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("recharge_amount", amount);
                                    bundle.putString("mobile_number", mobileNumber);
                                    bundle.putString("circularID", "CIR001");
                                    bundle.putString("operatorID", "OPR000");
                                    bundle.putString("udf4", "TOPUP");
                                    bundle.putString("RechargeType", "MOBILE");
                                    bundle.putString("udf1", GlobalConstant.UDF1);
                                    fragmentCommunication.navigateTo(FragmentTags.SHOP_COUPON, bundle, true);
                                    dismiss();
                                }


                            } else {
                                // Users who are not logged in open the coupon screen with the
                                // spinner's circularID; operatorID is never assigned in this class
                                // and stays null.
                                Bundle bundle = new Bundle();
                                bundle.putString("recharge_amount", amount);
                                bundle.putString("mobile_number", mobileNumber);
                                bundle.putString("circularID", circularID);
                                bundle.putString("operatorID", operatorID);
                                startActivity(new Intent(mActivity, DashboardActivity.class).putExtras(bundle).putExtra("fragment_tag", FragmentTags.SHOP_COUPON));
                                dismiss();
                            }
                        } else {
                            Toast.makeText(mActivity, "Enter Amount", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(mActivity, "Invalid MobileNumber", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // This error appears whenever the flag is false: while a check is pending,
                    // after a negative result, or after an edit that left a length other than 10.
                    etMobileNumer.setError("Please Enter T24 Number");
                }
            }
        });

        // update laguage
        updateLanguage();
    }

    /**
     * Builds the request from the stored app token and the number, and passes this fragment as the
     * callback, so the result arrives in response.
     */
    private void validateT24Number(String mobileNumber) {
        APIRequestParam apiRequestParam = new APIRequestParam();
        JSONObject jsonObject = apiRequestParam.requestT24ValidateNumber(new SharedPreferenceDB().getAppTokenKey(mActivity), mobileNumber);
        HTTPRequests.validateT24(mActivity, jsonObject, this);
    }

    @Override
    public void response(boolean isT24Number) {
        // A true result reopens the gate. A false result keeps it closed and marks the mobile
        // field with an error.
        if (isT24Number) {
            if (isT24Number) {
                isCheckT24UserOrNot = true;
            } else {
                isCheckT24UserOrNot = false;
                etMobileNumer.setError("Please Enter T24 Number");
            }
        } else {
            isCheckT24UserOrNot = false;
            etMobileNumer.setError("Please Enter T24 Number");
        }
    }
}
