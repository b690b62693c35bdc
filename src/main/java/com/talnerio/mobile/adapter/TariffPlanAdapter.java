/*
 * Lists tariff plans and turns a row tap into a recharge action. getView fills each row's
 * category, description, validity and price, and sets a click listener for that row. The
 * isFromRecharge flag given at construction decides what a tap does. When it is true, the amount
 * goes back to the recharge screen through a global callback and the activity goes back. When it
 * is false, a logged-in user gets a recharge dialog with the amount, and anyone else is sent to
 * OTP verification. The context must be an ActionBarActivity because the constructor casts it and
 * takes its fragment manager.
 */
package com.talnerio.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.fragment.InstanceRechargeFragment;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.RechargeHistory;
import com.talnerio.mobile.model.TariffPlanDetails;
import com.talnerio.mobile.ui.OTPVerifyActivity;

import java.util.ArrayList;

public class TariffPlanAdapter extends ArrayAdapter<TariffPlanDetails> {

    ArrayList<TariffPlanDetails> objects;
    private ActionBarActivity mActivity;
    LayoutInflater inflater;
    View view;
    /**
     * rechargeAmount is shared by all rows and is overwritten with the tapped row's amount on
     * every click.
     */
    String circularID, operatorID, rechargeAmount, promoCode;
    AppContactDataSource contactDataSource;
    ArrayList<RechargeHistory> rechargeHistories;
    private ImageLoader imageLoader;
    /**
     * Created once in the constructor and reused each time moveToRechargeFragment fills it.
     */
    private Bundle bundle;
    FragmentManager fm;
    FragmentCommunication fragmentCommunication;
    /**
     * Fixed for the adapter's lifetime, so every row's tap follows the same branch.
     */
    boolean isFromRecharge;

    public TariffPlanAdapter(Context context, int resourceId, ArrayList<TariffPlanDetails> objects, FragmentCommunication fragmentCommunication, boolean isFromRecharge) {
        super(context, resourceId, objects);
        // Throws ClassCastException unless the context is an ActionBarActivity.
        this.mActivity = (ActionBarActivity) context;
        this.objects = objects;
        // This manager is later used to show the recharge dialog.
        fm = mActivity.getSupportFragmentManager();
        contactDataSource = new AppContactDataSource(mActivity);
        this.fragmentCommunication = fragmentCommunication;
        this.isFromRecharge = isFromRecharge;
        bundle = new Bundle();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_talk_time, null);
            holder.tv_descTP = (TextView) convertView.findViewById(R.id.tv_descTP);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvDays = (TextView) convertView.findViewById(R.id.tv_days);
            holder.tvSubCategory = (TextView) convertView.findViewById(R.id.sub_category);
            holder.lLayoutRight = convertView.findViewById(R.id.ll_layout_right);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Each field is cleared when it is null, so a recycled row does not keep the previous
        // plan's text.
        if (objects.get(position).getSubCategory() != null) {
            holder.tvSubCategory.setText(objects.get(position).getSubCategory());
        } else {
            holder.tvSubCategory.setText("");
        }

        if (objects.get(position).getDescription_1() != null) {
            holder.tv_descTP.setText(objects.get(position).getDescription_1());
        } else {
            holder.tv_descTP.setText("");
        }

        if (objects.get(position).getValidityMsg() != null) {
            // Removes every case-sensitive occurrence of "Validity". For example, "Validity 28
            // Days" becomes " 28 Days", keeping the leading space.
            holder.tvDays.setText(objects.get(position).getValidityMsg().replace("Validity", ""));
        } else {
            holder.tvDays.setText("");
        }
        if (objects.get(position).getAmount() != null) {
            // Prefixes the rupee sign (U+20B9) and a space. For example, an amount of "199" shows
            // as the rupee sign followed by " 199".
            holder.tvPrice.setText("\u20B9 " + objects.get(position).getAmount());
        } else {
            holder.tvPrice.setText("");
        }

        // Replaced on every bind, so the captured position always belongs to the row currently
        // shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rechargeAmount = objects.get(position).getAmount();


                if (isFromRecharge) {
                    // Requires GlobalConstant.interfaceRecharge to have been set before the tap.
                    // The amount is handed to it, and then the activity goes back.
                    GlobalConstant.interfaceRecharge.refreshRechargeAmount(rechargeAmount);
                    mActivity.onBackPressed();
                } else {
                    if (new SharedPreferenceDB().getlogin(mActivity)) {
                        InstanceRechargeFragment dialogFragment = new InstanceRechargeFragment();
                        // Theme 0 keeps the default dialog theme, while STYLE_NO_TITLE removes the
                        // title area.
                        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

                        Bundle arg = new Bundle();
                        // The dialog receives the amount under the key "amount".
                        arg.putString("amount", rechargeAmount);
                        dialogFragment.setArguments(arg);

                        dialogFragment.show(fm, "Recharge");
                        Log.v("PayUMoneyGateway", "Bundle Values 1 : " + rechargeAmount + "   " + circularID + "   " + operatorID + "   " + promoCode);

                    } else {
                        // Opens OTP verification with isFromOtherthnSpashScreen set to true, the
                        // same as the shop menu does.
                        mActivity.startActivity(new Intent(mActivity, OTPVerifyActivity.class).putExtra("isFromOtherthnSpashScreen", true));
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Writes circularID and operatorID into the shared bundle, then navigates to RECHARGE with
     * false as the third argument.
     */
    private void moveToRechargeFragment() {
        bundle.putString("circularID", circularID);
        bundle.putString("operatorID", operatorID);
        fragmentCommunication.navigateTo(FragmentTags.RECHARGE, bundle, false);
    }

    private static class ViewHolder {
        TextView tv_descTP;
        TextView tvPrice;
        TextView tvDays, tvSubCategory;
        View lLayoutRight;
        ImageView ivRechargeLogo;
    }
}
