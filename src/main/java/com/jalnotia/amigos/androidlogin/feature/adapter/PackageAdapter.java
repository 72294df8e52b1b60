/*
 * Lists service packages from a list of ServiceDetailsModel; each row shows a price, a book button
 * and a nested vertical RecyclerView of the package's description entries. onBindViewHolder also
 * builds a key-to-value map from those entries and stores it back on the model, so binding changes
 * the data it shows. A tap on the book button passes that row's model to the
 * OnPackageServiceSelectedListener given to the constructor.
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

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.SubServiceDescription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {

    /**
     * Package-private, unlike the other fields, so classes in this package can reach the list
     * directly.
     */
    List<ServiceDetailsModel> serviceDetailsModelList;
    private Context context;
    private OnPackageServiceSelectedListener packageServiceSelectedListener;

    /**
     * The listener is called directly on every book tap, so it must be non-null by then; the list
     * must be non-null for counting and binding.
     */
    public PackageAdapter(Context context, List<ServiceDetailsModel> serviceDetailsModelList, OnPackageServiceSelectedListener packageServiceSelectedListener) {
        this.serviceDetailsModelList = serviceDetailsModelList;
        this.packageServiceSelectedListener = packageServiceSelectedListener;
        this.context = context;
    }

    @Override
    public PackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_packages, parent, false);
        return new PackageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PackageAdapter.ViewHolder holder, final int position) {
        // A fresh map is built on every bind; with duplicate keys the later entry wins, e.g.
        // entries (A,1) then (A,2) give {A=2}.
        Map<String, String> hashMap = new HashMap<>();
        for (SubServiceDescription sub : serviceDetailsModelList.get(position).getDescription()) {
            hashMap.put(sub.getKey(), sub.getValue());
        }
        // Stored on the model so the map goes along with the object later handed to the listener.
        serviceDetailsModelList.get(position).setDescriptionHashMap(hashMap);

        // A new nested adapter is built on each bind from the same description list; here the last
        // argument is true, while ServiceDetailAdapter passes false.
        ServiceDetailDescripAdapter serviceDetailDescripAdapter = new ServiceDetailDescripAdapter(context, serviceDetailsModelList.get(position).getDescription(), true);
        // Tells the nested RecyclerView that changes in its adapter's contents do not change its
        // own size, so it can skip re-measuring itself.
        holder.rvSubListDescription.setHasFixedSize(true);
        holder.rvSubListDescription.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.rvSubListDescription.setAdapter(serviceDetailDescripAdapter);


        // The price is appended after a fixed prefix and a space, e.g. price 499 shows the prefix
        // followed by " 499".
        holder.tvPackagePrice.setText("\u20B9 " + serviceDetailsModelList.get(position).getPrice());

        holder.tvPackageButton.setOnClickListener(null);
        // Replaced on each bind so a recycled holder reports the model of the row it now shows.
        holder.tvPackageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the model at the position captured when this row was bound.
                packageServiceSelectedListener.onPackagesItemClicked(serviceDetailsModelList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per package model.
        return serviceDetailsModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_package_price)
        TextView tvPackagePrice;
        @BindView(R.id.tv_package_book_button)
        TextView tvPackageButton;
        @BindView(R.id.rv_sub_list_description)
        RecyclerView rvSubListDescription;

        public ViewHolder(View view) {
            super(view);
            // Fills the three annotated fields from the inflated row.
            ButterKnife.bind(this, view);
        }


        public void bind(final int position, int[] optionImages, String[] optionNames) {
        }
    }

    /**
     * Callback through which the host receives the package whose book button was tapped.
     */
    public interface OnPackageServiceSelectedListener {
        void onPackagesItemClicked(ServiceDetailsModel serviceDetailsModel);
    }
}
