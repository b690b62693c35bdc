/*
 * Shows the saved card number, points and expiry date from SharedPreferenceDB, reading them once
 * when the view is built. The back button returns to the category screen. Log out first stores a
 * false login flag and then returns to the category screen. Navigation goes through the host
 * activity, which must implement FragmentCommunication.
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
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.ui.DashboardActivity;

public class PayBackBalanceFragment  extends Fragment  implements View.OnClickListener {

    View view;
    Activity activity;
    private FragmentCommunication fragmentCommunication;
    ImageView ivBack;
    TextView tvLogOut;
    private TextView tvCardNumber,tvPoint,tvExpiryDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_payback_balance,container, false);
        activity=getActivity();
        initlaization();
        return  view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts use getActivity rather than the context argument, so the host must be a
        // DashboardActivity that also implements FragmentCommunication.
        activity=(DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();

    }

    private void initlaization() {
        tvCardNumber= (TextView) view.findViewById(R.id.tv_payback_caarnumber);
        tvPoint= (TextView) view.findViewById(R.id.tv_payback_point);
        tvExpiryDate= (TextView) view.findViewById(R.id.tv_payback_expirydate);
        ivBack=(ImageView)view.findViewById(R.id.iv_back);
        tvLogOut=(TextView)view.findViewById(R.id.tv_log_out);
        tvLogOut.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.payback));
        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
        iv_header.setVisibility(View.GONE);
        // Stored expiry is an ISO timestamp; only the date part before "T" is shown
        String []dateValueArray= SharedPreferenceDB.defaultInstance().getPayBackExpiryDate(activity).split("T");
        tvCardNumber.setText(SharedPreferenceDB.defaultInstance().getPayBackCardNUmber(activity));
        tvPoint.setText(SharedPreferenceDB.defaultInstance().getPayBackPoint(activity));
        tvExpiryDate.setText(dateValueArray[0]);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, new Bundle(), false);
                break;
            case R.id.tv_log_out:
                // Only the login flag is cleared here; the saved card number, points and expiry
                // date are left in place.
                SharedPreferenceDB.defaultInstance().savePayBackLogin(activity,false);
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY,new Bundle(),false);
                break;

        }
    }
}
