/*
 * Shows each ServicesModel in a grid cell, with an image looked up by the service's name and the
 * name as text. ViewHolder.bind sets both views and a click listener for the model at that
 * position. A tap passes that model to the listener given at construction. The list, the
 * name-to-image map and the listener are all held as passed, not copied, and are not replaced
 * after construction.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.ServicesModel;

import java.util.List;
import java.util.Map;

/**
 * Shows each service of a category as a grid cell with its image and name. A tap reports the
 * service to the listener.
 */
public class ServicesRecyclerAdapter extends RecyclerView.Adapter<ServicesRecyclerAdapter.ViewHolder> {
    /**
     * The list is kept by reference. If the caller changes it, the caller must also notify the
     * adapter.
     */
    private List<ServicesModel> servicesModelList;
    // Service name to drawable id. A name without an entry shows no image.
    private Map<String, Integer> serviceImages;
    /**
     * Called on every tap with no null check, so it must not be null once cells can be clicked.
     */
    private onServiceSelectListener listener;

    public interface onServiceSelectListener {
        void onItemClicked(ServicesModel servicesModel);
    }

    public ServicesRecyclerAdapter(final Context context, List<ServicesModel> servicesModelList, Map<String, Integer> serviceImages, onServiceSelectListener listener) {
        this.servicesModelList = servicesModelList;
        this.serviceImages = serviceImages;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_services, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(servicesModelList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells instead of failing.
        return servicesModelList == null ? 0 : servicesModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_service_image)
        ImageView serviceImage;
        @BindView(R.id.adapter_service_name)
        TextView serviceName;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ServicesModel servicesModel) {
            // The lookup matches the exact name string, including case. The map itself must not be
            // null. For example, a name with no entry gives null and goes to the else branch.
            Integer imageRes = serviceImages.get(servicesModel.getServiceName());
            if (imageRes != null) {
                serviceImage.setImageResource(imageRes);
            } else {
                // Clearing the image matters for recycled cells. Without it, a cell would keep the
                // image of the service it showed before.
                serviceImage.setImageDrawable(null);
            }
            serviceName.setText(servicesModel.getServiceName());

            // Each bind sets a new listener, so a recycled cell reports the service it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Reports the model captured by this bind, which is the service the cell shows
                    // at the time it is tapped.
                    listener.onItemClicked(servicesModel);
                }
            });
        }
    }
}
