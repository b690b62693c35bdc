/*
 * Shows the paid and free account balances with their validity lines, drawing first from the
 * FileDB cache and then from a network reply. onCreateView calls initialization, which looks up
 * the views, sets the labels through updateLanguage and then calls fetchData. fetchData draws the
 * cached list at once and sends the request. The reply comes back to myAccountResponse, which
 * overwrites the cache and redraws. Both paths end in displayBalanceInformation, which reads only
 * the first list entry, and languageContent has to be loaded before that runs because it also
 * shapes the validity text.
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
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceMyAccount;
import com.talnerio.mobile.model.AccountBalanceDetailsData;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyBalanceFragment extends Fragment implements InterfaceMyAccount,View.OnClickListener{
    TextView tvPaidBalance,tvFreeBalance;
    View view;
    FragmentCommunication fragmentCommunication;
    TextView tvPaidValidity;
    TextView tvFreeValidity,btnRechargeNow;
    /**
     * Created empty in initialization and handed unchanged to the tariff plan screen when recharge
     * is tapped.
     */
    private Bundle bundle;
    private TextView tvReChargeNow;
    private TextView tvFreeBalanceText,tvPaidBalanceText;
    /**
     * Null until updateLanguage reads the cache, and stays null when that read fails, which sends
     * displayBalanceInformation to its English validity text.
     */
    private LanguageContent languageContent = null;
    private TextView tvTitle;

    ImageView ivBack;
    Activity activity;
    /**
     * Holds the list last read from the cache; the network reply is drawn from its own argument
     * and does not update this field.
     */
    ArrayList<AccountBalanceDetailsData> accountBalanceDetailsDatas;



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Returns to the account screen with no bundle.
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, null, false);

                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to DashboardActivity: attaching it to any other activity
        // throws ClassCastException.
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }
    /**
     * Each label follows one rule: the translated string when it is non-null and has at least one
     * character, otherwise the bundled string resource. For example, a getPaidBalance of "" falls
     * through to R.string.paid_balance, the same as null would. With no cached language file,
     * every label takes its resource.
     */
    private void updateLanguage() {
        try {
            // A missing or unreadable file is logged and leaves languageContent as it was, which
            // is null on first use.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if(languageContent.getMyBalance()!=null)
            {
                if(languageContent.getMyBalance().length()>0)
                {
                    tvTitle.setText(languageContent.getMyBalance());
                }
                else
                {
                    tvTitle.setText(getResources().getString(R.string.my_balance));
                }
            }
            else
            {
                tvTitle.setText(getResources().getString(R.string.my_balance));;
            }




            if(languageContent.getPaidBalance()!=null)
            {
                if(languageContent.getPaidBalance().length()>0)
                {
                    tvPaidBalanceText.setText(languageContent.getPaidBalance());
                }
                else
                {
                    tvPaidBalanceText.setText(getResources().getString(R.string.paid_balance));
                }
            }
            else
            {
                tvPaidBalanceText.setText(getResources().getString(R.string.paid_balance));
            }

            if(languageContent.getFreeBalance()!=null)
            {
                if(languageContent.getFreeBalance().length()>0)
                {
                    tvFreeBalanceText.setText(languageContent.getFreeBalance());
                }
                else
                {
                    tvFreeBalanceText.setText(getResources().getString(R.string.free_balance));
                }
            }
            else
            {
                tvFreeBalanceText.setText(getResources().getString(R.string.free_balance));
            }

            if(languageContent.getRechargeNow()!=null)
            {
                if(languageContent.getRechargeNow().length()>0)
                {
                    btnRechargeNow.setText(languageContent.getRechargeNow());
                }
                else
                {
                    btnRechargeNow.setText(getResources().getString(R.string.recharge_now));
                }
            }
            else
            {
                btnRechargeNow.setText(getResources().getString(R.string.recharge_now));
            }
       }
        else
        {
            // No language file, so all four labels use their bundled resources.
            btnRechargeNow.setText(getResources().getString(R.string.recharge_now));
            tvFreeBalanceText.setText(getResources().getString(R.string.free_balance));
            tvPaidBalanceText.setText(getResources().getString(R.string.paid_balance));
            tvTitle.setText(getResources().getString(R.string.my_balance));

        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_account, container, false);
        // getActivity returns the host already stored by onAttach, so this only refreshes the same
        // reference.
        activity = getActivity();
        initialization();
        return view;
    }

    /**
     * Order matters: every view must be looked up before fetchData, because a cached balance is
     * drawn at once. updateLanguage runs before fetchData, so the validity lines from the cache use
     * the loaded languageContent, or English when there is none.
     */
    private void initialization() {
        bundle=new Bundle();
        fragmentCommunication = (FragmentCommunication) activity;
        tvPaidBalance = (TextView) view.findViewById(R.id.tv_paid_amount);
        tvFreeBalance = (TextView) view.findViewById(R.id.tv_free_amount);
        tvPaidValidity= (TextView) view.findViewById(R.id.tv_paid_validity);
        tvFreeValidity = (TextView) view.findViewById(R.id.tv_free_validity);
        tvFreeBalanceText = (TextView) view.findViewById(R.id.tv_free_balance_text);
        tvPaidBalanceText = (TextView) view.findViewById(R.id.tv_paid_balance_text);
        tvTitle= (TextView) view.findViewById(R.id.tv_title);
        // Gives the title a default before updateLanguage may replace it.
        tvTitle.setText(getResources().getString(R.string.my_balance));
        ImageView ivHeader  =(ImageView)this.view.findViewById(R.id.iv_header);
        ImageView ivBack = (ImageView) this.view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        btnRechargeNow=(TextView)this.view.findViewById(R.id.recharge_nowMB);
        btnRechargeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores false for the shopping-screen preference before navigating to the tariff
                // plan screen.
                new SharedPreferenceDB().saveShoppingScreen(activity,false);
                fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN,bundle,true);
            }
        });
        updateLanguage();
        fetchData();
    }

    /**
     * Cached data is shown first so the screen is filled before the network reply arrives. A
     * missing file, a null list or an empty list each throw inside the try, are logged, and leave
     * the views with their layout text.
     */
    private void fetchData() {


        try {
            accountBalanceDetailsDatas = (ArrayList<AccountBalanceDetailsData>) FileDB.defaultInstance().readObject(activity,GlobalConstant.FILE_MY_ACCOUNT);
            displayBalanceInformation(accountBalanceDetailsDatas.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request carries the stored registration id and customer token, and the reply is
        // delivered to myAccountResponse through this fragment as InterfaceMyAccount.
        JSONObject jsonObject=new APIRequestParam().requestParamMyAccount((new SharedPreferenceDB().getRegistrationId(activity)),(new SharedPreferenceDB().getCusToekn(activity)));
        HTTPRequests.myAccount(activity,jsonObject,this);

    }

    /**
     * Only the cache write is guarded. The display step reads response.get(0) directly, so the
     * reply must hold at least one entry.
     */
    @Override
    public void myAccountResponse(ArrayList<AccountBalanceDetailsData> response) {

        try {
            // Writing before drawing means the next opening of the screen starts from this reply.
            FileDB.defaultInstance().writeObject(activity,GlobalConstant.FILE_MY_ACCOUNT,response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayBalanceInformation(response.get(0));
    }
    /**
     * Balances are shown as the server string after a rupee sign, and a null or empty value shows
     * a zero amount. For example, a paid balance of "250.50" reads "₹ 250.50" and a null free
     * balance reads "₹ 0.00". No parsing or rounding is done, so the text appears exactly as
     * received.
     */
    private void displayBalanceInformation(AccountBalanceDetailsData accountBalanceDetailsData) {

        if(accountBalanceDetailsData.getPaidBalance()!=null&&!accountBalanceDetailsData.getPaidBalance().isEmpty())
        {
            tvPaidBalance.setText("₹ " + accountBalanceDetailsData.getPaidBalance());
        }
        else
        {
            tvPaidBalance.setText("₹ 0" + ".00");
        }
        if(accountBalanceDetailsData.getFttBalance()!=null&&!accountBalanceDetailsData.getFttBalance().isEmpty())
        {
            tvFreeBalance.setText("₹ " + accountBalanceDetailsData.getFttBalance());
        }
        else
        {
            tvFreeBalance.setText("₹ 0" + ".00");
        }


        // All three branches build the same "label: value" text and differ only in the label. It
        // is the translated validity string when that is non-empty, and the literal "Validity"
        // when it is empty or when there is no language file.
        if(languageContent!=null)
        {
            // With a translated label a missing validity shows as "-", as in the English branches.
            if (languageContent.getValidity()!=null&&languageContent.getValidity().length()>0)
            {
                // A null validity yields, for example, "Validity: - " with the dash and a trailing
                // space. An empty string is kept as it is, giving "Validity: ".
                tvFreeValidity.setText(languageContent.getValidity() + ": " + (accountBalanceDetailsData.getFttValidity()!=null ? accountBalanceDetailsData.getFttValidity() : "- "));
                tvPaidValidity.setText(languageContent.getValidity()+": " + (accountBalanceDetailsData.getPaidValidity()!=null ? accountBalanceDetailsData.getPaidValidity() : "- "));
            }
            else
            {
                if(accountBalanceDetailsData.getFttValidity()!=null)
                {
                    tvFreeValidity.setText("Validity" + ": " + accountBalanceDetailsData.getFttValidity());
                }
                else
                {
                    tvFreeValidity.setText("Validity" + ": - ");
                }

                if(accountBalanceDetailsData.getPaidValidity()!=null)
                {
                    tvPaidValidity.setText("Validity" + ": " +accountBalanceDetailsData.getPaidValidity());
                }
                else
                {
                    tvPaidValidity.setText("Validity" + ": - ");
                }
            }

        }
        else {
            if(accountBalanceDetailsData.getFttValidity()!=null)
            {
                tvFreeValidity.setText("Validity" + ": " + accountBalanceDetailsData.getFttValidity());
            }
            else
            {
                tvFreeValidity.setText("Validity" + ": - ");
            }

            if(accountBalanceDetailsData.getPaidValidity()!=null)
            {
                tvPaidValidity.setText("Validity" + ": " +accountBalanceDetailsData.getPaidValidity());
            }
            else
            {
                tvPaidValidity.setText("Validity" + ": - ");
            }
        }
    }
}
