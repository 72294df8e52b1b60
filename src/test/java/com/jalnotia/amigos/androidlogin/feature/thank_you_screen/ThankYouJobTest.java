/*
 * Books the first detailing service for a Sedan with cash on delivery, walking from the services
 * list through the details and booking screens, then checks the ThankYouActivity it lands on. The
 * order number is read back from the server's booking list. The date line is expected for tomorrow
 * at 08:00 AM in the device locale, and the location, email and phone come from the signed-in
 * user. Okay must finish the thank-you screen and the details and services screens below it.
 */
package com.jalnotia.amigos.androidlogin.feature.thank_you_screen;

import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;
import com.jalnotia.amigos.androidlogin.feature.services.ServiceActivity;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ThankYouJobTest extends BookingJobBase {

    @Test
    public void theThankYouScreenShowsTheOrderAndOkayClosesTheScreensUnderIt() throws Exception {
        signInWithAddress();
        ServiceActivity services = openServices("Sedan");
        click(rows(services.findViewById(R.id.services_vehicle_recycler)).get(0));
        ServiceDetailsActivity details = next(services, ServiceDetailsActivity.class);
        settle(details);
        click(rows(details.findViewById(R.id.detailing_recyclerview)).get(0).findViewById(R.id.button_detailing_book));
        BookingActivity booking = next(details, BookingActivity.class);
        settle(booking);
        fill(booking, R.id.cod_radio);
        click(booking.findViewById(R.id.button_book));
        ThankYouActivity thanks = next(booking, ThankYouActivity.class);

        // The first entry of the server's booking list is taken as the order just placed.
        String order = api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().get(0).getBookingId();
        assertEquals("Order #" + order + " is confirmed", text(thanks.findViewById(R.id.thank_screen_order_id)));
        // The expected text uses the same pattern as the screen: two-digit day, short month, year
        // and full weekday name, followed by the fixed time slot.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("dd MMM yyyy, EEEE", Locale.getDefault())) + " - 08:00 AM",
                text(thanks.findViewById(R.id.tv_calendar_booking_details)));
        assertEquals(MG_ROAD, text(thanks.findViewById(R.id.tv_booking_location)));
        assertEquals("asha.rao@example.com", text(thanks.findViewById(R.id.tv_user_email)));
        assertEquals("9123456780", text(thanks.findViewById(R.id.tv_user_phone)));
        List<View> rows = rows(thanks.findViewById(R.id.thank_screen_order_details_recycler));
        // The order-details list must have one row per entry of the more_options_name array,
        // whatever that array's length.
        assertEquals(app.getResources().getStringArray(R.array.more_options_name).length, rows.size());

        click(thanks.findViewById(R.id.tv_button_okay));
        assertTrue(thanks.isFinishing());
        assertTrue(details.isFinishing());
        assertTrue(services.isFinishing());
    }
}
