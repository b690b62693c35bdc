/*
 * Shows a list of shopping transactions, one row per PaymentTransactionDetailsData with store,
 * date, bill amount and redeemed amount. Label texts come from a LanguageContent object read from
 * FileDB once in the constructor. When that read fails or a label is missing or empty, string
 * resources are used instead. getView reuses rows through a tagged ViewHolder, so the six view
 * lookups happen only when a row is first inflated.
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
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.PaymentTransactionDetailsData;

import java.util.ArrayList;

public class BBPCShoppingTransactionHistoryAdapter extends ArrayAdapter<PaymentTransactionDetailsData> {

    Activity activity;
    LayoutInflater inflater;
    private ImageLoader imageLoader;
    LanguageContent languageContent = null;

    ArrayList<PaymentTransactionDetailsData> objects;

    public BBPCShoppingTransactionHistoryAdapter(Context context, int resource, ArrayList<PaymentTransactionDetailsData> objects) {
        super(context, resource, objects);
        // The context must be an Activity, or the cast throws ClassCastException; the activity
        // supplies the inflater and resources.
        this.activity = (Activity) context;
        this.objects = objects;
        // Any exception from the read is printed and swallowed, leaving languageContent null so
        // every row uses the resource labels.
        try {
            this.languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = ((LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_bbpc_transaction_shopping_history, null);
            holder.tvBillAmount = (TextView) convertView.findViewById(R.id.tv_billamount);
            holder.tvRedeemedAmount = (TextView) convertView.findViewById(R.id.tv_redeemed);
            holder.tvStore = (TextView) convertView.findViewById(R.id.tv_store);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvTextStoreName= (TextView) convertView.findViewById(R.id.tv_text_store);
            holder.tvTextBillAmount= (TextView) convertView.findViewById(R.id.tv_text_billamount);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        // Each label is chosen on its own: a non-null, non-empty translation gets ":" appended,
        // otherwise the resource string is shown as is. For example, a store text of "Shop" shows
        // "Shop:" while an empty bill amount text falls back to R.string.bill_amount.
        if (this.languageContent != null) {
            if ((this.languageContent.getStore() != null) && (this.languageContent.getStore().length() > 0)) {
                holder.tvTextStoreName.setText(this.languageContent.getStore() + ":");

            } else {
                holder.tvTextStoreName.setText(activity.getResources().getString(R.string.store));
            }

            if ((this.languageContent.getBillAmount() != null) && (this.languageContent.getBillAmount().length() > 0)) {
                holder.tvTextBillAmount.setText(this.languageContent.getBillAmount() + ":");

            } else {
                holder.tvTextBillAmount.setText(activity.getResources().getString(R.string.bill_amount));
            }
        } else {

            holder.tvTextBillAmount.setText(activity.getResources().getString(R.string.bill_amount));
            holder.tvTextStoreName.setText(activity.getResources().getString(R.string.store));
        }

        // Amounts are the R.string.Rs text, a space, then the raw value; a total bill value of 500
        // shows as that text followed by " 500".
        holder.tvBillAmount.setText(activity.getResources().getString(R.string.Rs)+" "+objects.get(position).getTotalBillValue());
        // The date string is shown exactly as the model returns it.
        holder.tvDate.setText(objects.get(position).getBillDate());
        holder.tvRedeemedAmount.setText(activity.getResources().getString(R.string.Rs)+" "+objects.get(position).getRedeemAmt());
        holder.tvStore.setText(objects.get(position).getSiteName());

        return convertView;
    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        TextView tvDate, tvBillAmount, tvRedeemedAmount, tvStore,tvTextStoreName,tvTextBillAmount;
    }


}
