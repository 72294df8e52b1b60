/*
 * Shows a list of SubServiceDescription entries as rows of key and value text. ViewHolder looks up
 * both text views when it is created. onBindViewHolder copies one entry's key and value into them,
 * and uses isPackage to choose a bold or normal style for the value. The isPackage flag is fixed
 * at construction, so it applies to every row of one adapter.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.SubServiceDescription;

import java.util.List;

/**
 * Shows the description entries of a service or package as key and value rows. PackageAdapter
 * passes true, and its values (what the package includes) are shown in bold.
 */
public class ServiceDetailDescripAdapter extends RecyclerView.Adapter<ServiceDetailDescripAdapter.ViewHolder> {
    /**
     * The list is kept as passed, not copied. If the caller changes it, the caller must also
     * notify the adapter.
     */
    private List<SubServiceDescription> descriptionList;
    private boolean isPackage;

    public ServiceDetailDescripAdapter(final Context context, List<SubServiceDescription> descriptionList, boolean isPackage) {
        this.descriptionList = descriptionList;
        this.isPackage = isPackage;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_service_detail_descrip, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.descripKey.setText(descriptionList.get(position).getKey());
        holder.descripValue.setText(descriptionList.get(position).getValue());
        // A null family keeps the view's current typeface family and changes only the style. The
        // style is set on every bind, never left as it was.
        holder.descripValue.setTypeface(null, isPackage ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return descriptionList == null ? 0 : descriptionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_descrip_key)
        TextView descripKey;
        @BindView(R.id.adapter_descrip_value)
        TextView descripValue;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Binding happens once per holder, when it is created, so onBindViewHolder can use the
            // fields straight away.
            ButterKnife.bind(this, itemView);
        }
    }
}
