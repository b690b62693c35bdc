/*
 * Binds a list of recharge plans to rows showing category, description, validity and a
 * rupee-prefixed price, and turns a tap on a row's right-hand area into a recharge step. What a
 * tap does depends on a global flag. When the plan list was opened from the recharge screen, the
 * amount goes back through a shared callback and the screen closes. Otherwise a logged-in user
 * gets a recharge dialog fragment carrying the amount, and a logged-out user is sent to OTP
 * verification. The constructor casts its context to ActionBarActivity to reach the support
 * fragment manager, and loads stored recharge history from the file store, printing and ignoring
 * any read failure.
 */
package com.talnerio.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.talnerio.mobile.R;
import com.talnerio.mobile.database.AppContactDataSource;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.fragment.InstanceRechargeFragment;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.OxigenRechargePlan;
import com.talnerio.mobile.model.RechargeHistory;
import com.talnerio.mobile.ui.OTPVerifyActivity;

import java.util.ArrayList;

public class TariffPlanOxygenAdapter extends ArrayAdapter<OxigenRechargePlan> {

    private ActionBarActivity mActivity;
    private Bundle bundle;
    private ImageLoader imageLoader;
    LayoutInflater inflater;
    /**
     * rechargeAmount is shared by all rows: each click overwrites it with the tapped plan's amount
     * before using it.
     */
    String rechargeAmount, operatorID, circularID, promoCode;
    ArrayList<OxigenRechargePlan> objects;
    FragmentManager fm;
    AppContactDataSource contactDataSource;
    FragmentCommunication fragmentCommunication;
    View view;
    ArrayList<RechargeHistory> rechargeHistories;

    public TariffPlanOxygenAdapter(Context context, int resource, ArrayList<OxigenRechargePlan> objects, FragmentCommunication fragmentCommunication) {
        super(context, resource, objects);
        // Throws ClassCastException unless the adapter is created with an ActionBarActivity as its
        // context.
        mActivity = (ActionBarActivity) context;
        this.objects = objects;
        this.fm = mActivity.getSupportFragmentManager();
        contactDataSource = new AppContactDataSource(mActivity);
        this.fragmentCommunication = fragmentCommunication;
        bundle = new Bundle();
        try {
            // Unchecked cast of whatever object the file store returns; if reading fails, the
            // exception is caught and rechargeHistories keeps its default value.
            rechargeHistories = (ArrayList<RechargeHistory>) FileDB.defaultInstance()
                    .readObject(mActivity, GlobalConstant.FILE_RECHARGE_HISTORY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A row is inflated only when there is no recycled view to reuse; its view lookups are
        // cached in a ViewHolder stored as the row's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_talk_time, null);
            holder.tv_descTP = (TextView) convertView.findViewById(R.id.tv_descTP);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvDays = (TextView) convertView.findViewById(R.id.tv_days);
            holder.tvSubCategory = (TextView) convertView.findViewById(R.id.sub_category);
            holder.lLayoutRight = convertView.findViewById(R.id.ll_layout_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each text field is set to an empty string when its value is absent, so a recycled row
        // never shows the previous plan's text.
        if (objects.get(position).getCategoryName() != null) {
            holder.tvSubCategory.setText(objects.get(position).getCategoryName());
        } else {
            holder.tvSubCategory.setText("");
        }

        if (objects.get(position).getDescription() != null) {
            holder.tv_descTP.setText(objects.get(position).getDescription());
        } else {
            holder.tv_descTP.setText("");
        }

        if (objects.get(position).getValidity() != null) {
            // Strips the word "Validity" from the text, so "Validity 28 Days" becomes " 28 Days",
            // keeping the leading space.
            holder.tvDays.setText(objects.get(position).getValidity().replace("Validity", ""));
        } else {
            holder.tvDays.setText("");
        }
        if (objects.get(position).getAmount() != null) {
            // Prefixes the rupee sign and a space, so an amount of "199" shows as "₹ 199".
            holder.tvPrice.setText("\u20B9 " + objects.get(position).getAmount());
        } else {
            holder.tvPrice.setText("");
        }

        // The listener is replaced on every bind and captures this position, so a recycled row
        // always acts on the plan it currently shows.
        holder.lLayoutRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rechargeAmount = objects.get(position).getAmount();
                if (GlobalConstant.isTeriffStartedFromRecharge) {
                    // Opened from the recharge screen: hand the chosen amount back and close
                    GlobalConstant.interfaceRecharge.refreshRechargeAmount(rechargeAmount);
                    mActivity.onBackPressed();
                } else {
                    // The login flag is read from shared preferences at click time, not when the
                    // row is bound.
                    if (new SharedPreferenceDB().getlogin(mActivity)) {
                        InstanceRechargeFragment dialogFragment = new InstanceRechargeFragment();
                        Bundle b = new Bundle();
                        // The dialog reads the amount from its arguments under the key "amount";
                        // the fragment is shown with the tag "Recharge".
                        b.putString("amount", rechargeAmount);
                        dialogFragment.setArguments(b);
                        dialogFragment.show(fm, "Recharge");
                        Log.v("PayUMoneyGateway", "Bundle Values 1 : " + rechargeAmount + "   " + circularID + "   " + operatorID + "   " + promoCode);
                    } else {
                        // The extra tells the OTP screen that it was opened from somewhere other
                        // than the splash screen.
                        mActivity.startActivity(new Intent(mActivity, OTPVerifyActivity.class)
                                .putExtra("isFromOtherthnSpashScreen", true));
                    }
                }
            }
        });


        return convertView;
    }


    /**
     * Writes the circle and operator IDs into the adapter's single shared bundle and asks the
     * fragment callback to navigate to the recharge screen with it.
     */
    private void moveToRechargeFragment() {
        bundle.putString("circularID", circularID);
        bundle.putString("operatorID", operatorID);

        fragmentCommunication.navigateTo(FragmentTags.RECHARGE, bundle,
                false);
    }

    private static class ViewHolder {
        ImageView ivRechargeLogo;
        TextView tvSubCategory, tvPrice, tvDays, tv_descTP;

        View lLayoutRight;

    }

}
