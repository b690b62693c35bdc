/*
 * Shows the FAQ list, first from a list cached in a file and then from a network response.
 * initalization shows the progress bar, loads the cached list into the ListView, sets the title
 * from stored language content, and sends a terms-and-conditions request with the app token and
 * the FAQ category. HTTPRequests reports back through termandCondition, which hides the progress
 * bar, shows the new list and writes it to the cache file. The back image returns to the category
 * screen through the host activity.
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

public class FAQFragment extends Fragment implements InterfaceTermAndConditions,View.OnClickListener {
    private ListView listview;
    ArrayList<TermsAndConditions> termsAndConditionses;
    JSONObject jsonObject;
    View view;
    private Activity mActivity;
    ImageView ivBack;
    TextView tvTitle;
    boolean isTermAndCondition;
    private FragmentCommunication fragmentCommunication;
    private LanguageContent languageContent;
    private ProgressBar progressBar;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a DashboardActivity that
        // implements FragmentCommunication, so this fragment attaches only to that activity.
        mActivity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Replaces the activity set in onAttach with getActivity before initalization uses it.
        mActivity = getActivity();
        initalization();
        return view;
    }
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty stored FAQ text falls back to the string resource, as does a failed
        // read.
        if ( languageContent != null) {
            if (languageContent.getFAQ() != null && languageContent.getFAQ().length() > 0) {
                tvTitle.setText(languageContent.getFAQ());
            } else {
                tvTitle.setText(getResources().getString(R.string.faq));
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.faq));
        }
    }

    private void initalization() {
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView ivHeader = (TextView) view.findViewById(R.id.iv_header);
        ivHeader.setVisibility(View.VISIBLE);
        listview = (ListView) view.findViewById(R.id.listView);
        progressBar.setVisibility(View.VISIBLE);
        try {
            // A cache read that throws, such as when no file has been written yet, is only logged,
            // so the list stays empty and the progress bar keeps showing until the response
            // arrives.
            termsAndConditionses = (ArrayList<TermsAndConditions>) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_FAQ);
            loadListview(termsAndConditionses);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needs tvTitle, which is bound above.
        updateLanguage();
        jsonObject = new APIRequestParam().requestParamTermsAndCondition(new SharedPreferenceDB().getAppTokenKey(mActivity), mActivity.getResources().getString(R.string.tc_category_faq), "");
        // The fragment is passed as the callback, so the response reaches termandCondition.
        HTTPRequests.getTermsAndCondition(mActivity, FAQFragment.this, jsonObject);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
        }
    }

    @Override
    public void termandCondition(ArrayList<TermsAndConditions> response, boolean isSucess) {
        try {
            // On failure only the progress bar is hidden and the cached list stays on screen.
            if (isSucess) {
                progressBar.setVisibility(View.GONE);
                // The list is shown before the response is written to the cache, so it shows even
                // when the write fails; the next open starts from this data.
                loadListview(response);
                FileDB.defaultInstance().writeObject(mActivity, GlobalConstant.FILE_FAQ, response);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadListview(ArrayList<TermsAndConditions> termsAndConditionses) {
        // Each call sets a new adapter, so the response list replaces the cached one.
        TermsAndConditionAdapter adapter = new TermsAndConditionAdapter(mActivity, 1, termsAndConditionses);
        listview.setAdapter(adapter);
    }
}
