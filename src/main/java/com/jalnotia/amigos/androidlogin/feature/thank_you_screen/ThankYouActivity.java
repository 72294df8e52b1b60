/*
 * Order confirmation screen. It shows the order id, booking date and time, location, the user's
 * phone and email, and a list of detail rows supplied by its presenter. onCreate binds the views,
 * injects Session and Retrofit, attaches a ThankScreenPresenter and calls setUp, which reads the
 * launching Intent's extras. Both the okay button and the toolbar back button go through
 * onBackPressed. onBackPressed posts a FinishActivityEvent and then closes this screen.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.eventbus.EventBusProvider;
import com.jalnotia.amigos.androidlogin.commons.eventbus.events.FinishActivityEvent;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.adapter.ThankOrderDetailAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;

import java.util.Date;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ThankYouActivity extends BaseActivity implements ThankYouMvpView {

    private ThankScreenPresenter<ThankYouMvpView> mPresenter;
    /**
     * Booking time in epoch milliseconds, read from the "date" extra.
     */
    private long selectedDate;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    @BindView(R.id.thank_screen_order_details_recycler)
    RecyclerView orderDetailRecycler;

    @BindView(R.id.thank_screen_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_calendar_booking_details)
    TextView tvCalendarBookingDetails;

    @BindView(R.id.tv_booking_location)
    TextView tvBookingLocation;

    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @Inject
    Session session;

    @Inject
    Retrofit retrofit;

    @OnClick(R.id.toolbar_back_back)
    public void pageBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_button_okay)
    public void OnClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you_screen);
        ButterKnife.bind(this);
        // Must run before setUp, which reads the user's phone and email from session.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new ThankScreenPresenter<>();
        // Attaching before setUp is needed because getBookingDetails calls back into this view
        // through getMvpView.
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        toolBarTitle.setText(getString(R.string.order_placed_toolbar_title));
        orderDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Calls showBookingDetails synchronously, which sets the adapter on the recycler whose
        // layout manager was set just above.
        mPresenter.getBookingDetails();
        tvUserPhone.setText(session.getUserMobile());
        tvUserEmail.setText(session.getUserEmail());
        tvBookingLocation.setText(getIntent().getStringExtra("location"));
        // For example, an order_id extra of "42" shows "Order #42 is confirmed".
        tvOrderId.setText("Order #" + getIntent().getStringExtra("order_id") + " is confirmed");
        // Without a "date" extra the current time is used.
        selectedDate = getIntent().getLongExtra("date", new Date().getTime());
        // With a "time" extra the text reads "dd MMM yyyy, EEEE - " followed by formatStartTime's
        // result; without it only the date and weekday are shown.
        if(getIntent().hasExtra("time"))
        tvCalendarBookingDetails.setText(CommonUtils.getDate(selectedDate, "dd MMM yyyy")+", "+CommonUtils.getDate(selectedDate, "EEEE")+" - "
                +CommonUtils.formatStartTime(getIntent().getStringExtra("time")));
        else
            tvCalendarBookingDetails.setText(CommonUtils.getDate(selectedDate, "dd MMM yyyy")+", "+CommonUtils.getDate(selectedDate, "EEEE"));
    }

    @Override
    public void showBookingDetails(String[] data, int[] image) {
        // A new adapter is built on each call and replaces any earlier one.
        ThankOrderDetailAdapter thankOrderDetailAdapter = new ThankOrderDetailAdapter(this, data, image);
        orderDetailRecycler.setAdapter(thankOrderDetailAdapter);
    }

    @Override
    public void onBackPressed() {
        // Listeners on the event bus get a FinishActivityEvent carrying true before this screen
        // finishes itself, instead of the default back behaviour.
        EventBusProvider.post(new FinishActivityEvent(true));
        finish();
    }
}
