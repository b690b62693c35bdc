/*
 * Logs a user into one of two card programs and, on success, fetches and caches the account's card
 * details and transaction history before opening the BBPC home screen. The argument flags choose
 * the endpoint and request builder in onClick. The login reply lands in paymentLoginResponse,
 * which requests card details; that reply in carddetailsResponse requests transaction details, and
 * that reply in transactionDetailsResponse ends the chain. One progress dialog spans the whole
 * chain: it is shown on the login click and dismissed at a failure branch or at the final step.
 * Each step's result is written to its own file through FileDB.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InferfaceSmsResponse;
import com.talnerio.mobile.interfaces.InterfaceBBPCCardDetails;
import com.talnerio.mobile.interfaces.InterfacePaymentLogin;
import com.talnerio.mobile.interfaces.InterfaceTransactionDetails;
import com.talnerio.mobile.model.CardDetails;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Payment;
import com.talnerio.mobile.model.PaymentTransactionDetails;
import com.talnerio.mobile.network.APIConstans;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import org.json.JSONObject;

public class BBPCLoginFragment extends Fragment implements View.OnClickListener, InterfacePaymentLogin, InferfaceSmsResponse, InterfaceBBPCCardDetails, InterfaceTransactionDetails {

    private EditText etCardNumber;
    private EditText etPassword;
    private TextView tvProfitClubTitle, tvWelcome, tvLogin, tvTitle;
    /**
     * Shown when a login request starts and kept open across the three chained requests; each
     * terminal branch of the callbacks dismisses it.
     */
    private ProgressDialog progressDialog;
    private FragmentCommunication fragmentCommunication;
    private ImageView ivBack;
    /**
     * Set from the fragment arguments. When both are true the BBC login is used, and when neither
     * is, the login click sends nothing.
     */
    private boolean mIsBBCLogin, mIsFGSCLogin;
    private Activity activity;
    private Toolbar toolbar;
    private LanguageContent languageContent = null;

    /**
     * The host must be a DashboardActivity that also implements FragmentCommunication, otherwise
     * one of these casts throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    /**
     * Root view inflated in onCreateView; initialization looks up every widget from it, so it must
     * be set first.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_bbpc_login, container, false);
        activity = getActivity();
        initialization();
        return view;
    }

    private void initialization() {

        // Missing arguments leave both login flags false, which disables the login button's
        // request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsBBCLogin = bundle.getBoolean("BBCLogin");
            mIsFGSCLogin = bundle.getBoolean("FGSCLogin");
        }

        etCardNumber = (EditText) view.findViewById(R.id.et_cardnumber);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        progressDialog = new Utils().progressBar(activity);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvProfitClubTitle = (TextView) view.findViewById(R.id.tv_bbpc_title);
        tvWelcome = (TextView) view.findViewById(R.id.tv_welcome_to_bbpcclub);

        tvProfitClubTitle = (TextView) view.findViewById(R.id.tv_bbpc_title);
        tvWelcome = (TextView) view.findViewById(R.id.tv_welcome_to_bbpcclub);

        tvLogin = (TextView) view.findViewById(R.id.tv_login);

        tvLogin.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_shopping_cart);
        if (bundle != null) {
            mIsBBCLogin = bundle.getBoolean("BBCLogin");
            mIsFGSCLogin = bundle.getBoolean("FGSCLogin");
        }

        ivHeader.setVisibility(View.GONE);
        updateLanguage();
    }

    /**
     * Each label takes its text from the cached language file when that entry is non-null and
     * non-empty, and from string resources otherwise. A failed read is only logged and leaves
     * languageContent null, so every label falls back.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            if (languageContent.getBBPROFITCLUB() != null && languageContent.getBBPROFITCLUB().length() > 0)
            {
                tvProfitClubTitle.setText(languageContent.getBBPROFITCLUB());
                tvTitle.setText(languageContent.getBBPROFITCLUB());
            }
            else
                {
                tvProfitClubTitle.setText(getResources().getString(R.string.bbpc_profit_club));
                tvTitle.setText("BBProfit Club");

            }
            if (languageContent.getWelcometoBBprofitclub() != null && languageContent.getWelcometoBBprofitclub().length() > 0) {
                tvWelcome.setText(languageContent.getWelcometoBBprofitclub());
            } else {
                tvWelcome.setText(getResources().getString(R.string.welcome_to_bbpc));
            }
            if (languageContent.getEnterCardNumber() != null && languageContent.getEnterCardNumber().length() > 0) {
                etCardNumber.setHint(languageContent.getEnterCardNumber());
            } else {
                etCardNumber.setHint(getResources().getString(R.string.enter_card_number));
            }
            if (languageContent.getEnterPassword() != null && languageContent.getEnterPassword().length() > 0)
            {
                etPassword.setHint(languageContent.getEnterPassword());
            }else
                {
                etPassword.setHint(getResources().getString(R.string.password));
            }
            if (languageContent.getLogin() != null && languageContent.getLogin().length() > 0) {
                tvLogin.setHint(languageContent.getLogin());
            } else {
                tvLogin.setHint(getResources().getString(R.string.login));
            }
        } else {
            tvProfitClubTitle.setText(getResources().getString(R.string.bbpc_profit_club));
            tvWelcome.setText(getResources().getString(R.string.welcome_to_bbpc));

            etCardNumber.setHint(getResources().getString(R.string.enter_card_number));
            etPassword.setHint(getResources().getString(R.string.password));
            tvLogin.setHint(getResources().getString(R.string.login));
            tvTitle.setText("BBProfit Club");

        }
    }

    /**
     * A login click reads both fields as typed, with no validation, and posts them to the endpoint
     * chosen by the login flags; the back icon returns to the category screen with an empty
     * bundle.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_login:

                String cardNumber = etCardNumber.getText().toString();
                String passworkd = etPassword.getText().toString();

                JSONObject jsonObject = null;

                String url = null;

                // BBC takes priority: with both flags true only this branch runs. The dialog is
                // shown before the request so it covers the whole chain.
                if (mIsBBCLogin) {

                    progressDialog.show();
                    url = APIConstans.BBPC_LOGIN;

                    jsonObject = new APIRequestParam().requestParamBBCPPaymentLogin(cardNumber, passworkd);

                } else if (mIsFGSCLogin) {

                    progressDialog.show();
                    url = APIConstans.FGSC_LOGIN;

                    jsonObject = new APIRequestParam().requestParamFGSFPaymentLogin(cardNumber, passworkd);
                }

                // Both stay null when neither flag is set, so nothing is sent and no dialog was
                // shown.
                if (jsonObject != null && url != null) {

                    // This fragment is passed as the InterfacePaymentLogin listener, whose
                    // paymentLoginResponse handles the reply.
                    HTTPRequests.paymentLogin(activity, this, jsonObject, url);

                }

                break;

            case R.id.iv_back:  //back click

                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, new Bundle(), false);

                break;
        }
    }

    /**
     * First callback of the chain. A successful login with data stores the response, a fresh
     * random number and the account id, then requests card details with the dialog still open. A
     * success without data or a failed login ends the chain with a toast and dismisses the dialog.
     */
    @Override
    public void paymentLoginResponse(Payment response) {
        if (response.getIsSuccessful()) {
            // The login flag is saved as true before the data check, so it stays true even on the
            // No data found branch.
            SharedPreferenceDB.defaultInstance().saveBBPCLogin(getActivity(), true);
            if (response.getData() != null) {
                Log.d("login response", "Json Res Interface " + response.getData().getId());
                try {
                    // A failed write is only logged; the chain continues.
                    FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_BBPC_ACCOUNT, response);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new random number is generated and saved on each successful login.
                int rendomNumber = new Utils().getRendomNumber();

                new SharedPreferenceDB().saveRendomNumber(activity, rendomNumber);
                new SharedPreferenceDB().saveBBPCId(activity, response.getData().getId());
                // Passing this fragment as the InterfaceBBPCCardDetails listener routes the reply
                // to carddetailsResponse.
                HTTPRequests.getBBCCardDetails(activity, this);

            } else {

                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

        } else {
            Toast.makeText(activity, "Invalid Login", Toast.LENGTH_SHORT).show();
            SharedPreferenceDB.defaultInstance().saveBBPCLogin(getActivity(), false);
            progressDialog.dismiss();
        }
    }

    @Override
    public void smsResponse(String response) {

    }

    /**
     * Second step: on success the card details are cached and the transaction request follows,
     * keeping the dialog open. On failure the server's message is toasted and the dialog closes,
     * ending the chain before any navigation.
     */
    @Override
    public void carddetailsResponse(CardDetails response) {

        if (response.getIsSuccessful()) {

            try {
                FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_BBPC_CARD_DETAILS, response);
            } catch (
                    Exception e)

            {
                e.printStackTrace();
            }

            HTTPRequests.getTransactionDetails(activity, this);

        } else {
            Toast.makeText(activity, response.getMsgDesc(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    /**
     * Final step: dismisses the dialog, caches the response and opens the BBPC home screen without
     * checking the response's success flag, so any reply that reaches here leads to navigation.
     */
    @Override
    public void transactionDetailsResponse(PaymentTransactionDetails response) {
        progressDialog.dismiss();
        try {
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_BBPC_TRANSACTION_HISTORY, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentCommunication.navigateTo(FragmentTags.BBPC_HOME, new Bundle(), false);
    }
}
