/*
 * List adapter that shows each recharge's number and amount in item_recharge_history rows. Rows
 * are recycled through a holder kept in the view's tag, so view lookups happen only when a row is
 * first inflated.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.talnerio.mobile.R;
import com.talnerio.mobile.model.RechargeHistory;

import java.util.ArrayList;

public class RechargeHistoryAdapter extends ArrayAdapter<RechargeHistory> {

    Activity activity;
    ArrayList<RechargeHistory> objects;
    LayoutInflater inflater;
    private ImageLoader imageLoader;

    /**
     * The context is cast to Activity, so any other Context type fails with ClassCastException.
     * The list is shared with ArrayAdapter and read on every bind.
     */
    public RechargeHistoryAdapter(Context context, int textViewResourceId, ArrayList<RechargeHistory> objects) {
        super(context, textViewResourceId, objects);
        this.activity = (Activity) context;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView leads to inflating a row and caching its two text views. Otherwise
        // the cached holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_recharge_history, null);
            holder.tvMobileNumber = (TextView) convertView.findViewById(R.id.tv_mobile_number);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvMobileNumber.setText(objects.get(position).getRechargedNo());
        // The amount is shown as given, with no currency prefix, unlike the recent-recharge rows.
        holder.tvAmount.setText(objects.get(position).getTxnAmt());

        return convertView;
    }

    private static class ViewHolder {
        TextView tvMobileNumber;
        TextView tvAmount;
    }

}
