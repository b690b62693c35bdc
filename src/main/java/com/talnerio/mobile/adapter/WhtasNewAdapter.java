package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.model.WhatsNewData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows of the What's New and store offer lists (R.layout.item_whats_new): the first image, the
 * first description as the title and the second below it.
 */
public class WhtasNewAdapter extends ArrayAdapter<WhatsNewData> {

    Activity activity;
    ArrayList<WhatsNewData> objects;

    /**
     * resource goes only to ArrayAdapter. getView always inflates R.layout.item_whats_new,
     * whatever is passed.
     */
    public WhtasNewAdapter(Activity activity, int resource, ArrayList<WhatsNewData> objects) {
        super(activity, resource, objects);
        this.activity = activity;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The holder is built once per inflated row, and later binds reuse it from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_whats_new, null);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_whats_new);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_whats_new_title);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_whats_new_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a recycled row never keeps the text of the item it
        // showed before.
        holder.tvTitle.setText(objects.get(position).getDesc1());
        holder.tvDescription.setText(objects.get(position).getDesc2());
        // Picasso shows the placeholder while loading and on error, and replaces any request still
        // pending on this recycled ImageView.
        Picasso.with(activity).load(objects.get(position).getImage1()).placeholder(R.drawable.bg_place_holder).error(R.drawable.bg_place_holder).into(holder.ivImage);
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvDescription;
    }
}
