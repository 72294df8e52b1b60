/*
 * Opens ThankYouActivity directly, over a package details screen, with the extras a package
 * booking sends. It checks that the order line uses the given order_id, that the date line shows
 * only the formatted day, and that the toolbar back button finishes both screens.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import android.content.Intent;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ThankYouTest extends BookingJobBase {

    @Test
    public void aPackageOrderShowsItsDayAloneAndBackClosesTheScreensUnderIt() throws Exception {
        signInWithAddress();
        ServiceDetailsActivity details = openDetails("Sedan", "Package");
        // The date extra is epoch milliseconds for 10:30 local time three days ahead. The 10:30
        // must not appear on screen, only the day.
        LocalDate day = LocalDate.now().plusDays(3);
        // As BookingActivity opens it for a package: no time.
        ThankYouActivity thanks = start(ThankYouActivity.class, new Intent(app, ThankYouActivity.class)
                .putExtra("order_id", "1002").putExtra("location", MG_ROAD)
                .putExtra("date", day.atTime(10, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        assertEquals("Order #1002 is confirmed", text(thanks.findViewById(R.id.thank_screen_order_id)));
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd MMM yyyy, EEEE", Locale.getDefault())),
                text(thanks.findViewById(R.id.tv_calendar_booking_details)));

        // The toolbar back button, like Okay after a real booking, also finishes the details
        // screen underneath.
        click(thanks.findViewById(R.id.toolbar_back_back));
        assertTrue(thanks.isFinishing());
        assertTrue(details.isFinishing());
    }
}
