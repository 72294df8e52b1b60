package com.jalnotia.amigos.androidlogin.feature.address_pick;

import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;
import com.jalnotia.amigos.androidlogin.feature.thank_you_screen.ThankYouActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressPickTest extends BookingJobBase {

    private AddressPickActivity openPicker(BookingActivity booking) {
        click(booking.findViewById(R.id.address_pick_up));
        AddressPickActivity pick = next(booking, AddressPickActivity.class);
        settle(pick);
        return pick;
    }

    private static void returnTo(BookingActivity booking, AddressPickActivity pick) {
        ShadowActivity picked = shadowOf(pick);
        shadowOf(booking).receiveResult(pick.getIntent(), picked.getResultCode(), picked.getResultIntent());
        settle(booking);
    }

    @Test
    public void anEmptyTabSaysSoBackKeepsTheAddressAndABookingGoesToThePickedAddress() throws Exception {
        signInWithAddress();
        postAddress("office", "560038", INDIRANAGAR);
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");

        AddressPickActivity pick = openPicker(booking);
        click(pick.findViewById(R.id.radioOther));
        assertEquals(View.VISIBLE, pick.findViewById(R.id.address_error).getVisibility());
        assertEquals(app.getString(R.string.no_saved_address, "other"), text(pick.findViewById(R.id.address_error)));
        assertEquals(View.GONE, pick.findViewById(R.id.address_recycler).getVisibility());
        click(pick.findViewById(R.id.toolbar_back_back));
        returnTo(booking, pick);
        assertEquals(MG_ROAD, text(booking.findViewById(R.id.address_pick_up)));

        pick = openPicker(booking);
        click(pick.findViewById(R.id.radioiWork));
        click(rows(pick.findViewById(R.id.address_recycler)).get(0));
        returnTo(booking, pick);
        pickDate(booking, LocalDate.now().plusDays(1));
        settle(booking);
        pickTime(booking, 0);
        click(booking.findViewById(R.id.cod_radio));
        click(booking.findViewById(R.id.button_book));
        next(booking, ThankYouActivity.class);
        Booking placed = api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().get(0);
        assertEquals(INDIRANAGAR, placed.getLocation());
    }
}
