/*
 * Shows a list of what's-new items, filling it first from a cached list in file storage and then
 * from a server reply. On view creation it shows the cached list, sends the request with the
 * stored app token, and keeps a spinner visible until whatsNewResponse arrives. That callback
 * hides the spinner, shows the list or an empty-state text, and writes the reply back to the same
 * cache file. The title and empty-state text come from stored language content, with fallbacks.
 * Tapping a row passes that row's image and two descriptions to the details screen through the
 * host's FragmentCommunication.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.WhtasNewAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceWhatsNew;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.WhatsNewData;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class WatsNewFragment extends Fragment implements InterfaceWhatsNew,
        AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView lv;
    private JSONObject jsonObject;
    private boolean isWatsNew;
    /**
     * Holds the cached list read from FILE_WHATS_NEW in apiRequest; onItemClick uses its own local
     * variable of the same name instead.
     */
    private ArrayList<WhatsNewData> whatsNewData;
    private TextView tvTitle, tvStatus;
    private ImageView ivPlaceHolder;

    FragmentCommunication fragmentCommunication;
    private Activity activity;
    private View view;
    private View layoutParrent;
    private ProgressBar progressBar;
    private ImageView ivBack;
    private LanguageContent languageContent = null;

    /**
     * Both casts throw ClassCastException unless the host is a DashboardActivity that also
     * implements FragmentCommunication, so the fragment can only be attached to such an activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_wats_new, container,
                false);
        // Points to the same host that onAttach stored, so FileDB, Utils and the adapter all get
        // this activity as their context.
        activity = getActivity();
        initalization();

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has this fragment as its listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
        }

    }

    /**
     * For both the title and the status text, a non-null, non-empty value from the stored language
     * content wins; otherwise the string resource or the fixed English text is used. If the read
     * throws, languageContent stays null and both fallbacks apply.
     */
    private void updateLanguage()
    {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (languageContent!=null)
        {
            if(languageContent.getWhatsnew()!=null && languageContent.getWhatsnew().length()>0)
            {
                tvTitle.setText(languageContent.getWhatsnew());
            }
            else
            {
                tvTitle.setText(getResources().getString(R.string.whatsnew));
            }
            if(languageContent.getNoDataAvailable()!=null && languageContent.getNoDataAvailable().length()>0)
            {
                tvStatus.setText(languageContent.getNoDataAvailable());
            }
            else
            {
                tvStatus.setText("No Data Available");
            }
        }
        else {
            tvTitle.setText(getResources().getString(R.string.whatsnew));
            tvStatus.setText("No Data Available");
        }
    }

    /**
     * Views are looked up before any listener or text is set on them, and the spinner stays
     * visible until whatsNewResponse hides it.
     */
    private void initalization() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isWatsNew = bundle.getBoolean("isWatsNew");
        }
        lv = (ListView) view.findViewById(R.id.lv);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        layoutParrent = view.findViewById(R.id.llayout_parrent);
        ivPlaceHolder = (ImageView) view.findViewById(R.id.iv_place_holder);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        Utils.defaultInstance().overrideFonts(activity, layoutParrent);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.whatsnew));
        ImageView ivHeader=(ImageView)view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_whats_new);
        lv.setOnItemClickListener(this);
        progressBar.setVisibility(View.VISIBLE);
        // here we will show saved wats new data and after that new data will
        // from showed from server
        getDataFromFile();
        // apiRequest sets a fixed title, and updateLanguage runs after it, so the title shown is
        // the one from the language content or its fallback.
        apiRequest();
        updateLanguage();
    }

    /**
     * A failed or missing cache read is only logged, and the network request is still sent. The
     * reply comes back through this fragment's InterfaceWhatsNew callback.
     */
    private void apiRequest() {
        try {
            whatsNewData = (ArrayList<WhatsNewData>) FileDB
                    .defaultInstance().readObject(activity,
                            GlobalConstant.FILE_WHATS_NEW);
            // loadListView ignores null or empty lists, so with no cache the list stays empty
            // while the request runs.
            loadListView(whatsNewData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObject = new APIRequestParam().requestParamWhatsNew(
                new SharedPreferenceDB().getAppTokenKey(activity),"Whats New");
        tvTitle.setText("WHATS NEW");
        HTTPRequests.getWhatsNewDetails(activity, this, jsonObject);

    }

    private void getDataFromFile() {

    }

    @Override
    public void whatsNewResponse(ArrayList<WhatsNewData> response) {
        // A null or empty reply shows the status text but leaves the current adapter in place, so
        // any cached rows stay on screen.
        if (response != null && response.size() > 0) {
            tvStatus.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
        }
        loadListView(response);

        // The reply is written back even when it is null or empty, replacing the earlier cache.
        // Write errors are swallowed.
        try {
            FileDB.defaultInstance().writeObject(activity,
                    GlobalConstant.FILE_WHATS_NEW, response);
        } catch (Exception e) {

        }

    }

    /**
     * A new adapter is built on each call with a non-empty list, replacing whatever the ListView
     * showed before.
     */
    private void loadListView(ArrayList<WhatsNewData> response) {
        if (response != null && response.size() > 0) {
            WhtasNewAdapter adapter = new WhtasNewAdapter(activity, 1,
                    response);
            lv.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item comes from the adapter that loadListView set, so it is a WhatsNewData.
        WhatsNewData whatsNewData = (WhatsNewData) parent
                .getItemAtPosition(position);
        // The details screen receives the three values under the keys imageUrl, desc1 and desc2.
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", whatsNewData.getImage1());
        bundle.putString("desc1", whatsNewData.getDesc1());
        bundle.putString("desc2", whatsNewData.getDesc2());
        fragmentCommunication.navigateTo(FragmentTags.WHATS_NEW_DETAILS, bundle,
                true);
    }

}
