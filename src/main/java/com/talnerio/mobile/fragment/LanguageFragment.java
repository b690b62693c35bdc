/*
 * Lists the app languages. A cached list from file storage is shown first, then replaced by the
 * list fetched from the server, which is also written back to the cache. getSelectedLanguage, the
 * callback handed to the adapter, saves the chosen language, shows a progress dialog and requests
 * that language's content. languageContentUpdate then closes the dialog, asks the host activity to
 * refresh its language and retitles this screen from the stored content. The back icon returns to
 * the settings screen.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.talnerio.mobile.adapter.LanguageAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceGetLanguageList;
import com.talnerio.mobile.interfaces.InterfaceGetSelectedLanguage;
import com.talnerio.mobile.interfaces.InterfaceUpdateLangaugeContent;
import com.talnerio.mobile.model.Language;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class LanguageFragment extends Fragment implements View.OnClickListener, InterfaceUpdateLangaugeContent, InterfaceGetLanguageList, InterfaceGetSelectedLanguage {

    private View view;
    private Activity activity;
    private LanguageAdapter languageAdapter;
    private FragmentCommunication fragmentCommunication;
    private ListView listView;
    private ProgressBar progressBar;
    private LanguageContent languageContent;
    /**
     * language holds the list read from the cache, and languageArray holds the latest list from
     * the server.
     */
    ArrayList<Language> language;
    ArrayList<Language> languageArray;

    private ProgressDialog progress;

    TextView tvTitle;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts to DashboardActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_app_language, container, false);
        // Assigned here as well because initalization, called next, needs activity, and
        // onActivityCreated runs only after onCreateView.
        activity = getActivity();
        initalization();
        return view;
    }


    private void initalization() {
        listView = (ListView) view.findViewById(R.id.listView);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivBack.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // One dialog is created per view and shared with the adapter through loadListview, so the
        // adapter and the callbacks show and dismiss the same instance.
        progress = new ProgressDialog(getActivity());
        progress.setMessage("wait we are updating the language");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);

        try {
            // A cache that cannot be read is caught and logged, and a null result is ignored by
            // loadListview. Either way the list stays empty until the server reply arrives.
            language = (ArrayList<Language>) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE);
            loadListview(language);
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateLanguage();
        // The bar stays visible until languageResponseList hides it.
        progressBar.setVisibility(View.VISIBLE);

        APIRequestParam apiRequestParam = new APIRequestParam();
        JSONObject jsonObject = apiRequestParam.requestGetLanguageList(new SharedPreferenceDB().getAppTokenKey(activity));

        // Passing this fragment routes the reply to languageResponseList.
        HTTPRequests.getLanguageList(activity, jsonObject, this);
    }

    @Override
    public void languageContentUpdate(boolean isSucesse) {
        // Runs whether isSucesse is true or false, closing the dialog opened in
        // getSelectedLanguage before both the host and this screen reread the stored content.
        progress.dismiss();
        fragmentCommunication.updateLanguage();
        updateLanguage();
    }

    @Override
    public void getSelectedLanguage(String response) {
        // The same response string is saved both as the selected language name and as the language
        // type, and then sent with the content request.
        SharedPreferenceDB.defaultInstance().saveSelectedLanguageName(getActivity(), response);
        progress.show();
        SharedPreferenceDB.defaultInstance().saveLanguageType(getActivity(), response);
        APIRequestParam apiRequestParam = new APIRequestParam();
        JSONObject jsonObject = apiRequestParam.requestGetLanguage(new SharedPreferenceDB().getAppTokenKey(activity), response);
        HTTPRequests.getLanguage(activity, jsonObject, this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.SETTINGS, bundle, false);
                break;
            default:
                break;
        }
    }

    // update Language from the language content saved in permanent memory.
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            if (languageContent.getAppLanguages() != null && languageContent.getAppLanguages().length() > 0) {
                tvTitle.setText(languageContent.getAppLanguages());
            } else {
                tvTitle.setText(getResources().getString(R.string.app_language));
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.app_language));
        }
    }

    @Override
    public void languageResponseList(ArrayList<Language> language) {
        progressBar.setVisibility(View.GONE);
        // Replaces the cached list on screen, then overwrites the cache. A write failure is only
        // logged, so the screen still shows the new list.
        languageArray = language;
        loadListview(language);
        try {
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_LANGUAGE, language);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Set AppLanguage list in listview adapter
    private void loadListview(ArrayList<Language> language) {
        // Null or empty lists leave the current adapter in place, so an empty reply does not blank
        // a list already shown from the cache.
        if (language != null && language.size() > 0) {
            languageAdapter = new LanguageAdapter(activity, 1, language, this, progress);
            listView.setAdapter(languageAdapter);
        }
    }
}
