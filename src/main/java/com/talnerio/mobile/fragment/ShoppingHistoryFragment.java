/*
 * Shows the user's shopping history as a list, with the summed bill value and free talk time above
 * it. Once the views are bound, setData draws whatever history is cached on disk and then sends a
 * network request with this fragment as the callback. shopingHistroryResponse caches a successful
 * reply and redraws through the same loadListView, so cached and fresh data are shown the same
 * way. The labels come from cached language content, with string resources as the fallback. The
 * back button returns to the shop home screen through the host's FragmentCommunication.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.ShoppingHistoryAdapter;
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

import java.util.ArrayList;

import org.json.JSONObject;

public class ShoppingHistoryFragment extends Fragment implements InterfaceShoppingHistroy, View.OnClickListener {


    /**
     * layoutParrent is the LinearLayout container whose fonts are overridden during
     * initialization.
     */
    View view, layoutParrent;
    ShoppingHistroy shoppingHistory;
    TextView tvTotalBill, tvTotalTT, tvTitle;
    Activity activityRef;
    ImageView ivBack;
    ListView lv;
    RelativeLayout rLayoutPattnet;
    private FragmentCommunication fragmentCommunication;

    private ProgressDialog mProgressDialog;
    private TextView tvTotalShoppingBillValue, tvTotalFreeTalkTimeEarned;

    /**
     * Stays null until updateLanguage reads the cache, and stays null if that read throws; null
     * selects the string-resource fallback for every label.
     */
    private LanguageContent languageContent = null;

    public ShoppingHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.SHOP_HOME, null, false);
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be castable to both DashboardActivity and FragmentCommunication,
        // or attaching this fragment throws ClassCastException.
        activityRef = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shopping_history, container, false);
        activityRef = getActivity();
        initialization();
        return view;
    }


    /**
     * The views must be found before setData runs, because loadListView writes to tvTotalBill,
     * tvTotalTT and lv. updateLanguage needs tvTitle and the two label views, so it comes after
     * both.
     */
    private void initialization() {
        lv = (ListView) view.findViewById(R.id.lv);
        rLayoutPattnet = (RelativeLayout) view.findViewById(R.id.rlayout_parrent);
        layoutParrent = (LinearLayout) view.findViewById(R.id.llayout_parrent);
        tvTotalBill = (TextView) view.findViewById(R.id.tv_total_shopping_bill_value);
        tvTotalTT = (TextView) view.findViewById(R.id.tv_total_free_talk_time);

        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvTotalShoppingBillValue = (TextView) view.findViewById(R.id.tv_total_shopping_bill_value_text);
        tvTotalFreeTalkTimeEarned = (TextView) view.findViewById(R.id.tv_total_free_talk_time_earend_text);

        Utils.defaultInstance().overrideFonts(activityRef, layoutParrent);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_header);
        imageView.setBackgroundResource(R.drawable.ic_shopping_history_shop);

        setData();

        updateLanguage();
    }

    /**
     * Each of the three labels uses the cached LanguageContent text only when it is non-null and
     * non-empty, otherwise the matching string resource. A failed cache read is printed and leaves
     * languageContent null, so all three labels fall back to resources.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().
                    readObject(activityRef, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            if (languageContent.getShoppingHistory() != null && languageContent.getShoppingHistory().length() > 0) {
                tvTitle.setText(languageContent.getShoppingHistory());
            } else {
                tvTitle.setText(getResources().getString(R.string.shopping_history));
            }

            if (languageContent.getTOTALSHOPPINGBILLVALUE() != null && languageContent.getTOTALSHOPPINGBILLVALUE().length() > 0) {
                tvTotalShoppingBillValue.setText(languageContent.getTOTALSHOPPINGBILLVALUE());
            } else {
                tvTotalShoppingBillValue.setText(getResources().getString(R.string.total_shopping_bill_value));
            }

            if (languageContent.getTOTALFREETALKTILMEEARNED() != null && languageContent.getTOTALFREETALKTILMEEARNED().length() > 0) {
                tvTotalFreeTalkTimeEarned.setText(languageContent.getTOTALFREETALKTILMEEARNED());
            } else {
                tvTotalFreeTalkTimeEarned.setText(getResources().getString(R.string.toatal_free_talk_time_earend));
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.shopping_history));
            tvTotalShoppingBillValue.setText(getResources().getString(R.string.total_shopping_bill_value));
            tvTotalFreeTalkTimeEarned.setText(getResources().getString(R.string.toatal_free_talk_time_earend));
        }
    }

    private void setData() {
        mProgressDialog = new Utils().progressBar(activityRef);
        Utils.defaultInstance().overrideFonts(activityRef, rLayoutPattnet);

        try {
            // The cached history is drawn before the request, so the screen has content while the
            // request is in flight. If the read throws, the exception is printed and the list
            // stays empty until the reply arrives.
            shoppingHistory = (ShoppingHistroy) FileDB.defaultInstance().readObject
                    (activityRef, GlobalConstant.FILE_SHOPPING_HISTORY);
            loadListView(shoppingHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body is built from the customer token and registration id stored in shared
        // preferences.
        JSONObject jsonObject = new APIRequestParam().requestParamShoppingHistory(new SharedPreferenceDB().getCusToekn(activityRef),
                new SharedPreferenceDB().getRegistrationId(activityRef));
        // Passing this registers the fragment as the InterfaceShoppingHistroy callback whose
        // shopingHistroryResponse receives the reply.
        HTTPRequests.shoppingHistory(activityRef, jsonObject, this);

    }

    @Override
    public void shopingHistroryResponse(ShoppingHistroy shoppingHistory) {
        try {
            // A successful response is cached before it is shown, so a later open gets the latest
            // data even if drawing the list fails; a failed one leaves the good cache.
            if (shoppingHistory.isSuccessful())
                FileDB.defaultInstance().writeObject(activityRef, GlobalConstant.FILE_SHOPPING_HISTORY, shoppingHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loadListView runs for every reply but draws only a successful one, so an unsuccessful
        // reply leaves the cached list on screen.
        loadListView(shoppingHistory);
    }

    /**
     * Parses each row's bill value and free talk time from strings as doubles and adds them up. It
     * shows both totals with a rupee prefix and binds the rows to a ShoppingHistoryAdapter. For
     * example, bill values "100.5" and "49.5" sum to 150.0 and display as "₹ 150.0". When
     * isSuccessful is false, nothing on screen changes. A non-numeric value makes parseDouble
     * throw NumberFormatException.
     */
    private void loadListView(ShoppingHistroy shoppingHistory) {
        if (shoppingHistory.isSuccessful()) {
            ArrayList<ShoppingHistoryData> list = shoppingHistory.getData();
            double totalBill = 0, totalTT = 0;
            for (int i = 0; i < list.size(); i++) {
                totalBill += Double.parseDouble(list.get(i).getTotalBillValue());
                totalTT += Double.parseDouble(list.get(i).getFreeTT());
            }
            // The cast to float limits the shown total to float precision; for example, a sum of
            // 1234567.89 displays as "₹ 1234567.9".
            tvTotalBill.setText("₹ " + String.valueOf((float) totalBill));
            tvTotalTT.setText("₹ " + String.valueOf((float) totalTT));

            ShoppingHistoryAdapter shoppingHistoryAdapter = new ShoppingHistoryAdapter(activityRef, 1, list);
            lv.setAdapter(shoppingHistoryAdapter);

        }
    }
}
