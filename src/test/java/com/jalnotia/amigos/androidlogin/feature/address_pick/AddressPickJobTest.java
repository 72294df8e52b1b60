/*
 * Drives a new user with saved home and office addresses through the booking screen's address
 * picker: each tab lists only its own address, and tapping the work row finishes the picker. After
 * returnTo hands that result back, the booking screen shows the Indiranagar address and its store,
 * and a booking made from there is stored by the server at Indiranagar.
 */
package com.jalnotia.amigos.androidlogin.feature.address_pick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;
import com.jalnotia.amigos.androidlogin.feature.thank_you_screen.ThankYouActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressPickJobTest extends BookingJobBase {

    @Test
    public void thePickedSavedAddressReplacesTheShownOneItsStoresAreFetchedAndTheBookingGoesThere() throws Exception {
        signInWithAddress();
        // The office address goes to the server only, so the session still holds home and the
        // picker's first list has just the MG Road row.
        postAddress("office", "560038", INDIRANAGAR);
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        AddressPickActivity pick = openPicker(booking);
        RecyclerView list = pick.findViewById(R.id.address_recycler);
        List<View> home = rows(list);
        assertEquals(1, home.size());
        assertEquals(MG_ROAD, text(home.get(0), R.id.adapter_address_text));

        click(pick.findViewById(R.id.radioiWork));
        List<View> work = rows(list);
        assertEquals(1, work.size());
        assertEquals(INDIRANAGAR, text(work.get(0), R.id.adapter_address_text));
        click(work.get(0));
        assertTrue(pick.isFinishing());

        // Robolectric does not pass results between activities by itself, so returnTo delivers the
        // finished picker's result and waits out the store fetch.
        returnTo(booking, pick);
        assertEquals(INDIRANAGAR, text(booking.findViewById(R.id.address_pick_up)));
        assertEquals("Just Wash Indiranagar", text(booking.findViewById(R.id.store_pick_up)));

        // No pickStore here, unlike fill: the address change already set the store field.
        pickDate(booking, LocalDate.now().plusDays(1));
        settle(booking);
        pickTime(booking, 0);
        click(booking.findViewById(R.id.cod_radio));
        click(booking.findViewById(R.id.button_book));
        next(booking, ThankYouActivity.class);
        // The user is new to this test's fresh server, so the first booking is the one just
        // placed.
        Booking placed = api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().get(0);
        assertEquals(INDIRANAGAR, placed.getLocation());
    }
}
