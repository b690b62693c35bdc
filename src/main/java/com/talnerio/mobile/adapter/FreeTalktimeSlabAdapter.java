/*
 * Lists free talk time slabs from a list of FreeTalkSlabDetails, each row showing a shopping value
 * beside its free talk time. getView inflates a row once, caches its three views in a tagged
 * ViewHolder, and on every bind sets both texts and a background chosen by position.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.model.FreeTalkSlabDetails;

import java.util.ArrayList;

public class FreeTalktimeSlabAdapter extends ArrayAdapter<FreeTalkSlabDetails> {

    private Activity mActivity;
    LayoutInflater inflater;
    private Bundle bundle;
    ArrayList<FreeTalkSlabDetails> freeTalkSlabArray;

    public FreeTalktimeSlabAdapter(Context context, int resource, ArrayList<FreeTalkSlabDetails> freeTalkSlabArray) {
        super(context, resource, freeTalkSlabArray);
        // The context must be an Activity, or the cast throws; it supplies the layout inflater.
        this.mActivity = (Activity) context;
        this.freeTalkSlabArray = freeTalkSlabArray;
        bundle = new Bundle();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // This is the same layout and the same view ids that FreeTalkTimeAdapter uses for its
            // body rows.
            convertView = ((LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.free_talktime_slab, null);
            // slabLay must be a LinearLayout in that layout, or this cast throws.
            holder.slabLay = (LinearLayout) convertView.findViewById(R.id.slabLay);
            holder.tvShoppingValue = (TextView) convertView.findViewById(R.id.tv_shop_value);
            holder.tvFreeTalktime = (TextView) convertView.findViewById(R.id.tv_talk_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows read the list passed to the constructor, the same list given to the superclass.
        holder.tvShoppingValue.setText(freeTalkSlabArray.get(position).getShoppingValue());
        holder.tvFreeTalktime.setText(freeTalkSlabArray.get(position).getFreeTalkTime());
        // Positions 0 to 4 have their own background; position 5 or later gets the layout's first
        // one, as a new row has.
        switch (position) {
            case 0:
                holder.slabLay.setBackgroundResource(R.drawable.free_talk_slab_one);
                break;
            case 1:
                holder.slabLay.setBackgroundResource(R.drawable.free_talk_slab_two);
                break;
            case 2:
                holder.slabLay.setBackgroundResource(R.drawable.free_talk_slab_three);
                break;
            case 3:
                holder.slabLay.setBackgroundResource(R.drawable.free_talk_slab_four);
                break;
            case 4:
                holder.slabLay.setBackgroundResource(R.drawable.free_talk_slab_five);
                break;
            default:
                holder.slabLay.setBackgroundResource(R.drawable.free_talk_slab_one);
                break;
        }

        return convertView;
    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        TextView tvShoppingValue, tvFreeTalktime;
        LinearLayout slabLay;
    }


}
