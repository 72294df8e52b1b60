/*
 * Switches the address picker to the Other tab, for which nothing is saved, so the error line
 * names "other" and the list is hidden.
 */
package com.jalnotia.amigos.androidlogin.feature.address_pick;

import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AddressPickTest extends BookingJobBase {

    @Test
    public void anEmptyTabSaysSoAndBackKeepsTheAddress() throws Exception {
        signInWithAddress();
        postAddress("office", "560038", INDIRANAGAR);
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        AddressPickActivity pick = openPicker(booking);
        click(pick.findViewById(R.id.radioOther));
        assertEquals(View.VISIBLE, pick.findViewById(R.id.address_error).getVisibility());
        assertEquals(app.getString(R.string.no_saved_address, "other"), text(pick.findViewById(R.id.address_error)));
        assertEquals(View.GONE, pick.findViewById(R.id.address_recycler).getVisibility());
        // Backing out sets no picked address, so after returnTo the booking screen keeps the
        // session's MG Road address.
        click(pick.findViewById(R.id.toolbar_back_back));
        returnTo(booking, pick);
        assertEquals(MG_ROAD, text(booking.findViewById(R.id.address_pick_up)));
    }
}
