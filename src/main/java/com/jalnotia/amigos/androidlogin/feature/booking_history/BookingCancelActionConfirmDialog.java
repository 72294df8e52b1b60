/*
 * Asks the user to confirm cancelling a booking and reports the answer for that booking to a
 * listener. onCreate sets a layout with no title and binds the two buttons. Each button first
 * dismisses the dialog and then calls onAction with the same booking: false for the cancel button,
 * true for continue.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;

public class BookingCancelActionConfirmDialog extends Dialog{

    private OnActionCancelListener listener;

    private Context context;

    private Booking booking;

    public BookingCancelActionConfirmDialog(Context context, Booking booking, OnActionCancelListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.booking = booking;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, and throws
        // otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.booking_cancel_alert_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button_cancel_action)
    public void OnCancel(View view){
        dismiss();
        listener.onAction(booking,false);
    }

    @OnClick(R.id.button_action_continue)
    public void OnContinue(View view){
        dismiss();
        listener.onAction(booking,true);
    }

    /**
     * cancelBooking is true when the user chose to go ahead with cancelling the booking.
     */
    public interface OnActionCancelListener{
        void onAction(Booking booking, boolean cancelBooking);
    }

}
