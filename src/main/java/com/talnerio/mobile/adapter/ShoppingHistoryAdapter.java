/*
 * Fills ListView rows for past shopping records: store name, cash memo date, bill total and free
 * talk time. The constructor reads a LanguageContent object from file storage, and getView uses it
 * for the "store" and "bill amount" labels. When that object or a single label is missing, the
 * label falls back to a string resource. Each bind reapplies the app's font override to the row
 * and clears any field whose value is null. The context must be an Activity because it is cast.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.ShoppingHistoryData;

import java.util.ArrayList;

public class ShoppingHistoryAdapter extends ArrayAdapter<ShoppingHistoryData> {

    LayoutInflater inflater;
    ArrayList<ShoppingHistoryData> objects;
    Activity activity;
    private ImageLoader imageLoader;
    /**
     * Remains null when the file read fails, and that selects the resource labels in getView.
     */
    LanguageContent languageContent =null;

    public ShoppingHistoryAdapter(Context context, int resourceId, ArrayList<ShoppingHistoryData> objects) {
        super(context, resourceId, objects);
        this.activity = (Activity) context;
        this.objects = objects;
        try {
            // A failed read is only printed, so the adapter still works with the default labels.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // The holder is created once per inflated row and kept in the view's tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_shopping_history, null);

            holder.tvSiteName = (TextView) convertView.findViewById(R.id.tv_shopping_name);
            holder.tvcashMemoDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvTotalBillValue = (TextView) convertView.findViewById(R.id.tv_billamount);
            holder.tvTotalTT = (TextView) convertView.findViewById(R.id.tv_free_talk_time);
            holder.rlayoutParrent = (RelativeLayout) convertView.findViewById(R.id.rlayout_parrent);
            holder.tvTextStoreName = (TextView) convertView.findViewById(R.id.tv_text_store);
            holder.tvTextBillAmount = (TextView) convertView.findViewById(R.id.tv_text_billamount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (languageContent != null) {
            if (languageContent.getStore() != null && languageContent.getStore().length() > 0) {
               // A colon is appended to localized labels. The resource fallbacks are used exactly
               // as stored.
               holder.tvTextStoreName.setText(languageContent.getStore()+":");
            } else {
                holder.tvTextStoreName.setText(activity.getResources().getString(R.string.store));
            }

            if (languageContent.getBillAmount() != null && languageContent.getBillAmount().length() > 0) {
                holder.tvTextBillAmount.setText(languageContent.getBillAmount()+":");
            } else {
                holder.tvTextBillAmount.setText(activity.getResources().getString(R.string.bill_amount));
            }

        }else {
            holder.tvTextBillAmount.setText(activity.getResources().getString(R.string.bill_amount));
            holder.tvTextStoreName.setText(activity.getResources().getString(R.string.store));

        }

        // Runs on the row's root layout at every bind, recycled rows included.
        Utils.overrideFonts(activity,holder.rlayoutParrent);

        // Null fields are cleared, so a recycled view does not keep the previous row's value.
        if(objects.get(position).getSiteName()!=null)
            holder.tvSiteName.setText(objects.get(position).getSiteName());
        else
            holder.tvSiteName.setText("");

        // The raw memo date is shown after formatting by Utils.getDate.
        if(objects.get(position).getCashMemoDate()!=null)
            holder.tvcashMemoDate.setText(Utils.getDate(objects.get(position).getCashMemoDate()));
        else
            holder.tvcashMemoDate.setText("");

        // The value is prefixed with the R.string.Rs text and a space. For example, a bill value
        // of "1500" shows as that text followed by " 1500".
        if(objects.get(position).getTotalBillValue()!=null)
            holder.tvTotalBillValue.setText(activity.getResources().getString(R.string.Rs)+" "+objects.get(position).getTotalBillValue());
        else
            holder.tvTotalBillValue.setText("");

        // Free talk time uses the same currency prefix as the bill total.
        if(objects.get(position).getFreeTT()!=null)
            holder.tvTotalTT.setText(activity.getResources().getString(R.string.Rs)+" "+objects.get(position).getFreeTT());
        else
            holder.tvTotalTT.setText("");

        return convertView;
    }

    /**
     * Static, so each holder keeps no reference to the adapter.
     */
    private static class ViewHolder {
        RelativeLayout rlayoutParrent;
        TextView tvSiteName;
        TextView tvcashMemoDate;
        TextView tvTotalBillValue;
        TextView tvTotalTT;
        TextView tvTextStoreName;
        TextView tvTextBillAmount;

    }
}
