/*
 * Lists store offers and opens the detail screen for a tapped row. initalization binds the views,
 * shows the spinner, draws any offer list cached on disk, then requests the "OFFERS" category with
 * this fragment as the callback. whatsNewResponse hides the spinner, shows the status text when
 * the reply is empty, redraws the list and caches the reply. A tap packs the row's image URL and
 * its two description strings into a bundle for StoreOfferDetailsFragment. The back button returns
 * to the shop home screen.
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
import android.widget.LinearLayout;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class StoreOfferFragment extends Fragment implements InterfaceWhatsNew, AdapterView.OnItemClickListener, View.OnClickListener {

    private JSONObject jsonObject;
    private ArrayList<WhatsNewData> whatsNewData;
    private ListView lv;
    private View view, layoutParrent;
    private Activity activity;
    private TextView tvTitle, tvStatus;
    private ProgressBar progressBar;
    private ImageView ivPlaceHolder;
    private boolean isWatsNew;
    FragmentCommunication fragmentCommunication;
    private ImageView ivBack;

    private LanguageContent languageContent = null;

    public StoreOfferFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context passed in is the host activity; it must be both a DashboardActivity and a
        // FragmentCommunication, or the cast throws.
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.activity_wats_new, container, false);
        activity = getActivity();
        initalization();

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.SHOP_HOME,null,false);
        }
    }

    private void initalization() {
        Bundle bandle = getArguments();

        if (bandle != null) {
            // Bundle.getBoolean returns false when the key is absent.
            isWatsNew = bandle.getBoolean("isWatsNew");
        }
        lv = (ListView) view.findViewById(R.id.lv);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        layoutParrent = (LinearLayout) view.findViewById(R.id.llayout_parrent);
        ivPlaceHolder = (ImageView) view.findViewById(R.id.iv_place_holder);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        Utils.defaultInstance().overrideFonts(activity, layoutParrent);

        ImageView ivBack = (ImageView)view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        // This local finds the same tv_title view as the field, so this text is later overwritten
        // through the field.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.whatsnew));

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_header);
        imageView.setBackgroundResource(R.drawable.ic_whats_new);

        lv.setOnItemClickListener(this);
        // The spinner stays visible, even after cached data is drawn, until whatsNewResponse hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        getDataFromFile();
        apiRequest();

        // updateLanguage runs last, so its offers label replaces both the whatsnew title set above
        // and the "OFFERS" text set in apiRequest.
        updateLanguage();
    }

    /**
     * The title and the empty-list status text each use the cached language string when it is
     * non-empty. Otherwise the title uses a resource and the status uses the literal "No Data
     * Available". Without any language content, only the title is set, so tvStatus keeps its
     * layout text.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().
                    readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            if (languageContent.getOffers() != null && languageContent.getOffers().length() > 0) {
                tvTitle.setText(languageContent.getOffers());
            } else {
                tvTitle.setText(getResources().getString(R.string.offers));
            }
            if (languageContent.getNoDataAvailable() != null && languageContent.getNoDataAvailable().length() > 0) {
               tvStatus.setText(languageContent.getNoDataAvailable());
            } else {
                tvStatus.setText("No Data Available");
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.offers));
        }
    }

    private void apiRequest() {
        try {
            // If the read throws, the exception is printed and whatsNewData keeps its previous
            // value, which is null on first entry; loadListView ignores null.
            whatsNewData = (ArrayList<WhatsNewData>) FileDB.defaultInstance().
                    readObject(activity, GlobalConstant.FILE_OFFER_NEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadListView(whatsNewData);

        // The request carries the stored app token key and the category "OFFERS".
        jsonObject = new APIRequestParam().requestParamWhatsNew(new SharedPreferenceDB().getAppTokenKey(activity), "OFFERS");

        tvTitle.setText("OFFERS");
        HTTPRequests.getWhatsNewDetails(activity, this, jsonObject);
    }

    private void getDataFromFile() {
    }

    @Override
    public void whatsNewResponse(ArrayList<WhatsNewData> response) {

        // The spinner is hidden in both branches; a null or empty reply also reveals the status
        // text.
        if (response != null && response.size() > 0) {
            tvStatus.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
        }

        // loadListView skips null or empty replies, so a list already drawn from cache stays on
        // screen beneath the status text.
        loadListView(response);
        try {
            // The reply is cached even when it is null or empty; a write error is caught and not
            // logged.
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_OFFER_NEW, response);
        } catch (Exception e) {

        }
    }

    /**
     * An adapter is built only for a non-empty list; otherwise the current adapter is kept.
     */
    private void loadListView(ArrayList<WhatsNewData> response) {
        if (response != null && response.size() > 0) {
            WhtasNewAdapter whtasNewAdapter = new WhtasNewAdapter(activity, 1, response);
            lv.setAdapter(whtasNewAdapter);
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object comes from the adapter and is assumed to be a WhatsNewData. The three
        // bundle keys are the ones StoreOfferDetailsFragment reads.
        WhatsNewData whatsNewData = (WhatsNewData) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", whatsNewData.getImage1());
        bundle.putString("desc1", whatsNewData.getDesc1());
        bundle.putString("desc2", whatsNewData.getDesc2());

        fragmentCommunication.navigateTo(FragmentTags.STORE_OFFER_DETAILS, bundle, true);
    }
}
