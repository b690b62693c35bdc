/*
 * Shows the user's recharge history as a list. When the view is built, it shows the history cached
 * on file and requests the current history with the customer token and registration id.
 * rechargeHistoryResponse displays the reply and writes it back to the cache. Tapping a row opens
 * the invoice screen, but only for rows with payment status code "15050". The back arrow goes to
 * the account screen. onActivityCreated runs after onCreateView and sets fragmentCommunication,
 * which both click handlers need.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.TransactionHistoryAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceRechargeHistroy;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.RechargeHistory;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Showing transaction history
 */

public class TrancationHistoryFragment extends Fragment implements InterfaceRechargeHistroy, AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView lv;
    private Activity activity;
    private FragmentCommunication fragmentCommunication;
    /**
     * Holds the history read from the cache file.
     */
    private ArrayList<RechargeHistory> rechargeHistories;
    private View view;

    private ImageView ivBack,ivTalk;
    private TextView tvTitle;

    private ProgressBar progressBar;

    /**
     * Filled from the language file by updateLanguage. It stays null when the read fails.
     */
    private LanguageContent languageContent=null;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This cast requires the host to be a DashboardActivity. The next line requires it to
        // implement FragmentCommunication.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        // Set here because initalization runs before onActivityCreated assigns the field.
        activity = getActivity();

        initalization();

        return view;
    }

    /**
     * For initialization
     */
    private void initalization() {
        lv = (ListView) view.findViewById(R.id.lv);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ivBack.setOnClickListener(this);
        // loadListview hides the spinner again. A missing or empty cache hides it before the
        // network reply arrives.
        progressBar.setVisibility(View.VISIBLE);

        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        try {
            // An unreadable cache is caught, and the screen then waits for the network reply.
            rechargeHistories = (ArrayList<RechargeHistory>) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_RECHARGE_HISTORY);
            loadListview(rechargeHistories);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is keyed by the customer token and the registration id, both read from
        // shared preferences.
        JSONObject jsonObjectRechargeHistory = new APIRequestParam().requestParamRechargeHistory(new SharedPreferenceDB().getCusToekn(activity), new SharedPreferenceDB().getRegistrationId(activity));
        HTTPRequests.getRechargeHistory(activity, this, jsonObjectRechargeHistory);
        lv.setOnItemClickListener(this);
        updateLanguage();
    }

    /**
     * Update Language
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(languageContent!=null) {
            if(languageContent.getMYTRANSACTIONS()!=null && languageContent.getMYTRANSACTIONS().length()>0){
                // The translated title is used only when it is non-empty. Otherwise the bundled
                // string is shown.
                tvTitle.setText(languageContent.getMYTRANSACTIONS());
            }else {
                tvTitle.setText(getResources().getString(R.string.my_transaction));
            }
        }else {
            tvTitle.setText(getResources().getString(R.string.my_transaction));
        }
    }

    @Override
    public void rechargeHistoryResponse(ArrayList<RechargeHistory> rechargeHistories) {
        // Shown before caching, so a failed write does not keep the reply off the screen.
        loadListview(rechargeHistories);
        try {
            // Written whatever the content. A null or empty reply replaces the cached file while
            // the screen keeps the rows already loaded.
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_RECHARGE_HISTORY, rechargeHistories);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * loading Listview
     *
     * @param rechargeHistories
     */
    private void loadListview(ArrayList<RechargeHistory> rechargeHistories) {
        // Both branches hide the spinner. Only a non-empty list replaces the adapter, so an empty
        // reply keeps the earlier rows.
        if (rechargeHistories != null && rechargeHistories.size() > 0) {
            progressBar.setVisibility(View.GONE);
            TransactionHistoryAdapter transactionHistoryAdapter = new TransactionHistoryAdapter(activity, 1, rechargeHistories);
            lv.setAdapter(transactionHistoryAdapter);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, null, false);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's item is read through the adapter, so it matches the list the adapter was built
        // from.
        RechargeHistory rechargeHistory = (RechargeHistory) parent.getItemAtPosition(position);
        // Only rows whose payment status equals "15050", ignoring case, open an invoice. Taps on
        // other rows do nothing.
        if (rechargeHistory.getPaymentStatus().equalsIgnoreCase("15050")) {
            // The invoice screen gets the amount, order ID, recharged number and date under these
            // exact keys.
            Bundle bundle = new Bundle();
            bundle.putString("amount", rechargeHistory.getTxnAmt());
            bundle.putString("orderID", rechargeHistory.getTxnNo());
            bundle.putString("rechargerNumber", rechargeHistory.getRechargedNo());
            bundle.putString("date", rechargeHistory.getTxnDate());
            fragmentCommunication.navigateTo(FragmentTags.INVOICE, bundle, false);
        }

    }
}
