/*
 * Shows tariff plans in a tabbed pager, with one tab for each distinct plan category. The view is
 * built in onCreateView, and each onResume calls getData. getData first shows the plan cached in
 * the T24 tariff file. If a network connection exists, it then requests fresh plans. In recharge
 * mode it asks for oxygen browse plans by operator and circle. Otherwise it asks for T24 plans.
 * The fresh plans come back through response, or through oxygenBrowsePlanResponse and then
 * oxygenBrowsePlanArrayResponse. These callbacks replace the tariffPlan field, rebuild the pager
 * and cache the result.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.PagerFragmentAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.InterfaceGettingTariffPlan;
import com.talnerio.mobile.interfaces.InterfaceOxygenBrowsePlanArray;
import com.talnerio.mobile.interfaces.InterfaceOxygenBrowsePlanResponse;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.TariffPlan;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.widget.CommonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Displays T24 and oxygen tariff plan
 */

public class TariffPlanHomeFragment extends Fragment implements InterfaceGettingTariffPlan, InterfaceOxygenBrowsePlanResponse, InterfaceOxygenBrowsePlanArray {
    View view;
    Activity mContext;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout rlTop;
    ProgressBar progressBar;

    /**
     * Selects the request made in getData: oxygen browse plans when true, T24 plans otherwise.
     */
    boolean isFromRechargeScreen;
    String operatorId;
    String circulorId;

    /**
     * Holds the plan the pager is built from. getData fills it from the cache and each callback
     * replaces it.
     */
    TariffPlan tariffPlan;
    TariffPlan oxygenTarifPlan;

    /**
     * Distinct category names in order of first appearance. These become the tab titles, and
     * setUpViewPager rebuilds them.
     */
    ArrayList<String> categoryList = new ArrayList<>();

    private TextView tvBenefit, tvRecharge;
    private LanguageContent languageContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tariffplan_home, container, false);
        mContext = getActivity();
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * init method called after view created
     */
    void init() {
        // The arguments use the keys "isFromRecharge", "operatorId" and "circulaId". With no
        // bundle, the mode stays false and both ids stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromRechargeScreen=bundle.getBoolean("isFromRecharge");
            operatorId=bundle.getString("operatorId");
            circulorId=bundle.getString("circulaId");
        }

        // Writes the literal "T24" into the shared static GlobalConstant.UDF1 each time the view
        // is built.
        GlobalConstant.UDF1="T24";

        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        rlTop = (RelativeLayout) view.findViewById(R.id.rl_top);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        tvBenefit = (TextView) view.findViewById(R.id.tv_benefit);
        tvRecharge = (TextView) view.findViewById(R.id.tv_recharge);

        // Runs after tvBenefit and tvRecharge are found, because updateLanguage writes into them.
        updateLanguage();
    }

    /**
     * To Update Language
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(getActivity(), GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            // A label is replaced only by a non-empty translated string, so a missing translation
            // keeps the layout's own text.
            if (languageContent.getBenefit() != null && languageContent.getBenefit().length() > 0) {
                tvBenefit.setText(languageContent.getBenefit());
            }
            if (languageContent.getT24Recharge() != null && languageContent.getT24Recharge().length() > 0) {
                tvRecharge.setText(languageContent.getT24Recharge());
            }
        }
    }

    /**
     * Needs the views from init, which onCreateView has run before onResume calls this method.
     */
    private void getData() {
        try {
            tariffPlan = (TariffPlan) FileDB.defaultInstance().readObject(mContext, GlobalConstant.FILE_TARIFF);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pager is drawn from the cache first, so something shows before the network answers
        // or when offline.
        if (tariffPlan != null && tariffPlan.getData() != null && tariffPlan.getData().size() > 0) {
            setUpViewPager();
        }
        if (CommonUtil.isInternetConnected(getActivity())) {
            // The spinner appears only when no cached plan object exists. A cached but empty plan
            // shows no spinner in T24 mode.
            if (tariffPlan == null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if(isFromRechargeScreen){
                // Recharge mode shows the spinner whatever the cache holds, because its cache
                // lives in a different file from the one just read.
                progressBar.setVisibility(View.VISIBLE);
                HTTPRequests.getOxygenBrowsePlanResponse(mContext, operatorId, circulorId, this);
            }else {
                JSONObject jsonObjectTariff = new APIRequestParam().requestParamTariffPlan(new SharedPreferenceDB().getAppTokenKey(mContext), "T24");
                HTTPRequests.getTarriffPlan(mContext, this, jsonObjectTariff);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void response(TariffPlan tariffPlan) {
        try {
            // The spinner is hidden before the checks, so an empty or null reply still clears it.
            progressBar.setVisibility(View.GONE);
            this.tariffPlan = tariffPlan;
            if (tariffPlan != null && tariffPlan.getData() != null && tariffPlan.getData().size() > 0) {
                setUpViewPager();
            }
            // The response is cached after the pager is built, so the next resume can show it at
            // once, even while offline, and a failed write loses only the cache.
            FileDB.defaultInstance().writeObject(mContext, GlobalConstant.FILE_TARIFF, tariffPlan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpViewPager() {
        // Cleared on every rebuild, so categories that are missing from a newer plan drop out of
        // the tabs.
        categoryList.clear();
        try {
            if (tariffPlan != null && tariffPlan.getData() != null && tariffPlan.getData().size() > 0) {
                for (int i = 0; i < tariffPlan.getData().size(); i++) {
                    // For example, items in the categories Data, Talktime, Data give two tabs,
                    // "Data" and "Talktime".
                    if (!categoryList.contains(tariffPlan.getData().get(i).getCategory()))
                        categoryList.add(tariffPlan.getData().get(i).getCategory());
                }
            }
            if (categoryList != null && categoryList.size() > 0) {
                String[] titleArray = categoryList.toArray(new String[0]);
                // Each rebuild makes a new adapter with the whole plan and the recharge flag. Each
                // tab gets its title from titleArray.
                PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager(), titleArray, tariffPlan, isFromRechargeScreen);
                viewPager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Called after the adapter is set, so the tabs take the adapter's current titles.
                tabLayout.setupWithViewPager(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void oxygenBrowsePlanResponse(String response) {
        // Passes this fragment as the InterfaceOxygenBrowsePlanArray listener that receives the
        // parsed plan list.
        HTTPRequests.parseRechargePlans(response,this);
    }

    @Override
    public void oxygenBrowsePlanArrayResponse(ArrayList<TariffPlan> rechargePlansArrayList) {
        try {
        progressBar.setVisibility(View.GONE);
        // Only the first plan is used. A null or empty list throws here and the catch handles it.
        // The spinner is already hidden, and the pager and cache stay as they were.
        tariffPlan = rechargePlansArrayList.get(0);
            setUpViewPager();
            FileDB.defaultInstance().writeObject(mContext, GlobalConstant.FILE_OXYGEN_TAFIRR, rechargePlansArrayList.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
