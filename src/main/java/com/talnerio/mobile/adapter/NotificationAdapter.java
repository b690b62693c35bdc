package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.model.NotificationData;

import java.util.ArrayList;

/**
 * Binds stored push notifications to rows of R.layout.item_notification, one message per row.
 */
public class NotificationAdapter extends ArrayAdapter<NotificationData> {

    Activity activity;
    ArrayList<NotificationData> objects;

    public NotificationAdapter(Activity activity, ArrayList<NotificationData> objects) {
        super(activity, R.layout.item_notification, objects);
        this.activity = activity;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // built.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_notification, null);
            holder.tvMessage = (TextView) convertView.findViewById(R.id.tv_notification_message);
            // The found TextView is kept on the row, so a recycled row is rebound without another
            // lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the message text is shown, and the notification id stays on the item.
        holder.tvMessage.setText(objects.get(position).getNotificationMessage());
        return convertView;
    }

    private static class ViewHolder {
        TextView tvMessage;
    }
}
