/*
 * Shows a list of wallet transactions in a RecyclerView, one row per list entry.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its four views with
 * ButterKnife. onBindViewHolder then fills them from the transaction at the row's position. The
 * list is held by reference, so getItemCount and binding read whichever list changeBookingList
 * last set.
 */
package com.jalnotia.amigos.androidlogin.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history.WalletTransaction;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.ViewHolder> {
    
    private Context context;
    List<WalletTransaction> transactionList;
    
    
    public WalletHistoryAdapter(Context context, List<WalletTransaction> transactionList) {
        this.transactionList = transactionList;
        this.context = context;
    }
    
    
    @NonNull
    @Override
    public WalletHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_wallet_history, parent, false);
        return new WalletHistoryAdapter.ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull WalletHistoryAdapter.ViewHolder holder, int position) {
    
        // Rows are recycled, so the booking block is made visible first; otherwise a row last used
        // for a credit would keep it hidden.
        holder.bookingLayoutWallet.setVisibility(View.VISIBLE);
    
        holder.tvTransactionType.setText(transactionList.get(position).getType());
        holder.tvTransactionAmount.setText(transactionList.get(position).getAmount());
        
        // The type is compared without case, so "Credit" or "CREDIT" also hide the booking number;
        // a null type falls to the else branch and shows the referenced booking id.
        if(transactionList.get(position).getType()!=null && transactionList.get(position).getType().equalsIgnoreCase("credit")){
            holder.bookingLayoutWallet.setVisibility(View.GONE);
        }else {
            holder.tvBookingNumber.setText(transactionList.get(position).getRefBookingId());
        }
        
    }
    
    /**
     * Replaces the list read by getItemCount and onBindViewHolder from then on; this method does
     * not itself call any notify method.
     */
    public void changeBookingList(List<WalletTransaction> transactionList) {
        this.transactionList = transactionList;
    }
    
    @Override
    public int getItemCount() {
        return transactionList.size();
    }
    
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_transaction_amount)
        TextView tvTransactionAmount;
        @BindView(R.id.tv_transaction_type)
        TextView tvTransactionType;
        @BindView(R.id.tv_booking_number)
        TextView tvBookingNumber;
        @BindView(R.id.booking_layout_wallet)
        LinearLayout bookingLayoutWallet;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        
    }
}
