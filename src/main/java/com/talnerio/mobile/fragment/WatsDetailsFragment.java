/*
 * Shows the details of one "what's new" item. It loads a banner image with Picasso from the URL in
 * the arguments and sets two text lines from the arguments. The back arrow returns to the "what's
 * new" screen through the host's FragmentCommunication, which onActivityCreated assigns after the
 * view is built.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.ui.DashboardActivity;
import com.squareup.picasso.Picasso;

/**
 * Show details of whats new
 */

public class WatsDetailsFragment extends Fragment implements View.OnClickListener {
    Toolbar toolbar;
    View view;
    private FragmentCommunication fragmentCommunication;
    ImageView ivBannerImage;
    TextView tvTitle;
    TextView tvDesc;
    ImageView ivBack;
    String bannerImage;
    Activity activity;
    TextView headerTitle;
    private Activity mActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the host to be a DashboardActivity implementing FragmentCommunication. onClick
        // uses the interface.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_wats_deatils, container, false);


        // Set here because initilization needs a context before onActivityCreated runs.
        activity = getActivity();
        initilization();
        return view;
    }

    /**
     * To initilise
     */
    private void initilization() {
        // The arguments use the keys "imageUrl", "desc1" and "desc2".
        Bundle bundle = getArguments();

        ivBannerImage = (ImageView) view.findViewById(R.id.iv_banner);
        tvTitle = (TextView) view.findViewById(R.id.title);
        tvDesc = (TextView) view.findViewById(R.id.desc);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        if (bundle != null) {
            bannerImage = bundle.getString("imageUrl");
            // The empty defaults leave the title and description blank when their keys are
            // missing.
            tvTitle.setText(bundle.getString("desc1", ""));
            tvDesc.setText(bundle.getString("desc2", ""));
        }
        // With no bundle or no "imageUrl", bannerImage stays null. The same placeholder drawable
        // is used while loading and when loading fails.
        Picasso.with(activity)
                .load(bannerImage)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .into(ivBannerImage);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.WHATS_NEW, null, false);
                break;
        }
    }


}
