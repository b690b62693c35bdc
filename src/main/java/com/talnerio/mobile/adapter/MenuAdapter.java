/*
 * Fills each list row from a list of MenuData and shows only the item's name in an inflated
 * item_menu layout. Rows are recycled through a holder stored as the view's tag, so the child
 * views are looked up by id only when a new row is made.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.talnerio.mobile.R;
import com.talnerio.mobile.model.MenuData;

import java.util.ArrayList;

public class MenuAdapter extends ArrayAdapter<MenuData> {

    Activity activity;
    ArrayList<MenuData> objects;
    LayoutInflater inflater;
    private ImageLoader imageLoader;

    /**
     * The context is cast to Activity, so any other Context type fails here with
     * ClassCastException. The same list object is kept and also handed to ArrayAdapter, so its
     * current contents are read on every getView.
     */
    public MenuAdapter(Context context, int textViewResourceId, ArrayList<MenuData> objects) {
        super(context, textViewResourceId, objects);
        this.activity = (Activity) context;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // attached as the tag. Otherwise the tag already holds the holder made when that view was
        // first built.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_menu, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_menu_item);
            holder.ivMenuListIcon = (ImageView) convertView.findViewById(R.id.iv_menu_list);
            holder.ivMenuDown = (ImageView) convertView.findViewById(R.id.iv_down_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is bound per position; the two image views are looked up but not set here,
        // so they keep what the layout gives them.
        holder.tvName.setText(objects.get(position).getName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivMenuListIcon;
        ImageView ivMenuDown;
        TextView tvName;
    }

}
