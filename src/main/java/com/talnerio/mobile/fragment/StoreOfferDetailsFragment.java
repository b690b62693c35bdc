/*
 * Shows one offer's banner image, title and description, read from the arguments bundle that
 * StoreOfferFragment fills when a list row is tapped. Picasso loads the image into the banner
 * view, and the back button returns to the offer list through the host's FragmentCommunication.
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

public class StoreOfferDetailsFragment extends Fragment implements View.OnClickListener{
    View view;
    Activity activity;
    ImageView ivBannerImage;
    TextView tvTitle, tvDesc;
    String bannerImage;
    private Activity mActivity;
    ImageView ivBack;
    private FragmentCommunication fragmentCommunication;
    Toolbar toolbar;
    TextView headerTitle;

    public StoreOfferDetailsFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be castable to DashboardActivity and FragmentCommunication. This runs
        // after onCreateView, so fragmentCommunication is set only once the activity is created,
        // which is before any click can arrive.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_wats_deatils, container, false);
        activity = getActivity();
        initilization();
        return view;
    }

    private void initilization() {

        Bundle bundle = getArguments();

        ivBannerImage = (ImageView) view.findViewById(R.id.iv_banner);
        tvTitle = (TextView) view.findViewById(R.id.title);
        tvDesc = (TextView) view.findViewById(R.id.desc);

        ivBack = (ImageView)view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        // The keys must match those written in StoreOfferFragment.onItemClick. Missing text keys
        // fall back to an empty string, and with no bundle at all bannerImage stays null.
        if (bundle != null){
            bannerImage = bundle.getString("imageUrl");
            tvTitle.setText(bundle.getString("desc1", ""));
            tvDesc.setText(bundle.getString("desc2", ""));
        }

        // bg_place_holder is shown while the image loads and again if loading fails.
        Picasso.with(activity)
                .load(bannerImage)
                .placeholder(R.drawable.bg_place_holder)
                .error(R.drawable.bg_place_holder)
                .into(ivBannerImage);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.STORE_OFFER,null,false);
        }
    }
}
