/*
 * Shows payment transactions as item_payment_history rows. Each row has a message formatted from
 * the transaction_message string resource with the bill total and site name, and the bill date
 * after a fixed label. Rows are recycled through a holder stored in the view's tag.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.talnerio.mobile.R;
import com.talnerio.mobile.model.PaymentTransactionDetailsData;

import java.util.ArrayList;

public class PaymentTransactionDetailsAdapter extends ArrayAdapter<PaymentTransactionDetailsData> {

    Activity activity;
    ArrayList<PaymentTransactionDetailsData> objects;
    LayoutInflater inflater;
    private ImageLoader imageLoader;

    /**
     * The context is cast to Activity, so any other Context type fails with ClassCastException.
     */
    public PaymentTransactionDetailsAdapter(Context context, int textViewResourceId, ArrayList<PaymentTransactionDetailsData> objects) {
        super(context, textViewResourceId, objects);
        this.activity = (Activity) context;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its two text views are cached in a holder set as the tag. A
        // reused view gives that holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_payment_history, null);
            holder.tvTransactionMessage = (TextView) convertView.findViewById(R.id.tv_transaction_message);
            holder.tvTransactionDate = (TextView) convertView.findViewById(R.id.tv_transaction_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Resources res = activity.getResources();
        // getString with arguments formats the resource with the bill value first and the site
        // name second, so the resource's placeholders must follow that order. For example, if the
        // resource were "Paid %1$s at %2$s", a value 250 and a site X would give "Paid 250 at X".
        String transactionMessage = res.getString(R.string.transaction_message, objects.get(position).getTotalBillValue(),
                objects.get(position).getSiteName());
        holder.tvTransactionMessage.setText(transactionMessage);
        // The fixed English label and the date are separated by a tab. A null bill date prints as
        // "null".
        holder.tvTransactionDate.setText("Date and Time:\t" + objects.get(position).getBillDate());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTransactionMessage;
        TextView tvTransactionDate;
    }

}
