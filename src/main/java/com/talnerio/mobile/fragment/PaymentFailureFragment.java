/*
 * Shows the outcome of a recharge payment as a success or failure screen, chosen by the
 * "isPaymentSucess" flag in the fragment arguments. onCreateView inflates the layout, then init
 * binds the views and calls updateLanguage, which loads the stored LanguageContent and sets the
 * header title; only then does setValues fill the title, summary message and button labels. Each
 * text uses the stored phrase when it is non-empty and falls back to built-in English or a string
 * resource otherwise. The host activity, cast to FragmentCommunication once it is created, handles
 * navigation from the clicks; on failure the coupons area instead places a phone call after a
 * runtime CALL_PHONE check.
 */
package com.talnerio.mobile.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.ui.DashboardActivity;

public class PaymentFailureFragment extends Fragment implements View.OnClickListener {
    /**
     * On success this label shows the coupons text; on failure it shows the customer-care text.
     */
    private TextView tv_rechargeId, tvCallCustomberCare;
    private TextView tv_anotherRec;
    private TextView tv_rec_summary, tv_rechargeTitle;
    /**
     * Root of the inflated layout; init looks up every child view through it, so it must be set
     * first.
     */
    private View view;
    private Bundle bundle;
    /**
     * Stays false when there are no arguments or the key is absent, because Bundle.getBoolean
     * returns false for a missing key; the screen then shows failure.
     */
    private boolean isPaymentSucess;
    private TextView tv_rechargeAmount;
    private ImageView iv_back_rs;
    private LinearLayout ll_myCoupons;
    private ImageView iv_recharge;
    TextView tvTitle;
    /**
     * Set in onCreateView before init, because init and updateLanguage read assets and files
     * through it.
     */
    Activity activity;
    private Typeface tfHeaderTitle;
    private LanguageContent languageContent;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_payu_recharge_summary, container, false);
        // Must come before init, which dereferences activity for the font asset and the language
        // file.
        activity = getActivity();
        init();
        setValues();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException unless the host is a DashboardActivity, and the next line also
        // needs it to implement FragmentCommunication.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    /**
     * Null until onActivityCreated; onClick relies on it being set by the time the user can tap.
     */
    private FragmentCommunication fragmentCommunication;

    private void init() {
        // Kept in a field so setValues can read the name, amount and recharge id later.
        bundle = getArguments();
        if (bundle != null) {
            isPaymentSucess = bundle.getBoolean("isPaymentSucess");
        }
        tv_rechargeId = (TextView) view.findViewById(R.id.rechargeId);
        tv_rechargeAmount = (TextView) view.findViewById(R.id.rechargeAmount);
        tv_rechargeTitle = (TextView) view.findViewById(R.id.recharge_title);
        tv_rec_summary = (TextView) view.findViewById(R.id.rec_summary);
        iv_recharge = (ImageView) view.findViewById(R.id.rec_sf_bg);
        tvCallCustomberCare = (TextView) view.findViewById(R.id.tv_call_customer_care);
        tv_anotherRec = (TextView) view.findViewById(R.id.doAnotherRec);
        ll_myCoupons = (LinearLayout) view.findViewById(R.id.myCouponLay);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        // The back arrow, the make-another label and the coupons layout all route to the same
        // onClick, which tells them apart by view id.
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
        iv_header.setVisibility(View.GONE);
        // The font file name is resolved against the app's assets folder; a missing file makes
        // createFromAsset throw.
        tfHeaderTitle = Typeface.createFromAsset(activity.getAssets(), "fonts/myriadpro_boldcondIt.otf");
        tv_anotherRec.setOnClickListener(this);
        ll_myCoupons.setOnClickListener(this);
        // Runs last in init, after tvTitle is bound, and leaves languageContent loaded for
        // setValues, which onCreateView calls next.
        updateLanguage();
    }

    private void setValues() {
        Resources res = getResources();
        String message = null;
        if (bundle != null) {
            // Success path: labels point to transactions and coupons, and the image keeps whatever
            // the layout defines.
            if (isPaymentSucess) {
                if (languageContent != null) {
                    // Both the make-another and the coupons texts must be non-empty to be used.
                    if (languageContent.getMakeanotherrecharge() != null && languageContent.getMakeanotherrecharge().length() > 0 && languageContent.getMYCOUPONS() != null && languageContent.getMYCOUPONS().length() > 0) {
                        tv_anotherRec.setText(languageContent.getMakeanotherrecharge());
                        tvCallCustomberCare.setText(languageContent.getMYCOUPONS());
                    } else {
                        tv_anotherRec.setText("Make another recharge ");
                        tvCallCustomberCare.setText(getResources().getString(R.string.my_coupon));
                    }

                    if (languageContent.getYourpaymentfort24recharge() != null && languageContent.getYourpaymentfort24recharge().length() > 0 && languageContent.getSuccessful().length() > 0) {
                        // Joins stored phrases with the arguments, e.g. name "Asha", amount "50",
                        // id "R1" gives "<hey> Asha", then "<payment phrase> 50 <successful>",
                        // then "<transaction no> R1" on three lines.
                        message = languageContent.getHey() + " " + bundle.getString("name") + "\n" + languageContent.getYourpaymentfort24recharge() + " " + bundle.getString("amount") + " " + languageContent.getSuccessful() + "\n" + languageContent.getYourtransactionno() + " " + bundle.getString("recharge_id");
                    } else {

                        // Fills the resource's format placeholders with name, amount and
                        // recharge_id, in that order.
                        message = String.format(res.getString(R.string.payment_sucess_message), bundle.getString("name"), bundle.getString("amount"), bundle.getString("recharge_id"));
                    }

                    if (languageContent.getRechargeSucessful() != null && languageContent.getRechargeSucessful().length() > 0) {
                        tv_rechargeTitle.setText(languageContent.getRechargeSucessful());
                    } else {
                        tv_rechargeTitle.setText("Recharge Sucessful");
                    }


                    // Overwrites the make-another text set above, so on success the button reads
                    // as transactions, matching the TRANSACTION_ACOUNT navigation in onClick.
                    if (languageContent.getMYTRANSACTIONS() != null && languageContent.getMYTRANSACTIONS().length() > 0) {
                        tv_anotherRec.setText(languageContent.getMYTRANSACTIONS());
                    } else {
                        tv_anotherRec.setText("My transaction ");
                    }

                } else {
                    // Replaced by "My transaction " four lines below, which is the text that
                    // remains.
                    tv_anotherRec.setText("Make another recharge ");
                    tvCallCustomberCare.setText(getResources().getString(R.string.my_coupon));
                    message = String.format(res.getString(R.string.payment_sucess_message), bundle.getString("name"), bundle.getString("amount"), bundle.getString("recharge_id"));
                    tv_rechargeTitle.setText("Recharge Sucessful");
                    tv_anotherRec.setText("My transaction ");
                }
                tv_rechargeId.setText(message);
            } else {
                // Failure path: the button offers another recharge and the coupons area offers
                // customer care, matching the TARIFF_PLAN and phone-call actions in onClick.
                if (languageContent != null) {

                    if (languageContent.getMakeanotherrecharge() != null && languageContent.getMakeanotherrecharge().length() > 0) {
                        tv_anotherRec.setText(languageContent.getMakeanotherrecharge());
                        tvCallCustomberCare.setText(languageContent.getContactCustomerCare());
                    } else {
                        tv_anotherRec.setText("Make another recharge ");
                        tvCallCustomberCare.setText(getResources().getString(R.string.call_customber_care));
                    }

                    if (languageContent.getYourpaymentfort24recharge() != null && languageContent.getYourpaymentfort24recharge().length() > 0 && languageContent.getSuccessful().length() > 0) {
                        // Same three-line layout as the success message, but with the unsuccessful
                        // phrase after the amount.
                        message = languageContent.getHey() + " " + bundle.getString("name") + "\n" + languageContent.getYourpaymentfort24recharge() + " " + bundle.getString("amount") + " " + languageContent.getIsUnsuccessful() + "\n" + languageContent.getYourtransactionno() + " " + bundle.getString("recharge_id");
                    } else {
                        message = String.format(res.getString(R.string.payment_failure_message), bundle.getString("name"), bundle.getString("amount"), bundle.getString("recharge_id"));
                    }
                    if (languageContent.getRechargefailure() != null && languageContent.getRechargefailure().length() > 0) {
                        tv_rechargeTitle.setText(languageContent.getRechargefailure());
                    } else {
                        tv_rechargeTitle.setText(getResources().getString(R.string.recharge_failed));
                    }

                } else {
                    tv_anotherRec.setText("Make another recharge ");

                    tvCallCustomberCare.setText(getResources().getString(R.string.call_customber_care));
                    tv_rechargeTitle.setText(getResources().getString(R.string.recharge_failed));
                    message = String.format(res.getString(R.string.payment_failure_message), bundle.getString("name"), bundle.getString("amount"), bundle.getString("recharge_id"));

                }

                tv_rechargeId.setText(message);
                // Swaps in the failure image; the success branch never sets one.
                iv_recharge.setImageResource(R.drawable.recharge_fail);
            }
        } else {
            // No arguments: an empty bundle, whose missing values read as "null" in the summary.
            bundle = new Bundle();
            // Without arguments the screen is treated as a failure, like isPaymentSucess being
            // false.
            iv_recharge.setImageResource(R.drawable.recharge_fail);
            if (languageContent != null) {
                // As above: both texts must be non-empty to be used.
                if (languageContent.getMakeanotherrecharge() != null && languageContent.getMakeanotherrecharge().length() > 0 && languageContent.getContactCustomerCare() != null && languageContent.getContactCustomerCare().length() > 0) {
                    tv_anotherRec.setText(languageContent.getMakeanotherrecharge());
                    tvCallCustomberCare.setText(languageContent.getContactCustomerCare());
                } else {
                    tv_anotherRec.setText("Make another recharge ");
                    tvCallCustomberCare.setText(getResources().getString(R.string.call_customber_care));

                }
                if (languageContent.getYourpaymentfort24recharge() != null && languageContent.getYourpaymentfort24recharge().length() > 0 && languageContent.getSuccessful().length() > 0) {
                    message = languageContent.getHey() + " " + bundle.getString("name") + "\n" + languageContent.getYourpaymentfort24recharge() + " " + bundle.getString("amount") + " " + languageContent.getIsUnsuccessful() + "\n" + languageContent.getYourtransactionno() + " " + bundle.getString("recharge_id");
                } else {
                    message = String.format(res.getString(R.string.payment_failure_message), bundle.getString("name"), bundle.getString("amount"), bundle.getString("recharge_id"));
                }
                if (languageContent.getRechargefailure() != null && languageContent.getRechargefailure().length() > 0) {
                    tv_rechargeTitle.setText(languageContent.getRechargefailure());
                } else {
                    tv_rechargeTitle.setText(getResources().getString(R.string.recharge_failed));
                }
                tv_rechargeId.setText(message);
            } else {
                tv_anotherRec.setText("Make another recharge ");
                tvCallCustomberCare.setText(getResources().getString(R.string.call_customber_care));
                tv_rechargeTitle.setText(getResources().getString(R.string.recharge_failed));
                // message is still null on this path, since no summary text is built when both
                // arguments and language content are missing.
                tv_rechargeId.setText(message);
            }

        }

    }

    private void updateLanguage() {
        try {
            // Any read or cast error is only logged; languageContent then stays null and every
            // text falls back to its default.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            // The stored titles are used only when both are non-empty.
            if (languageContent.getPaymentSuccessful() != null && languageContent.getPaymentSuccessful().length() > 0 && languageContent.getPaymentFailure() != null && languageContent.getPaymentFailure().length() > 0) {
                // The title follows the payment flag read from the arguments in init just before
                // this call.
                if (isPaymentSucess) {
                    tvTitle.setText(languageContent.getPaymentSuccessful());
                } else {
                    tvTitle.setText(languageContent.getPaymentFailure());
                }
            } else {
                if (isPaymentSucess) {
                    tvTitle.setText("Payment Sucessful");
                } else {
                    tvTitle.setText("Payment failure");
                }
            }
        } else {
            if (isPaymentSucess) {
                tvTitle.setText("Payment Sucessful");
            } else {
                tvTitle.setText("Payment failure");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in init reach here; other ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.iv_back:
                // Back always goes to the category screen with no arguments, whatever the payment
                // outcome.
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, true);
                break;
            case R.id.doAnotherRec:
                if (isPaymentSucess) {
                    Bundle bundle1 = new Bundle();
                    // An empty Bundle is passed rather than null; the target screens get no extra
                    // data either way.
                    fragmentCommunication.navigateTo(FragmentTags.TRANSACTION_ACOUNT, bundle1, true);
                } else {
                    Bundle bundle1 = new Bundle();
                    fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle1, true);
                }

                break;
            case R.id.myCouponLay:
                if (isPaymentSucess)
                {
                    Bundle bundle1 = new Bundle();
                    fragmentCommunication.navigateTo(FragmentTags.MY_COUPPON, bundle1, true);
                }
                else
                {
                    // On failure the coupons area acts as a customer-care call button, matching
                    // its label from setValues.
                    makePhoneCall();
                }

                break;
        }
    }

    public void makePhoneCall() {
        //real phone call
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Requested through the fragment, so the answer arrives in this fragment's
            // onRequestPermissionsResult with the same request code.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // An empty result array means the request was cancelled; only an explicit grant of
                // the first permission places the call.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
            }
        }
    }

    /**
     * Ties the CALL_PHONE request in makePhoneCall to its result; no other request code is
     * handled.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    private void callPhone() {
        // ACTION_CALL dials immediately without showing the dialer first, which is why CALL_PHONE
        // is required.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + "55555"));

        // Checked again here because callPhone is also reached from the permission callback;
        // without the grant nothing starts.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        }
    }
}
