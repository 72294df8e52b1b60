/*
 * Shows the services of a ServiceDetailsResponse as rows. Each row loads an image from a link with
 * Glide, shows price and package name, and nests a vertical list of description entries. A book
 * button passes that row's ServiceDetailsModel to the OnDetailingServiceSelectedListener. Every
 * access goes through serviceDetailsResponse.getServices(), so counts and binds read whatever that
 * list holds when each call runs.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsResponse;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceDetailAdapter extends RecyclerView.Adapter<ServiceDetailAdapter.ViewHolder> {

    private ServiceDetailsResponse serviceDetailsResponse;
    private Context context;
    private OnDetailingServiceSelectedListener listener;

    /**
     * The response and its services list must be non-null, since getItemCount calls
     * getServices().size(); the listener must be non-null before any book tap.
     */
    public ServiceDetailAdapter(Context context, ServiceDetailsResponse serviceDetailsResponse, OnDetailingServiceSelectedListener listener) {
        this.serviceDetailsResponse = serviceDetailsResponse;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ServiceDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_service_detail, parent, false);
        return new ServiceDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ServiceDetailAdapter.ViewHolder holder, final int position) {

        // Glide shows the drawable from CommonUtils.getRandomDrawbleColor while the image at the
        // link loads, then puts the result into the rounded image view.
        Glide.with(context).load(serviceDetailsResponse.getServices().get(position).getImageLink())
                .placeholder(CommonUtils.getRandomDrawbleColor())
                .into(holder.ivDetailsImage);
        // The price follows a fixed prefix and a space, as in PackageAdapter.
        holder.tvPrice.setText("\u20B9 " + serviceDetailsResponse.getServices().get(position).getPrice());
        holder.tvServiceDescription.setText(serviceDetailsResponse.getServices().get(position).getPacakgeName());
        // A new nested adapter is built on every bind from this service's description list; the
        // last argument here is false, where PackageAdapter passes true.
        ServiceDetailDescripAdapter serviceDetailDescripAdapter = new ServiceDetailDescripAdapter(context, serviceDetailsResponse.getServices().get(position).getDescription(), false);
        // Tells the nested list that changes in its adapter's contents do not change its own size.
        holder.rvSubListDescription.setHasFixedSize(true);
        holder.rvSubListDescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.rvSubListDescription.setAdapter(serviceDetailDescripAdapter);
        holder.buttonBook.setOnClickListener(null);
        // Replaced on each bind so a recycled holder books the service it currently shows.
        holder.buttonBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the model again at click time, using the position captured at bind.
                listener.onDetailingItemClicked(serviceDetailsResponse.getServices().get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry in the response's services list.
        return serviceDetailsResponse.getServices().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_details_image)
        RoundedImageView ivDetailsImage;
        @BindView(R.id.tv_service_description)
        TextView tvServiceDescription;
        @BindView(R.id.rv_sub_list_description)
        RecyclerView rvSubListDescription;
        @BindView(R.id.button_detailing_book)
        TextView buttonBook;
        @BindView(R.id.tv_detailing_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback through which the host receives the service whose book button was tapped.
     */
    public interface OnDetailingServiceSelectedListener {
        void onDetailingItemClicked(ServiceDetailsModel serviceDetailsModel);
    }


}
