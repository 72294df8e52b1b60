/*
 * Lists the user's bookings and lets them cancel one after confirming in a dialog. onCreate binds
 * the views and injects dependencies before it creates the presenter. setUp then asks the
 * presenter for the history, which comes back through showBookings. A cancel tap in the adapter
 * opens BookingCancelActionConfirmDialog, and its answer returns to onAction, which passes only a
 * confirmed cancel to the presenter. reloadData then removes that booking from the list on screen.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.adapter.BookingHistoryAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BookingHistoryActivity extends BaseActivity implements BookingHistoryMvpView, BookingHistoryAdapter.OnBookingCancelActionListener, BookingCancelActionConfirmDialog.OnActionCancelListener {

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.booking_history)
    RecyclerView bookingHisotryRecyclerview;

    @BindView(R.id.no_bookings)
    TextView noBookings;

    private BookingHistoryAdapter bookingHistoryAdapter;

    /**
     * Attached to this activity in onCreate; setUp and onAction both depend on it.
     */
    private BookingHistoryPresenter mPresenter;

    private BookingCancelActionConfirmDialog bookingCancelActionConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_history);

        ButterKnife.bind(this);
        JustWash.getInstance().getComponent().inject(this);

        mPresenter = new BookingHistoryPresenter<>(retrofit, session);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        toolbarTitle.setText("MY ORDER");
        bookingHisotryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getBookingHistory();
    }

    @Override
    public void showBookings(List<Booking> bookings) {
        // A null list switches to the empty-state text, while a non-null empty list still gets an
        // adapter and shows an empty recycler.
        if (bookings != null) {
            bookingHistoryAdapter = new BookingHistoryAdapter(this, bookings,this);
            bookingHisotryRecyclerview.setAdapter(bookingHistoryAdapter);
        } else {
            bookingHisotryRecyclerview.setVisibility(View.GONE);
            noBookings.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reloadData(Booking booking, List<Booking> bookings) {
        // Nothing happens until the first showBookings has built an adapter, or when the list is
        // already empty.
        if (bookingHistoryAdapter != null && bookings.size()>0) {
            // List.remove finds the item through Booking's equals, and the same list is then
            // handed back to the adapter.
            bookings.remove(booking);
            // Removing the last booking, for example one of one, shows the empty-state text; the
            // recycler is not hidden and simply has no rows.
            if (bookings.size() == 0) {
                noBookings.setVisibility(View.VISIBLE);
            }
            bookingHistoryAdapter.changeBookingList(bookings);
            bookingHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBookingCancelAction(Booking booking) {
        bookingCancelActionConfirmDialog = new BookingCancelActionConfirmDialog(this,booking,this);
        // Replaces the default dialog window background with a transparent one.
        bookingCancelActionConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bookingCancelActionConfirmDialog.show();
    }

    @OnClick(R.id.toolbar_back_back)
    public void OnBackClick(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onAction(Booking booking, boolean cancelBooking) {
        // A false answer, from the dialog's cancel button, just closes the dialog and sends no
        // request.
        if(cancelBooking){
            mPresenter.callBookingCancel(booking);
        }
    }
}
