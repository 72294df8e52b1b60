/*
 * Shows a list of Booking objects in a RecyclerView, one adapter_booking_history row each, and
 * reports a tap on a row's cancel view to the listener given at construction. onCreateViewHolder
 * inflates a row, and its ViewHolder binds the TextViews through ButterKnife. onBindViewHolder
 * then fills them from bookingList at the row's position, formatting the time range and date
 * through CommonUtils. The cancel view starts visible and is hidden for completed or already
 * started bookings. changeBookingList swaps the list that both binding and getItemCount read.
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
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;

import java.util.List;

public class BookingHistoryAdapter  extends RecyclerView.Adapter<BookingHistoryAdapter.ViewHolder> {

    /**
     * Called on a cancel tap with no null check, so it must be non-null whenever a row can be
     * clicked.
     */
    private OnBookingCancelActionListener listener;

    public interface OnBookingCancelActionListener {
        public void onBookingCancelAction(Booking booking);
    }

    List<Booking> bookingList;
    private Context context= null;

    /**
     * The list is stored by reference; later changes to that same list object show up in
     * getItemCount and binding.
     */
    public BookingHistoryAdapter(final Context context,List<Booking> bookingList, OnBookingCancelActionListener listener) {
        this.bookingList = bookingList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_booking_history, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are recycled, so visibility is reset before the check below may hide it; without
        // this a row hidden for one booking would stay hidden for a cancellable one.
        holder.tvBookingCancelAction.setVisibility(View.VISIBLE);

        holder.tvCarType.setText(bookingList.get(position).getCarType());
        holder.tvServiceType.setText(bookingList.get(position).getPacakgeName());
        holder.tvBookingNumber.setText(bookingList.get(position).getBookingId());
        // Start and stop time each go through CommonUtils.formatStartTime and are joined with " -
        // ".
        holder.tvBookingTime.setText(CommonUtils.formatStartTime(bookingList.get(position).getStartTime())+" - "+CommonUtils.formatStartTime(bookingList.get(position).getStopTime()));
        holder.tvPaymentMode.setText(bookingList.get(position).getPaymentType());
        holder.tvBookingAmount.setText(bookingList.get(position).getPrice());
        holder.tvBookingLocation.setText(bookingList.get(position).getLocation());
        // The date text is handed to CommonUtils with the pattern "dd MMM yyyy", which fixes how
        // the shown date is laid out.
        holder.tvBookingDate.setText(CommonUtils.stringTodateWithDay(bookingList.get(position).getDate(),"dd MMM yyyy"));

        // Completed or already started bookings cannot be cancelled
        if((bookingList.get(position).getStatus() != null && bookingList.get(position).getStatus().equalsIgnoreCase("completed")) || CommonUtils.checkIsPastTime(bookingList.get(position).getDate(), bookingList.get(position).getStartTime())){
            holder.tvBookingCancelAction.setVisibility(View.GONE);
        }
        // The listener set next replaces whatever one this recycled row kept from the booking it
        // showed before.
        holder.tvBookingCancelAction.setOnClickListener(null);
        holder.tvBookingCancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bookingList is read when the tap happens, at the position captured during this
                // bind, so the booking comes from whichever list is current at that moment.
                listener.onBookingCancelAction(bookingList.get(position));
            }
        });

    }

    /**
     * Replaces only the list reference; this method sends no change notification to the
     * RecyclerView itself.
     */
    public void changeBookingList(List<Booking> upcomingBookingList) {
        bookingList = upcomingBookingList;
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list was set last, by constructor or changeBookingList.
        return bookingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_service_type)
        TextView tvServiceType;
        @BindView(R.id.tv_booking_number)
        TextView tvBookingNumber;
        @BindView(R.id.tv_booking_time)
        TextView tvBookingTime;
        @BindView(R.id.tv_payment_mode)
        TextView tvPaymentMode;
        @BindView(R.id.tv_booking_amount)
        TextView tvBookingAmount;
        @BindView(R.id.tv_booking_location)
        TextView tvBookingLocation;
        @BindView(R.id.tv_booking_cancel_action)
        TextView tvBookingCancelAction;
        @BindView(R.id.tv_booking_date)
        TextView tvBookingDate;


        public ViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife finds each annotated view by id inside itemView and assigns it to its
            // field, failing if a required id is missing from the layout.
            ButterKnife.bind(this, itemView);

        }
    }
}
