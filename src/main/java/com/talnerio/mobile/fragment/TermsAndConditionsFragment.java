/*
 * Shows the terms and conditions list. When the view is created, it shows the list cached on file
 * at once and requests the current list from the server. termandCondition hides the spinner and
 * caches the reply only on success. It then hands the reply to loadListview, which ignores a null
 * or empty list. The back arrow goes to the category screen through the host's
 * FragmentCommunication.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.TermsAndConditionAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceTermAndConditions;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.TermsAndConditions;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows the terms and conditions
 * */
public class TermsAndConditionsFragment extends Fragment implements InterfaceTermAndConditions, View.OnClickListener {

    private Activity mActivity;
    View view;
    private FragmentCommunication fragmentCommunication;
    private ListView listview;
    ImageView ivBack;
    private ProgressBar progressBar;
    TextView tvTitle;
    JSONObject jsonObject;
    ArrayList<TermsAndConditions> termsAndConditionses;
    boolean isTermAndCondition;

    private LanguageContent languageContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DashboardActivity that also implements FragmentCommunication.
        // Otherwise these casts throw while the fragment is attaching.
        mActivity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_term_condition, container, false);
        // Runs after onAttach, so mActivity is set again from getActivity before initalization
        // uses it.
        mActivity = getActivity();

        initalization();
        return view;
    }

    /**
     * To update Language
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            if (languageContent.getTermsCondition() != null && languageContent.getTermsCondition().length() > 0) {
                tvTitle.setText(languageContent.getTermsCondition());
            } else {
                // The bundled string resource is the fallback when the language file is missing or
                // has no terms title.
                tvTitle.setText(getResources().getString(R.string.terms_and_conditions));
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.terms_and_conditions));
        }
    }

    /**
     * Sets up the views, shows the cached terms and requests the current ones
     */
    private void initalization() {
        getArguments();

        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView ivHeader = (TextView) view.findViewById(R.id.iv_header);
        ivHeader.setVisibility(View.GONE);
        listview = (ListView) view.findViewById(R.id.listView);
        // The spinner stays visible while the cached list is shown. Only the network callback
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        try {
            // An unreadable or missing cache is caught. loadListview skips null, so the list stays
            // empty until the reply arrives.
            termsAndConditionses = (ArrayList<TermsAndConditions>) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_TERMS_CONDITIONS);
            loadListview(termsAndConditionses);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow the lookup of tvTitle, which updateLanguage writes into.
        updateLanguage();
        // The request carries the app token, the category string from resources and an empty third
        // value.
        jsonObject = new APIRequestParam().requestParamTermsAndCondition(new SharedPreferenceDB().getAppTokenKey(mActivity), mActivity.getResources().getString(R.string.tc_category_apptac), "");
        HTTPRequests.getTermsAndCondition(mActivity, this, jsonObject);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
        }

    }

    @Override
    public void termandCondition(ArrayList<TermsAndConditions> response, boolean isSucess) {
        try {
            // Only a successful reply overwrites the cached file. A failed reply leaves the cache
            // as it was.
            if (isSucess) {
                progressBar.setVisibility(View.GONE);

                FileDB.defaultInstance().writeObject(mActivity, GlobalConstant.FILE_TERMS_CONDITIONS, response);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the call succeeded. A null or empty reply leaves the cached rows on
        // screen.
        loadListview(response);
    }

    /**
     * Loading ListView
     *
     * @param termsAndConditionses
     */
    private void loadListview(ArrayList<TermsAndConditions> termsAndConditionses) {
        // A new adapter replaces the old one only when there is at least one entry.
        if (termsAndConditionses != null && termsAndConditionses.size() > 0) {
            TermsAndConditionAdapter termsAndConditionAdapter = new TermsAndConditionAdapter(mActivity, 1, termsAndConditionses);
            listview.setAdapter(termsAndConditionAdapter);
        }
    }

}
