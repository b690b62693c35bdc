/*
 * Shows complaints as item_my_complaint rows, binding each complaint's number and creation date,
 * plus a label read once from stored LanguageContent. The constructor loads that content through
 * FileDB. If the read throws, the exception is printed and the field stays null, and getView then
 * leaves the label as the layout defines it. Rows are recycled through a holder kept in the view's
 * tag.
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
import com.talnerio.mobile.model.Complaint;
import com.talnerio.mobile.model.LanguageContent;

import java.util.ArrayList;

public class MyComplaintAdapter extends ArrayAdapter<Complaint> {

    Activity activity;
    ArrayList<Complaint> objects;
    LayoutInflater inflater;
    private ImageLoader imageLoader;
    private LanguageContent languageContent;

    public MyComplaintAdapter(Context context, int textViewResourceId, ArrayList<Complaint> objects) {
        super(context, textViewResourceId, objects);
        this.activity = (Activity) context;
        this.objects = objects;
        // The content is read once here rather than per row. Any exception, including a failed
        // cast to LanguageContent, is caught, so the adapter still builds without localized text.
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity,
                    GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // With no view to reuse, a row is inflated and its four text views are stored in a holder
        // set as the tag. A reused view supplies that holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_my_complaint, null);
            holder.tvComplaintId = (TextView) convertView.findViewById(R.id.tv_complaint_id);
            holder.tvComplaintNo = (TextView) convertView.findViewById(R.id.tv_complint_no);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_complaint_date);
            holder.tvComplaintText = (TextView) convertView.findViewById(R.id.tv_text_complaint_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first field is filled only when the type id is present, and it then takes the
        // complaint number. Otherwise it is set to an empty string, so a recycled row does not
        // keep an earlier value.
        if (objects.get(position).getCompTypeID() != null) {
            holder.tvComplaintId.setText(objects.get(position).getComplainNo());
        } else {
            holder.tvComplaintId.setText("");
        }
        // A null field is cleared, so a recycled row does not keep the previous item's text.
        if (objects.get(position).getComplainNo() != null) {
            holder.tvComplaintNo.setText(objects.get(position).getComplainNo());
        } else {
            holder.tvComplaintNo.setText("");
        }
        if (objects.get(position).getCreationDate() != null) {
            holder.tvDate.setText(objects.get(position).getCreationDate());
        } else {
            holder.tvDate.setText("");
        }
        // The stored text gets a trailing colon; for example, "Complaint ID" becomes "Complaint
        // ID:". Null or empty text leaves the label unset.
        if (languageContent != null) {
            if (languageContent.getComplainID() != null && languageContent.getComplainID().length() > 0) {
                holder.tvComplaintText.setText(languageContent.getComplainID() + ":");
            }
        }
        return convertView;
    }

    /**
     * Caches the row's four text views so rebinding skips findViewById.
     */
    private static class ViewHolder {
        TextView tvComplaintId;
        TextView tvComplaintNo;
        TextView tvDate;
        TextView tvComplaintText;
    }

}
