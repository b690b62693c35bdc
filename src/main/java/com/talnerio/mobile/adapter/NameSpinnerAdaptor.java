package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talnerio.mobile.R;

import java.util.ArrayList;

/**
 * Base of the spinner adapters: the selected view and every drop-down row of R.layout.item_spinner
 * show the text getName gives for the item. getItemAtPosition returns the model item itself.
 */
abstract class NameSpinnerAdaptor<T> extends ArrayAdapter<T> {

    Activity activity;
    ArrayList<T> objects;

    NameSpinnerAdaptor(Activity activity, ArrayList<T> objects) {
        super(activity, R.layout.item_spinner, objects);
        this.activity = activity;
        this.objects = objects;
    }

    abstract String getName(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView);
    }

    /**
     * The closed spinner and its drop-down share this, so both show the same layout and the same
     * text.
     */
    private View bindRow(int position, View convertView) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_spinner, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_spinner_item);
            // The TextView is kept in the tag, so a recycled row is rebound without another
            // lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This indexes the list given to the constructor, so position must be below that list's
        // size.
        holder.tvName.setText(getName(objects.get(position)));
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
