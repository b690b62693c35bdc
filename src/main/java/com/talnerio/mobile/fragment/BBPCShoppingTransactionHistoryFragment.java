/*
 * Shows the shopping transaction history, first from the copy cached in a file and then from a
 * fresh server request. initalization binds the cached list at once and fires
 * getTransactionDetails with this fragment as listener. transactionDetailsResponse overwrites the
 * cache and rebinds the list when the reply succeeds, and a failed reply leaves the cached list on
 * screen. The title comes from the language file with a resource fallback.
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
import android.widget.ListView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.BBPCShoppingTransactionHistoryAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceTransactionDetails;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.PaymentTransactionDetails;
import com.talnerio.mobile.model.PaymentTransactionDetailsData;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

public class BBPCShoppingTransactionHistoryFragment extends Fragment implements InterfaceTransactionDetails, View.OnClickListener {

    ListView lvTransactionHistroy;
    /**
     * Holds only the cached copy read at start-up; fresh replies go straight to the adapter and
     * the file without updating this field.
     */
    PaymentTransactionDetails paymentTransactionDetails;
    View view;
    ImageView ivBack;
    private Activity mActivity;
    private FragmentCommunication fragmentCommunication;
    private TextView tvTitle;
    private LanguageContent languageContent = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payment_transaction_history, container, false);
        mActivity = getActivity();
        initalization();

        return view;
    }

    /**
     * lvTransactionHistroy is looked up before the cache read because loadTransactionHistory sets
     * its adapter.
     */
    private void initalization() {

        lvTransactionHistroy = (ListView) view.findViewById(R.id.lv);

        // A missing or unreadable cache is caught and logged, and so is the NullPointerException
        // from getData() if the read returns null; the list then stays empty until the request
        // succeeds.
        try {
            paymentTransactionDetails = (PaymentTransactionDetails) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_BBPC_TRANSACTION_HISTORY);
            loadTransactionHistory(paymentTransactionDetails.getData());
        } catch (Exception E) {
            E.printStackTrace();
        }

        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_shopping_history);

        // tvTitle and the list are assigned before this request is sent, so the reply can rebind
        // the list whenever it arrives.
        HTTPRequests.getTransactionDetails(mActivity, this);
        updateLanguage();


    }

    /**
     * Only a successful reply replaces the cached file and rebinds the list; an unsuccessful one
     * is ignored without any message.
     */
    @Override
    public void transactionDetailsResponse(PaymentTransactionDetails response) {

        if (response.isSuccessful()) {

            try {
                FileDB.defaultInstance().writeObject(mActivity, GlobalConstant.FILE_BBPC_TRANSACTION_HISTORY, response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadTransactionHistory(response.getData());
        }
    }

    /**
     * A new adapter is built on each call rather than updating the old one, so each bind shows
     * exactly the list passed in.
     */
    private void loadTransactionHistory(ArrayList<PaymentTransactionDetailsData> paymentTransactionDetailsData) {
        BBPCShoppingTransactionHistoryAdapter bBPCShoppingTransactionHistoryAdapter = new BBPCShoppingTransactionHistoryAdapter(mActivity, 1, paymentTransactionDetailsData);
        lvTransactionHistroy.setAdapter(bBPCShoppingTransactionHistoryAdapter);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:  //back click

                // Back returns to the BBPC home screen with a null bundle.
                fragmentCommunication.navigateTo(FragmentTags.BBPC_HOME, null, false);

                break;

        }
    }

    /**
     * The title uses the translated shopping-history text when it is non-null and non-empty,
     * otherwise the string resource. A failed read also selects the resource.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            if (languageContent.getShoppingHistory() != null && languageContent.getShoppingHistory().length() > 0) {
                tvTitle.setText(languageContent.getShoppingHistory());
            } else {
                tvTitle.setText(getResources().getString(R.string.shopping_history));
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.shopping_history));
        }
    }
}
