/*
 * Shows the account menu: six tappable rows and a back arrow, each routed through onClick to a
 * screen named by a FragmentTags value through the host's navigateTo, or to OTPVerifyActivity when
 * a row needs a login that is missing. On view creation, intilaization loads cached balances and
 * language text from FileDB, wires the listeners, sends the account request and sets the labels.
 * myAccountResponse later swaps in fresh balances, which only the data balance row reads. onAttach
 * must run first, because the activity and callback fields it sets are used by the request, the
 * labels and the clicks.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.CircularAdaptor;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceMyAccount;
import com.talnerio.mobile.model.AccountBalanceDetailsData;
import com.talnerio.mobile.model.CircularData;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.OTPVerifyActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Account menu screen. It reads the balances from the file cache and fires a fresh account request
 * on every view creation, whose response replaces both the cache and the balances used here.
 */
public class MyAccountFragmentList extends Fragment implements View.OnClickListener, InterfaceMyAccount {

    private LinearLayout lLayoutMyProfile, lLayoutMyTransaction, lLayoutMyCouppon, lLayoutDataBalance;
    private LinearLayout lLayoutMyBalance, lLayoutAddNumber;
    private TextView tvMyProfile, tvMyTransaction, tvMyCouppons, tvDataBalance, tvMyTalkTimeBalance;
    private TextView tvViewYourDetails, tvViewYourAllTrancation, tvViewAllSelectedCoupon;
    private TextView tvViewYourDataBalance, tvViewTalkTimeBalance;
    /**
     * Set in onAttach from the host cast to DashboardActivity; used as the context for FileDB,
     * SharedPreferenceDB, the HTTP calls, toasts and intents.
     */
    Activity activity;
    View view;
    /**
     * The same host object as activity, seen through its navigation interface; all in-app moves
     * from the rows and the back arrow go through it.
     */
    FragmentCommunication fragmentCommunication;
    /**
     * Holds the balances from the cache or from the latest response; onClick reads only element 0,
     * and only for the data balance row.
     */
    ArrayList<AccountBalanceDetailsData> accountBalanceDetailsDatas;
    TextView tvTitle;
    String selectedOperator;
    /**
     * Kept between calls to updateLanguage: if a later read throws, the earlier value stays, while
     * a null result makes every label fall back to string resources.
     */
    private LanguageContent languageContent = null;


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        //Here you get the activity
        activity = (DashboardActivity) context;
        // This cast and the one above throw ClassCastException unless the host is a
        // DashboardActivity that implements FragmentCommunication, so this fragment can only be
        // attached to such an activity.
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view itself; the view
        // field must be set before intilaization, which finds every child through it.
        view = inflater.inflate(R.layout.fragment_my_account_list, container, false);
        intilaization();
        return view;
    }


    private void myAccountApiRequest() {

        APIRequestParam apiRequestParam = new APIRequestParam();
        // The request body is built from the stored registration id and customer token, in that
        // order.
        JSONObject jsonObject = apiRequestParam.requestParamMyAccount(new SharedPreferenceDB().getRegistrationId(activity),
                new SharedPreferenceDB().getCusToekn(activity));
        // Passing this as the callback is what delivers the parsed balances to myAccountResponse.
        HTTPRequests.myAccount(activity, jsonObject, this);


    }


    /**
     * Returns false at the first permission not granted and true otherwise; below Android M, or
     * with a null context or null array, nothing is checked and it returns true. For example, with
     * camera granted and a location permission denied, it returns false on the second entry; an
     * empty array returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void myAccountResponse(ArrayList<AccountBalanceDetailsData> response) {
        try {
            // The response replaces the balances used by the data balance row and the cached file.
            // A write failure is logged and the previous cache stays.
            accountBalanceDetailsDatas = response;
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_MY_ACCOUNT, response);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void intilaization() {
        try {
            // If the file is absent or unreadable, the list stays null and the data balance row
            // does nothing when tapped until the account response arrives.
            accountBalanceDetailsDatas = (ArrayList<AccountBalanceDetailsData>) FileDB.defaultInstance().readObject(activity,
                    GlobalConstant.FILE_MY_ACCOUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Intializing linear Layout
        lLayoutMyProfile = (LinearLayout) view.findViewById(R.id.llayout_profile);
        lLayoutMyTransaction = (LinearLayout) view.findViewById(R.id.llayout_transaction);
        lLayoutMyCouppon = (LinearLayout) view.findViewById(R.id.llayout_my_coupons);
        lLayoutDataBalance = (LinearLayout) view.findViewById(R.id.llayout_data_balance);
        lLayoutMyBalance = (LinearLayout) view.findViewById(R.id.llayout_my_balance);
        lLayoutAddNumber = (LinearLayout) view.findViewById(R.id.llayout_add_number);

        //Intializing Text views
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The back arrow is needed only for its listener, so it stays a local rather than a field.
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvMyProfile = (TextView) view.findViewById(R.id.tv_myprofile_text);
        tvMyTransaction = (TextView) view.findViewById(R.id.tv_mytransaction_text);
        tvMyCouppons = (TextView) view.findViewById(R.id.tv_mycoppon_text);
        tvDataBalance = (TextView) view.findViewById(R.id.tv_data_balance_text);
        tvMyTalkTimeBalance = (TextView) view.findViewById(R.id.tv_my_talk_time_balance_text);
        tvViewYourDetails = (TextView) view.findViewById(R.id.tv_view_your_details);

        tvViewYourAllTrancation = (TextView) view.findViewById(R.id.tv_view_all_transcation_made);
        tvViewAllSelectedCoupon = (TextView) view.findViewById(R.id.tv_view_all_selected_couppon);
        tvViewYourDataBalance = (TextView) view.findViewById(R.id.tv_view_your_data_balance);
        tvViewTalkTimeBalance = (TextView) view.findViewById(R.id.tv_view_your_talk_balance_remaining);

        // All six rows and the back arrow share onClick, which tells them apart by view id.
        lLayoutMyProfile.setOnClickListener(this);
        lLayoutMyTransaction.setOnClickListener(this);
        lLayoutMyCouppon.setOnClickListener(this);
        lLayoutDataBalance.setOnClickListener(this);
        lLayoutMyBalance.setOnClickListener(this);
        lLayoutAddNumber.setOnClickListener(this);
        // The request is sent before labels are set; its response touches only the cache and the
        // balance list, not the views.
        myAccountApiRequest();
        updateLanguage();
    }

    private void updateLanguage() {

        try {

            // Read again on every view creation, so a language file written since the last visit
            // shows once the view is rebuilt.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity,
                    GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            // Each label takes the cached text only when it is non-null and non-empty, and
            // otherwise the bundled string resource. For example, an empty MYPROFILE value gives
            // the my_profile resource rather than a blank label.
            if (languageContent.getMYPROFILE() != null && languageContent.getMYPROFILE().length() > 0) {
                tvMyProfile.setText(languageContent.getMYPROFILE());

            } else {
                tvMyProfile.setText(getResources().getString(R.string.my_profile));

            }
            if (languageContent.getMYTRANSACTIONS() != null && languageContent.getMYTRANSACTIONS().length() > 0) {
                tvMyTransaction.setText(languageContent.getMYTRANSACTIONS());

            } else {
                tvMyTransaction.setText(getResources().getString(R.string.my_transaction));

            }
            if (languageContent.getMyCoupons() != null && languageContent.getMyCoupons().length() > 0) {
                tvMyCouppons.setText(languageContent.getMyCoupons());

            } else {
                tvMyCouppons.setText(getResources().getString(R.string.my_coupon));

            }
            if (languageContent.getDATABALANCE() != null && languageContent.getDATABALANCE().length() > 0) {
                tvDataBalance.setText(languageContent.getDATABALANCE());

            } else {
                tvDataBalance.setText(getResources().getString(R.string.data_balance));

            }
            if (languageContent.getMYTALKTIMEBALANCE() != null && languageContent.getMYTALKTIMEBALANCE().length() > 0) {
                tvMyTalkTimeBalance.setText(languageContent.getMYTALKTIMEBALANCE());

            } else {
                tvMyTalkTimeBalance.setText(getResources().getString(R.string.mytalktimeBalance));

            }
            if (languageContent.getViewyourdetails() != null && languageContent.getViewyourdetails().length() > 0) {
                tvViewYourDetails.setText(languageContent.getViewyourdetails());

            } else {
                tvViewYourDetails.setText(getResources().getString(R.string.view_your_details));

            }
            if (languageContent.getViewalltransactionsmade() != null && languageContent.getViewalltransactionsmade().length() > 0) {
                tvViewYourAllTrancation.setText(languageContent.getViewalltransactionsmade());

            } else {
                tvViewYourAllTrancation.setText(getResources().getString(R.string.view_all_transaction_made));

            }
            if (languageContent.getViewallusedandnewCoupons() != null && languageContent.getViewallusedandnewCoupons().length() > 0) {
                tvViewAllSelectedCoupon.setText(languageContent.getViewallusedandnewCoupons());

            } else {
                tvViewAllSelectedCoupon.setText(getResources().getString(R.string.view_all_selected_couppon));

            }
            if (languageContent.getViewyourDataUsedandavailabledays() != null && languageContent.getViewyourDataUsedandavailabledays().length() > 0) {
                tvViewYourDataBalance.setText(languageContent.getViewyourDataUsedandavailabledays());

            } else {
                tvViewYourDataBalance.setText(getResources().getString(R.string.view_your_data_balance));

            }
            if (languageContent.getViewyourBalanceusedandremaining() != null && languageContent.getViewyourBalanceusedandremaining().length() > 0) {
                tvViewTalkTimeBalance.setText(languageContent.getViewyourBalanceusedandremaining());

            } else {
                tvViewTalkTimeBalance.setText(getResources().getString(R.string.view_your_balance_remaining));

            }
            if (languageContent.getMyAccount() != null && languageContent.getMyAccount().length() > 0) {
                tvTitle.setText(languageContent.getMyAccount());

            } else {
                tvTitle.setText(getResources().getString(R.string.my_account));

            }
        } else {
            // With no language content at all, all eleven labels, the title included, come from
            // string resources.
            tvMyProfile.setText(getResources().getString(R.string.my_profile));
            tvMyTransaction.setText(getResources().getString(R.string.my_transaction));

            tvMyCouppons.setText(getResources().getString(R.string.my_coupon));

            tvDataBalance.setText(getResources().getString(R.string.data_balance));

            tvMyTalkTimeBalance.setText(getResources().getString(R.string.mytalktimeBalance));

            tvTitle.setText(getResources().getString(R.string.my_account));

            tvViewTalkTimeBalance.setText(getResources().getString(R.string.view_your_balance_remaining));

            tvViewYourDataBalance.setText(getResources().getString(R.string.view_your_data_balance));

            tvViewAllSelectedCoupon.setText(getResources().getString(R.string.view_all_selected_couppon));

            tvViewYourAllTrancation.setText(getResources().getString(R.string.view_all_transaction_made));

            tvViewYourDetails.setText(getResources().getString(R.string.view_your_details));
        }

    }


    @Override
    public void onClick(View v) {
        // An id not listed here falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                // Back goes to the category screen with false as the third argument, while every
                // other row that navigates passes true.
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, new Bundle(), false);

                break;

            case R.id.llayout_profile:

                // The profile row needs a login; without one, OTP verification opens with a flag
                // marking it as launched from somewhere other than the splash screen, and without
                // the fragment_tag extra that the balance row adds.
                if (new SharedPreferenceDB().getlogin(activity)) {
                    fragmentCommunication.navigateTo(FragmentTags.PROFILE, new Bundle(), true);

                } else {
                    startActivity(new Intent(activity, OTPVerifyActivity.class).putExtra("isFromOtherthnSpashScreen", true));
                }


                break;
            case R.id.llayout_transaction:

                // Static flag on GlobalConstant: this row sets it true and the data balance row
                // sets it false, so it reflects whichever of the two was tapped last.
                GlobalConstant.isFromMyTransactions = true;
                fragmentCommunication.navigateTo(FragmentTags.TRANSACTION_ACOUNT, new Bundle(), true);


                break;

            case R.id.llayout_my_coupons:
                fragmentCommunication.navigateTo(FragmentTags.MY_COUPPON, new Bundle(), true);


                break;

            case R.id.llayout_data_balance:
                GlobalConstant.isFromMyTransactions = false;
                Bundle bundle = new Bundle();
                // Only element 0 supplies the GPRS balance, validity and remaining days. A null
                // list does nothing; an empty list makes get(0) throw IndexOutOfBoundsException,
                // which the catch logs, so again no navigation happens.
                try {
                    if (accountBalanceDetailsDatas != null && accountBalanceDetailsDatas.get(0) != null) {
                        bundle.putString("data_usage", accountBalanceDetailsDatas.get(0).getGprsBalance());
                        bundle.putString("data_valitity", accountBalanceDetailsDatas.get(0).getGprsValidity());
                        bundle.putString("data_days_left", accountBalanceDetailsDatas.get(0).getGprsRemainingDays());
                        fragmentCommunication.navigateTo(FragmentTags.DATA_USAGE, bundle, true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llayout_my_balance:

                // Same login check as the profile row, but the OTP screen also gets
                // FragmentTags.MY_ACCOUNT under fragment_tag.
                if (new SharedPreferenceDB().getlogin(activity)) {
                    fragmentCommunication.navigateTo(FragmentTags.MY_BALANCE, new Bundle(), true);

                } else {
                    startActivity(new Intent(activity, OTPVerifyActivity.class)
                            .putExtra("fragment_tag", FragmentTags.MY_ACCOUNT).putExtra("isFromOtherthnSpashScreen", true));

                }


                break;

            case R.id.llayout_add_number:
                // Opens the add-number screen with no login check and an empty bundle.
                fragmentCommunication.navigateTo(FragmentTags.ADD_NUMBER, new Bundle(), true);
                break;
            default:
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Not called anywhere in this class: the add-number row opens AddNumberFragment.
     */
    private void showAddAccountDialog() {

        final Dialog builder = new Dialog(activity);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This local view shadows the fragment's view field, so the lookups below search the
        // dialog's layout only.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_add_account, null);
        builder.setContentView(view);
        builder.show();

        final EditText etMobileNumer = (EditText) view.findViewById(R.id.et_mobile_number);
        final EditText etCardHolderName = (EditText) view.findViewById(R.id.et_name);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        TextView tvAddNew = (TextView) view.findViewById(R.id.tv_add_new);

        final Spinner spinCircular = (Spinner) view.findViewById(R.id.spin_circular);

        Utils utils = new Utils();
        // getOperatorData runs on the same Utils instance before getT24Operator supplies the
        // spinner's list.
        utils.getOperatorData();
        CircularAdaptor circularAdaptor = new CircularAdaptor(activity, utils.getT24Operator(activity));
        spinCircular.setAdapter(circularAdaptor);

        spinCircular.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                /**
                 * here  getting data from spinner when its selects
                 */
                CircularData circularData = (CircularData) parentView.getItemAtPosition(position);
                // selectedOperator holds the operator name, not an id; it stays null until the spinner
                // reports a selection and persists on the fragment between dialogs.
                selectedOperator = circularData.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // This listener sits on the dialog's root view and runs the validation below.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mobileNumber = etMobileNumer.getText().toString();
                String name = etCardHolderName.getText().toString();

                // The number needs at least ten characters and the name at least one. For example,
                // "98765" fails with a toast, while a ten-digit number with a non-empty name
                // passes. Length is the only check, so any characters count.
                if (mobileNumber.length() > 9) {

                    if (name.length() > 0) {
                        // The dialog closes before the request is sent; addAccount gets no
                        // callback, so nothing here learns the result.
                        builder.dismiss();
                        // Argument order here is customer token, then registration id, the reverse
                        // of requestParamMyAccount.
                        JSONObject jsonObject = new APIRequestParam().requestParamAddAccount(new SharedPreferenceDB().getCusToekn(activity),
                                new SharedPreferenceDB().getRegistrationId(activity), mobileNumber, selectedOperator, name);
                        HTTPRequests.addAccount(activity, jsonObject);
                    } else {
                        Toast.makeText(activity, "Enter correct parameter", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Enter correct parameter", Toast.LENGTH_SHORT).show();
                }

            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses the dialog without sending anything.
                builder.dismiss();

            }
        });


    }

}
