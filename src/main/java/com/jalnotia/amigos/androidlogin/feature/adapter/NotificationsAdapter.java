/*
 * Shows a list of NotificationData as adapter_notification rows, each with a title, message and
 * creation time. onCreateViewHolder inflates the row, and its ViewHolder binds the three TextViews
 * through ButterKnife. onBindViewHolder copies the three strings of the notification at the row's
 * position into them.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.notifications.NotificationData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private String[] optionNames;
    private int[] optionImages;
    private List<NotificationData> notificationDataList;
    private Context context = null;

    /**
     * The list is stored by reference, so additions to that same list object change the row count
     * the RecyclerView sees.
     */
    public NotificationsAdapter(final Context context, List<NotificationData> notificationDataList) {
        this.notificationDataList = notificationDataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_notification, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each value is shown as given, with no formatting.
        holder.notificationTitle.setText(notificationDataList.get(position).getTitle());
        holder.notificationMessage.setText(notificationDataList.get(position).getMessage());
        // The timestamp is the createdOn text exactly as it arrives in the model.
        holder.notificationTimestamp.setText(notificationDataList.get(position).getCreatedOn());
    }

    @Override
    public int getItemCount() {
        // The size is read each time the RecyclerView asks, so it tracks the stored list object.
        return notificationDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_title)
        TextView  notificationTitle;
        @BindView(R.id.notification_message)
        TextView  notificationMessage;
        @BindView(R.id.notification_timestamp)
        TextView  notificationTimestamp;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
