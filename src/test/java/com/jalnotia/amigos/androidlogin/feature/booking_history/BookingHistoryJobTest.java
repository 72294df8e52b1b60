/*
 * Places an online booking for tomorrow through the API, opens the orders screen and checks each
 * field of its one row, then cancels it through the confirm dialog. Once the booking is cancelled,
 * the list is empty and the no-bookings message shows. The server's wallet history then starts
 * with a credit of the full 349, tied to that booking's id.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import android.app.Dialog;
import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history.WalletTransaction;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class BookingHistoryJobTest extends BookingJobBase {

    @Test
    public void myOrdersListsTheBookingAndAConfirmedCancelRemovesItAndRefundsTheWallet() throws Exception {
        signInWithAddress();
        // placeBooking returns the new booking's id, which is checked against the row and the
        // refund.
        String id = placeBooking("online", "0");
        BookingHistoryActivity orders = start(BookingHistoryActivity.class);
        settle(orders);
        List<View> rows = rows(orders.findViewById(R.id.booking_history));
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("Sedan", text(row, R.id.tv_car_type));
        assertEquals("Exterior Water Wash", text(row, R.id.tv_service_type));
        assertEquals(id, text(row, R.id.tv_booking_number));
        // The date reads as dd MMM yyyy with US month names.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)), text(row, R.id.tv_booking_date));
        assertEquals("08:00 AM - 09:00 AM", text(row, R.id.tv_booking_time));
        assertEquals("Online", text(row, R.id.tv_payment_mode));
        assertEquals("349", text(row, R.id.tv_booking_amount));
        assertEquals(MG_ROAD, text(row, R.id.tv_booking_location));

        click(row.findViewById(R.id.tv_booking_cancel_action));
        Dialog confirm = shownDialog(BookingCancelActionConfirmDialog.class);
        // Continue confirms the cancel, and settling lets the list reload from the server.
        click(confirm.findViewById(R.id.button_action_continue));
        settle(orders);
        assertEquals(0, rows(orders.findViewById(R.id.booking_history)).size());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.no_bookings).getVisibility());

        // The first wallet entry is the refund made by this cancel.
        WalletTransaction refund = api().getWalletHistory("test-device", session().getAuthToken()).execute().body().getData().get(0);
        assertEquals("credit", refund.getType());
        assertEquals("349", refund.getAmount());
        assertEquals(id, refund.getRefBookingId());
    }
}
