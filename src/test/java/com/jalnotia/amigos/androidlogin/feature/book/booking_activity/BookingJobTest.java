/*
 * Walks a signed-in user through booking one sedan exterior wash. It checks the title, pickup
 * address and price filled in on open, then picks tomorrow, the second store and the second time
 * slot, and applies a coupon. Each pick is checked on screen before the next one is made.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.view.View;

import com.jalnotia.amigos.androidlogin.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class BookingJobTest extends BookingJobBase {

    @Test
    public void theBookingScreenTakesDateStoreTimeAndCoupon() throws Exception {
        signInWithAddress();
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        assertEquals("Book Service", text(booking.findViewById(R.id.toolbar_title)));
        assertEquals(MG_ROAD, text(booking.findViewById(R.id.address_pick_up)));
        assertEquals("\u20B9 349", text(booking.findViewById(R.id.tv_total_amount)));

        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickDate(booking, tomorrow);
        assertEquals(tomorrow.toString(), text(booking.findViewById(R.id.edit_booking_date)));
        pickStore(booking, 1);
        assertEquals("Just Wash Cubbon Park", text(booking.findViewById(R.id.store_pick_up)));
        click(booking.findViewById(R.id.edit_booking_time));
        assertEquals(View.VISIBLE, booking.findViewById(R.id.fl_available_slot_layout).getVisibility());
        // Slots are hourly from 08:00, and tomorrow offers all ten, so the last one starts at
        // 17:00.
        assertEquals(Arrays.asList("08:00 AM To 09:00 AM", "09:00 AM To 10:00 AM"), wheel(booking).subList(0, 2));
        assertEquals(10, wheel(booking).size());
        pickTime(booking, 1);
        assertEquals("09:00 AM To 10:00 AM", text(booking.findViewById(R.id.edit_booking_time)));
        // Picking a time hides the slot panel again.
        assertEquals(View.GONE, booking.findViewById(R.id.fl_available_slot_layout).getVisibility());

        type(booking.findViewById(R.id.tv_promo_code), "WASH50");
        click(booking.findViewById(R.id.button_coupon_apply));
        // The coupon is checked by the server, so the screen is settled before the total is read:
        // 349 less 50 gives 299.
        settle(booking);
        assertEquals("\u20B9 299", text(booking.findViewById(R.id.tv_total_amount)));
        assertEquals("Coupon applied", text(booking.findViewById(R.id.tv_coupon_hint)));
    }
}
