/*
 * Checks three states of the orders screen. With no bookings the message shows and the list is
 * hidden. Declining the cancel dialog keeps the cash booking both on screen and on the server. A
 * booking that is already past shows no cancel action.
 */
package com.jalnotia.amigos.androidlogin.feature.booking_history;

import android.app.Dialog;
import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class BookingHistoryTest extends BookingJobBase {

    @Test
    public void noBookingsSaySoADeclinedCancelKeepsTheBookingAndPastOnesCantBeCancelled() throws Exception {
        signInWithAddress();
        BookingHistoryActivity none = start(BookingHistoryActivity.class);
        settle(none);
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_bookings).getVisibility());
        assertEquals("No bookings yet", text(none.findViewById(R.id.no_bookings)));
        assertEquals(View.GONE, none.findViewById(R.id.booking_history).getVisibility());

        placeBooking("cod", "0");
        BookingHistoryActivity orders = start(BookingHistoryActivity.class);
        settle(orders);
        click(rows(orders.findViewById(R.id.booking_history)).get(0).findViewById(R.id.tv_booking_cancel_action));
        Dialog confirm = shownDialog(BookingCancelActionConfirmDialog.class);
        // The dialog's cancel button declines, leaving the booking in place.
        click(confirm.findViewById(R.id.button_cancel_action));
        settle(orders);
        assertEquals(1, rows(orders.findViewById(R.id.booking_history)).size());
        assertEquals(1, api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().size());

        // Ravi's booking of 2024 is over.
        signInAsRavi();
        BookingHistoryActivity past = start(BookingHistoryActivity.class);
        settle(past);
        List<View> rows = rows(past.findViewById(R.id.booking_history));
        assertEquals("1001", text(rows.get(0), R.id.tv_booking_number));
        // The cancel action of a past booking is hidden.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tv_booking_cancel_action).getVisibility());
    }
}
