/*
 * Shows the account screen. It takes name, birth date and email from a cached Payment record, and
 * card balance, monthly balance, registration date and top-up expiry date from a cached
 * CardDetails record, each beside a label. onCreateView inflates the layout and calls initilation.
 * That method binds the views, wires the back and logout taps, reads both records through FileDB
 * and fills the values, then calls updateLanguage to set the labels from cached LanguageContent,
 * falling back to string resources. onAttach casts the host to DashboardActivity and to
 * FragmentCommunication, so any other host throws ClassCastException. Back returns to the profit
 * club home, and logout stores a false login flag before moving to the category screen.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.CardDetails;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Payment;
import com.talnerio.mobile.ui.DashboardActivity;

public class BBPCAccountFragment extends Fragment implements View.OnClickListener {

    /**
     * Used as the Context for every FileDB read. It is set in onAttach and set again from
     * getActivity() in onCreateView.
     */
    private Activity mActivity;
    View view;
    private FragmentCommunication fragmentCommunication;
    Payment payment;
    CardDetails cardDetails;

    private TextView mTvFirstName, mTvLastName, mTvDOB, mTvEmailId, mTvCardBalance, mTvMonthlyBalance,
            mTvRegistrationDate, mTvTopUpExpiryDate;

    private TextView mTvFirstNameText, mTvLastNameText, mTvDOBText, mTvEmailIdText, mTvCardBalanceText,
            mTvMonthlyBalanceText, mTvRegistrationDateText, mTvTopUpExpiryDateText;

    /**
     * Starts null, so updateLanguage takes its fallback branch when the language file cannot be
     * read on the first call.
     */
    private LanguageContent languageContent = null;
    private TextView mTvLogOut;
    LinearLayout layoutLogout;
    TextView tvTitle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast checks the host type. The value stored here is replaced in onCreateView.
        mActivity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bbpc_my_account, container, false);
        mActivity = getActivity();
        initilation();
        return view;
    }

    /**
     * Needs the inflated view field, because every lookup goes through it. Values are filled
     * before labels, and updateLanguage sits outside the try, so labels are set even when the
     * account records fail to load.
     */
    private void initilation() {
        //----- TextView Initilation Data Field----------
        mTvFirstName = (TextView) view.findViewById(R.id.tv_firstName);
        mTvLastName = (TextView) view.findViewById(R.id.tv_lastname);
        mTvDOB = (TextView) view.findViewById(R.id.tv_dob);
        mTvEmailId = (TextView) view.findViewById(R.id.tv_email);
        mTvCardBalance = (TextView) view.findViewById(R.id.tv_card_balance);
        mTvMonthlyBalance = (TextView) view.findViewById(R.id.tv_monthly_balace);
        mTvRegistrationDate = (TextView) view.findViewById(R.id.tv_registration_date);
        mTvTopUpExpiryDate = (TextView) view.findViewById(R.id.tv_top_up_expire_date);


        //----- TextView Initilation Text Field----------
        mTvFirstNameText = (TextView) view.findViewById(R.id.tv_firstName_text);
        mTvLastNameText = (TextView) view.findViewById(R.id.tv_lastname_text);
        mTvDOBText = (TextView) view.findViewById(R.id.tv_dob_text);
        mTvEmailIdText = (TextView) view.findViewById(R.id.tv_email_text);
        mTvCardBalanceText = (TextView) view.findViewById(R.id.tv_card_balance_text);
        mTvMonthlyBalanceText = (TextView) view.findViewById(R.id.tv_monthly_balace_text);
        mTvRegistrationDateText = (TextView) view.findViewById(R.id.tv_registration_date_text);
        mTvTopUpExpiryDateText = (TextView) view.findViewById(R.id.tv_top_up_expire_date_text);
        mTvLogOut = (TextView) view.findViewById(R.id.tv_log_out_text);

        layoutLogout = (LinearLayout) view.findViewById(R.id.tv_log_out);
        // The click target is this container, not the inner text view, which is why onClick
        // matches R.id.tv_log_out.
        layoutLogout.setOnClickListener(this);

        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        ImageView mIvHeader = (ImageView) view.findViewById(R.id.iv_header);
        mIvHeader.setBackgroundResource(R.drawable.ic_male);


        // Both reads and the fill share one try. If either file is missing or unreadable, or a
        // record has no data, the exception is logged and the remaining value fields keep their
        // layout text. Any fields already set stay set.
        try {
            payment = (Payment) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_BBPC_ACCOUNT);
            cardDetails = (CardDetails) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_BBPC_CARD_DETAILS);
            updateAccountDetails(payment, cardDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateLanguage();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back passes a null bundle. Logout passes an empty Bundle instead.
                fragmentCommunication.navigateTo(FragmentTags.BBPC_HOME, null, false);
                break;

            case R.id.tv_log_out:
                // The flag is written before navigation, so it is already false by the time the
                // category screen is requested.
                SharedPreferenceDB.defaultInstance().saveBBPCLogin(getActivity(), false);
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, new Bundle(), false);
                break;
        }
    }


    /**
     * Each value is copied only when it is non-null, so a null field leaves that view's layout
     * text in place. A null record or a null getData() throws NullPointerException, which the
     * caller's try catches. Payment fields are filled first, so with cardDetails null the name,
     * birth date and email are still shown and the card fields are not.
     */
    private void updateAccountDetails(Payment response, CardDetails cardDetails) {
        if (response.getData().getfName() != null) {
            mTvFirstName.setText(response.getData().getfName());
        }
        if (response.getData().getLastName() != null) {
            mTvLastName.setText(response.getData().getLastName());
        }
        if (response.getData().getCustDOB() != null) {
            mTvDOB.setText(response.getData().getCustDOB());
        }
        if (response.getData().getCustEmail() != null) {
            mTvEmailId.setText(response.getData().getCustEmail());
        }
        if (cardDetails.getData().getCardBalance() != null) {
            mTvCardBalance.setText(cardDetails.getData().getCardBalance());
        }
        if (cardDetails.getData().getMonthlyAvalBal() != null) {
            mTvMonthlyBalance.setText(cardDetails.getData().getMonthlyAvalBal());
        }
        if (cardDetails.getData().getRegistrationDate() != null) {
            mTvRegistrationDate.setText(cardDetails.getData().getRegistrationDate());
        }
        if (cardDetails.getData().getTopupExpireDate() != null) {
            mTvTopUpExpiryDate.setText(cardDetails.getData().getTopupExpireDate());
        }


    }

    /**
     * For each label, cached text wins only when it is non-null and non-empty; otherwise the
     * string resource is used. For example, getEmailID() returning "" sets R.string.email_id.
     */
    private void updateLanguage() {
        try {
            // On failure the field keeps its previous value (null on the first call), which
            // decides the branch below.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if (languageContent.getEmailID() != null && languageContent.getEmailID().length() > 0) {
                mTvEmailIdText.setText(languageContent.getEmailID());
            } else {
                mTvEmailIdText.setText(getResources().getString(R.string.email_id));
            }
            if (languageContent.getDateofBirth() != null && languageContent.getDateofBirth().length() > 0) {
                mTvDOBText.setText(languageContent.getDateofBirth());
            } else {
                mTvDOBText.setText(getResources().getString(R.string.date_of_birth));
            }
            if (languageContent.getFirstName() != null && languageContent.getFirstName().length() > 0) {
                mTvFirstNameText.setText(languageContent.getFirstName());
            } else {
                mTvFirstNameText.setText(getResources().getString(R.string.first_name));
            }
            if (languageContent.getLastName() != null && languageContent.getLastName().length() > 0) {
                mTvLastNameText.setText(languageContent.getLastName());
            } else {
                mTvLastNameText.setText(getResources().getString(R.string.last_name));
            }
            if (languageContent.getCardBalance() != null && languageContent.getCardBalance().length() > 0) {
                mTvCardBalanceText.setText(languageContent.getCardBalance());
            } else {
                mTvCardBalanceText.setText(getResources().getString(R.string.card_balance));
            }
            if (languageContent.getMonthlyBalance() != null && languageContent.getMonthlyBalance().length() > 0) {
                mTvMonthlyBalanceText.setText(languageContent.getMonthlyBalance());
            } else {
                mTvMonthlyBalanceText.setText(getResources().getString(R.string.monthly_balance));
            }
            if (languageContent.getRegistrationDate() != null && languageContent.getRegistrationDate().length() > 0) {
                mTvRegistrationDateText.setText(languageContent.getRegistrationDate());
            } else {
                mTvRegistrationDateText.setText(getResources().getString(R.string.registration_data));
            }

            if (languageContent.getTopupExpiryDate() != null && languageContent.getTopupExpiryDate().length() > 0) {
                mTvTopUpExpiryDateText.setText(languageContent.getTopupExpiryDate());
            } else {
                mTvTopUpExpiryDateText.setText(getResources().getString(R.string.top_up_expiry_date));
            }
            if (languageContent.getLogOut() != null && languageContent.getLogOut().length() > 0) {
                mTvLogOut.setText(languageContent.getLogOut());
            } else {
                mTvLogOut.setText(getResources().getString(R.string.log_out));
            }
            if (languageContent.getMYACCOUNTS() != null && languageContent.getMYACCOUNTS().length() > 0) {
                tvTitle.setText(languageContent.getMYACCOUNTS());
            } else {
                tvTitle.setText(getResources().getString(R.string.my_account));
            }

        } else {
            // Sets seven of the ten labels. The first name, monthly balance and registration date
            // labels keep the text from the layout.
            tvTitle.setText(getResources().getString(R.string.my_account));
            mTvLogOut.setText(getResources().getString(R.string.log_out));
            mTvTopUpExpiryDateText.setText(getResources().getString(R.string.top_up_expiry_date));
            mTvCardBalanceText.setText(getResources().getString(R.string.card_balance));
            mTvLastNameText.setText(getResources().getString(R.string.last_name));
            mTvDOBText.setText(getResources().getString(R.string.date_of_birth));
            mTvEmailIdText.setText(getResources().getString(R.string.email_id));
        }
    }
}
