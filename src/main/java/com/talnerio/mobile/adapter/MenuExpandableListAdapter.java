package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;

import java.util.HashMap;
import java.util.List;

/**
 * The drawer menu: one group per header, with the children listed under that header's text in
 * the child map. Only a group that has children shows the expand arrow.
 */
public class MenuExpandableListAdapter extends BaseExpandableListAdapter {

    Activity activity;
    List<String> listDataHeader;
    /**
     * Children are keyed by the header's text, so two headers with the same text share one child
     * list.
     */
    HashMap<String, List<String>> listDataChild;

    public MenuExpandableListAdapter(Activity activity, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        this.activity = activity;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    /**
     * A header with no entry in the child map has no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = listDataChild.get(listDataHeader.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The list asks for children only below getChildrenCount, which is zero for a header with
        // no entry in the map.
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions and shift when the lists change, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_menu_group, null);
            holder.tvHeader = (TextView) convertView.findViewById(R.id.tv_menu_header);
            holder.ivIndicator = (ImageView) convertView.findViewById(R.id.iv_menu_indicator);
            // The holder is stored as the tag, so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.tvHeader.setText((String) getGroup(groupPosition));
        // The list's own group indicator is switched off, so the row draws its own arrow.
        if (getChildrenCount(groupPosition) > 0) {
            holder.ivIndicator.setVisibility(View.VISIBLE);
            // The arrow follows isExpanded on every bind, since a recycled row may still show the
            // other state.
            holder.ivIndicator.setImageResource(isExpanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        } else {
            // GONE rather than INVISIBLE, so a recycled row drops an arrow it showed before and a
            // leaf leaves no gap for it.
            holder.ivIndicator.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_menu_child, null);
            holder.tvChild = (TextView) convertView.findViewById(R.id.tv_menu_child);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.tvChild.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    /**
     * Children must be selectable, or the list never reports a child click.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupHolder {
        TextView tvHeader;
        ImageView ivIndicator;
    }

    private static class ChildHolder {
        TextView tvChild;
    }
}
