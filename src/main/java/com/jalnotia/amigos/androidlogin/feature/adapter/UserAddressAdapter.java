/*
 * Backs a RecyclerView list of saved addresses. onCreateViewHolder inflates one row layout per
 * holder, and each holder binds its three TextViews through ButterKnife. onBindViewHolder then
 * fills those views from the address at that position. getTypeLabel turns the address type into a
 * localized label, and taps go to the AddressClickListener given at construction.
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
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;

import java.util.List;

/**
 * Shows each saved address with its type, text and pincode. The list is the caller's own instance,
 * which it refills before notifyDataSetChanged. A tap reports the address.
 */
public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ViewHolder> {
    private List<AddressDataModel> addressList;
    private Context context = null;
    private AddressClickListener listener;

    public interface AddressClickListener {
        void OnAddressClick(AddressDataModel address);
    }

    public UserAddressAdapter(final Context context, List<AddressDataModel> addressList, AddressClickListener listener) {
        this.addressList = addressList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params are read.
        View v = layoutInflater.inflate(R.layout.adapter_user_address, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The address is held in a final local so that the click listener below reports this exact
        // object.
        final AddressDataModel address = addressList.get(position);
        holder.addressType.setText(getTypeLabel(address.getAddressType()));
        holder.addressText.setText(address.getLocaleAddress());
        holder.addressPincode.setText(address.getPinCode());

        // Each bind sets a new listener, so a recycled row reports the address it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.OnAddressClick(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return addressList == null ? 0 : addressList.size();
    }

    /**
     * The server type "office" is shown as Work, as on the map screen; unknown types as they are.
     */
    private String getTypeLabel(String addressType) {
        // Calling equalsIgnoreCase on the literal also copes with a null type, which falls through
        // and is returned as null. For example, "HOME" gives the address_home string and "office"
        // gives the address_work one.
        if ("home".equalsIgnoreCase(addressType)) {
            return context.getString(R.string.address_home);
        } else if ("office".equalsIgnoreCase(addressType)) {
            return context.getString(R.string.address_work);
        } else if ("other".equalsIgnoreCase(addressType)) {
            return context.getString(R.string.address_other);
        }
        return addressType;
    }

    /**
     * Its constructor binds the three fields through UserAddressAdapter$ViewHolder$$ViewBinder, so
     * the row layout must contain all three ids or construction fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_address_type)
        TextView addressType;
        @BindView(R.id.adapter_address_text)
        TextView addressText;
        @BindView(R.id.adapter_address_pincode)
        TextView addressPincode;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
