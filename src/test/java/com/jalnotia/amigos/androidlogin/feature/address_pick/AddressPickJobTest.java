package com.jalnotia.amigos.androidlogin.feature.address_pick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressPickJobTest extends BookingJobBase {

    @Test
    public void thePickedSavedAddressReplacesTheShownOneAndItsStoresAreFetched() throws Exception {
        signInWithAddress();
        postAddress("office", "560038", INDIRANAGAR);
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        click(booking.findViewById(R.id.address_pick_up));
        AddressPickActivity pick = next(booking, AddressPickActivity.class);
        settle(pick);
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

        ShadowActivity picked = shadowOf(pick);
        shadowOf(booking).receiveResult(pick.getIntent(), picked.getResultCode(), picked.getResultIntent());
        settle(booking);
        assertEquals(INDIRANAGAR, text(booking.findViewById(R.id.address_pick_up)));
        assertEquals("Just Wash Indiranagar", text(booking.findViewById(R.id.store_pick_up)));
    }
}
