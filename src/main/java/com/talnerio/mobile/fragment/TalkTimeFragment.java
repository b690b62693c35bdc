/*
 * Shows the tariff plans of one category from a TariffPlan passed in the arguments. onCreateView
 * reads the plan, category and recharge flag and finds the views. onActivityCreated then takes the
 * host's FragmentCommunication and draws the list, in that order because the adapter receives that
 * reference. Utils.filterTariffPlan selects the rows, and the adapter also gets the recharge flag.
 * A fresh plan from the tariff callback is redrawn and cached, while recharge history replies are
 * only cached.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.TariffPlanAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceGettingTariffPlan;
import com.talnerio.mobile.interfaces.InterfaceRechargeHistroy;
import com.talnerio.mobile.model.RechargeHistory;
import com.talnerio.mobile.model.TariffPlan;
import com.talnerio.mobile.model.TariffPlanDetails;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class TalkTimeFragment extends Fragment implements InterfaceGettingTariffPlan, View.OnClickListener, InterfaceRechargeHistroy {
    private View view;
    private ImageView ivTalk;
    private ListView lv;
    private TariffPlan tariffPlan;
    private Activity activity;
    private FragmentCommunication fragmentCommunication;
    private String category;
    private Bundle bundle;
    private ImageView ivPlaceHolder;
    private boolean isFromRecharge;

    public TalkTimeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_talk_time, container, false);
        activity = getActivity();

        // getArguments must be non-null here or this throws NullPointerException. A missing
        // "isFromRecharge" key reads as false.
        tariffPlan = (TariffPlan) getArguments().getSerializable("tariff_plan");
        category = getArguments().getString("category");

        isFromRecharge = getArguments().getBoolean("isFromRecharge");

        lv = (ListView) view.findViewById(R.id.lv);
        ivPlaceHolder = (ImageView) view.findViewById(R.id.iv_place_holder);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be castable to DashboardActivity and FragmentCommunication.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();

        // The list is drawn only after fragmentCommunication is set, so the adapter never receives
        // a null navigation interface from this call.
        loadListview(tariffPlan);
    }

    /**
     * Draws the tariff plan cached on disk; if the read throws, the exception is printed and the
     * placeholder image is shown.
     */
    private void getData() {
        try {
            tariffPlan = (TariffPlan) FileDB.defaultInstance().
                    readObject(activity, GlobalConstant.FILE_TARIFF);
            loadListview(tariffPlan);
        } catch (Exception e) {
            e.printStackTrace();
            ivPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void response(TariffPlan tariffPlan) {
        // The list is redrawn before caching, so a failed write does not affect what is displayed.
        loadListview(tariffPlan);

        try {
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_TARIFF, tariffPlan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getData must be non-null. An empty plan shows the placeholder. Otherwise the placeholder is
     * hidden and only rows matching category are listed, so a category with no matches yields an
     * empty list without the placeholder.
     */
    private void loadListview(TariffPlan tariffPlan) {
        if (tariffPlan.getData().size() > 0) {
            ivPlaceHolder.setVisibility(View.GONE);
            ArrayList<TariffPlanDetails> tariffPlanDetailsesArray = Utils.filterTariffPlan(tariffPlan, category);
            TariffPlanAdapter tariffPlanAdapter = new TariffPlanAdapter(activity, 1, tariffPlanDetailsesArray, fragmentCommunication, isFromRecharge);
            lv.setAdapter(tariffPlanAdapter);
        } else {
            ivPlaceHolder.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bottom:
                // A tap on rl_bottom navigates to the account screen with the bundle field.
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, bundle, true);
                break;

        }
    }

    @Override
    public void rechargeHistoryResponse(ArrayList<RechargeHistory> rechargeHistories) {
        try {
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_RECHARGE_HISTORY, rechargeHistories);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
