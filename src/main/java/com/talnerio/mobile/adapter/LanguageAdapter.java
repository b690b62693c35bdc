/*
 * Lists languages with one check box each. A row is shown checked when its name matches, ignoring
 * case, the language type stored in SharedPreferenceDB. Tapping a check box sets
 * selected_position, reports that row's language name through InterfaceGetSelectedLanguage, and
 * calls notifyDataSetChanged. That call binds every visible row again.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.interfaces.InterfaceGetSelectedLanguage;
import com.talnerio.mobile.model.Language;

import java.util.ArrayList;

public class LanguageAdapter extends ArrayAdapter<Language> {

    private InterfaceGetSelectedLanguage interfaceGetSelectedLanguage;
    Activity activity;
    LayoutInflater inflater;
    ArrayList<Language> objects;
    /**
     * -1 means no row has been selected by a tap.
     */
    int selected_position = -1;
    private ProgressDialog progressBar;

    public LanguageAdapter(Context context, int resource, ArrayList<Language> objects, InterfaceGetSelectedLanguage interfaceGetSelectedLanguage, ProgressDialog progressBar) {
        super(context, resource, objects);
        // The context must be an Activity, or the cast throws.
        this.activity = (Activity) context;
        this.objects = objects;
        this.interfaceGetSelectedLanguage = interfaceGetSelectedLanguage;
        this.progressBar = progressBar;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_language, null);
            // The holder is tagged empty; its views are looked up below on every bind, new or
            // recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvLanguage = (TextView) convertView.findViewById(R.id.tv_language_name);
        holder.checkBoxLanguage = (CheckBox) convertView.findViewById(R.id.check_box_language);

        holder.tvLanguage.setText(objects.get(position).getLanguageNames());

        // The next block sets the box again from the stored language, so the stored value decides
        // the check state that is drawn.
        if (selected_position == position) {
            holder.checkBoxLanguage.setChecked(true);
        } else {
            holder.checkBoxLanguage.setChecked(false);
        }

        // The comparison ignores case, so a stored "hindi" checks the row named "Hindi"; a null
        // stored value leaves every row unchecked.
        if (SharedPreferenceDB.defaultInstance().getLanguageType(activity) != null && SharedPreferenceDB.defaultInstance().getLanguageType(activity).equalsIgnoreCase(objects.get(position).getLanguageNames())) {
            holder.checkBoxLanguage.setChecked(true);
        } else {
            holder.checkBoxLanguage.setChecked(false);
        }

        // A new listener replaces the one from the row's previous position on each bind, because
        // position is captured in the closure.
        holder.checkBoxLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (((CheckBox) v).isChecked()) {
                    selected_position = position;
                } else {
                    selected_position = -1;
                }


                // The name is reported whether the tap checked or unchecked the box.
                if (objects != null && objects.get(position).getLanguageNames() != null) {
                    interfaceGetSelectedLanguage.getSelectedLanguage(objects.get(position).getLanguageNames());
                }

                // Rebinding redraws every visible check box from the stored language.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private class ViewHolder {
        CheckBox checkBoxLanguage;
        TextView tvLanguage;

    }


}
