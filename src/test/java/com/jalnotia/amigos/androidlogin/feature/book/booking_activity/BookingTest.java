/*
 * Checks the booking screen's rules one at a time. These cover the order in which date, store and
 * time may be set, which slots a date and store offer, and how a new date, store or address drops
 * earlier picks. They also cover how coupon, wallet and package payment interact, and how cash,
 * online and package bookings reach the thank-you screen. Bookings placed earlier through the API
 * shape the slot lists seen later, and each placed booking is read back from the server to check
 * what was stored.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingPackageRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.booking_history.Booking;
import com.jalnotia.amigos.androidlogin.feature.address_pick.AddressPickActivity;
import com.jalnotia.amigos.androidlogin.feature.thank_you_screen.ThankYouActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * In every test here, PaidCheckout takes over the checkout's open call. While its static paymentId
 * is null the real open runs and the payment fails; once it is set, a success with that id is
 * posted on the main looper.
 */
@Config(shadows = PaidCheckout.class)
public class BookingTest extends BookingJobBase {

    /**
     * paymentId is static, so it is reset after each test; otherwise a test that sets it would
     * leave the tests after it paid.
     */
    @After
    public void unpaid() {
        PaidCheckout.paymentId = null;
    }

    @Test
    public void dateStoreAndTimeFollowTheirRules() throws Exception {
        signInWithAddress();
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        click(booking.findViewById(R.id.edit_booking_time));
        // Before any date is set, both the time and the store fields ask for the date first.
        assertEquals("Please select the Date", popup());
        click(booking.findViewById(R.id.store_pick_up));
        assertEquals("Please select the Date", popup());

        // No day before today: yesterday turns into today.
        pickDate(booking, LocalDate.now().minusDays(1));
        assertEquals(LocalDate.now().toString(), text(booking.findViewById(R.id.edit_booking_date)));
        // Two stores and none chosen yet: no slots.
        click(booking.findViewById(R.id.edit_booking_time));
        assertEquals("No slot availability", popup());

        // Today only the slots that start an hour or more from now.
        pickStore(booking, 0);
        // Minutes since midnight; at 10:30 this is 630.
        int now = LocalTime.now().getHour() * 60 + LocalTime.now().getMinute();
        List<String> expected = new ArrayList<>();
        for (int hour = 8; hour <= 17; hour++) {
            // A slot is expected only when it starts at least 60 minutes from now. At 630, hour 11
            // (660, only 30 away) is left out and hour 12 (720, 90 away) is kept.
            if (hour * 60 - now >= 60) {
                // The hour is printed as is, not converted to a 12-hour clock, so hour 12 gives
                // "12:00 PM To 13:00 PM" and hour 17 gives "17:00 PM To 18:00 PM".
                expected.add(String.format("%02d:00 %s To %02d:00 %s", hour, hour < 12 ? "AM" : "PM", hour + 1, hour + 1 < 12 ? "AM" : "PM"));
            }
        }
        click(booking.findViewById(R.id.edit_booking_time));
        // After 16:00 no hour from 8 to 17 is far enough away, so the screen reports no slots
        // instead of opening the wheel.
        if (expected.isEmpty()) {
            assertEquals("No slot availability", popup());
        } else {
            assertEquals(expected, wheel(booking));
        }

        // One store: taken by itself, and the slots come once the date is set.
        keepAddress("home", "560038", INDIRANAGAR);
        BookingActivity oneStore = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        assertEquals("Just Wash Indiranagar", text(oneStore.findViewById(R.id.store_pick_up)));
        pickDate(oneStore, LocalDate.now().plusDays(2));
        // Settling lets the slot request for the new date finish before the time field is tapped.
        settle(oneStore);
        click(oneStore.findViewById(R.id.edit_booking_time));
        // Two days ahead every hourly slot from 08:00 to 17:00 is free, ten in all.
        assertEquals(10, wheel(oneStore).size());
    }

    @Test
    public void aNewDateOrStoreDropsTheChosenTimeAndTheSlotsFollowTheDate() throws Exception {
        signInWithAddress();
        // This booking is what makes tomorrow's 08:00 slot at store 0 taken further down.
        placeBooking("cod", "0");
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        pickDate(booking, LocalDate.now().plusDays(2));
        pickStore(booking, 0);
        pickTime(booking, 0);
        // Cash is chosen so that the time is the only field left missing when booking.
        click(booking.findViewById(R.id.cod_radio));
        // Tomorrow the 08:00 slot of that store is booked.
        pickDate(booking, LocalDate.now().plusDays(1));
        // Changing the date clears the time already picked and reloads that store's slots for the
        // new day.
        settle(booking);
        click(booking.findViewById(R.id.button_book));
        assertEquals("Please select Time", popup());
        click(booking.findViewById(R.id.edit_booking_time));
        // With 08:00 taken, 09:00 leads the list.
        assertEquals("09:00 AM To 10:00 AM", wheel(booking).get(0));

        pickTime(booking, 0);
        // Switching the store after a time is picked clears the time as well.
        pickStore(booking, 1);
        click(booking.findViewById(R.id.button_book));
        assertEquals("Please select Time", popup());
    }

    @Test
    public void anAddressChangeDropsTheStoreAndTimeOfTheOldAddress() throws Exception {
        signInWithAddress();
        // Saves a second, office address on the server, which the picker lists under its work
        // radio.
        postAddress("office", "560038", INDIRANAGAR);
        placeBooking("cod", "0");
        keepAddress("home", "560025", "Richmond Road, Richmond Town, Bengaluru, Karnataka 560025");
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        // The store for this kept address is filled in on open, with no pick made.
        assertEquals("Just Wash MG Road", text(booking.findViewById(R.id.store_pick_up)));
        AddressPickActivity pick = openPicker(booking);
        click(rows(pick.findViewById(R.id.address_recycler)).get(0));
        returnTo(booking, pick);
        // Returning from the picker with the first listed address clears the store chosen for the
        // old address.
        assertEquals("", text(booking.findViewById(R.id.store_pick_up)));
        pickDate(booking, LocalDate.now().plusDays(1));
        settle(booking);
        click(booking.findViewById(R.id.edit_booking_time));
        // With no store chosen, the time field finds no slots.
        assertEquals("No slot availability", popup());
        // Tomorrow 08:00 is booked at Just Wash MG Road, not at Just Wash Cubbon Park.
        pickStore(booking, 1);
        click(booking.findViewById(R.id.edit_booking_time));
        assertEquals("08:00 AM To 09:00 AM", wheel(booking).get(0));

        pickTime(booking, 0);
        pick = openPicker(booking);
        // The work radio lists the office address. Its area's store is then filled in by itself,
        // and the time picked for the old store is emptied.
        click(pick.findViewById(R.id.radioiWork));
        click(rows(pick.findViewById(R.id.address_recycler)).get(0));
        returnTo(booking, pick);
        assertEquals("Just Wash Indiranagar", text(booking.findViewById(R.id.store_pick_up)));
        assertEquals("", text(booking.findViewById(R.id.edit_booking_time)));
        click(booking.findViewById(R.id.cod_radio));
        click(booking.findViewById(R.id.button_book));
        assertEquals("Please select Time", popup());
    }

    @Test
    public void theLaterOfTwoSlotsInOneHourIsBooked() throws Exception {
        signInWithAddress();
        // The store for this pincode offers half-hour slots, so two slots fall within the 08:00
        // hour.
        keepAddress("home", "560024", "Bellary Road, Hebbal, Bengaluru, Karnataka 560024");
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        pickDate(booking, LocalDate.now().plusDays(1));
        settle(booking);
        // No store is picked here, and index 1 is the second half of the 08:00 hour.
        pickTime(booking, 1);
        assertEquals("08:30 AM To 09:00 AM", text(booking.findViewById(R.id.edit_booking_time)));
        click(booking.findViewById(R.id.cod_radio));
        click(booking.findViewById(R.id.button_book));
        next(booking, ThankYouActivity.class);
        // The server stores the start of the chosen slot, 08:30:00, not the start of its hour.
        assertEquals("08:30:00", api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().get(0).getStartTime());
    }

    @Test
    public void anAreaWithoutAStoreOffersNoStoreAndNoSlots() throws Exception {
        signInWithAddress();
        keepAddress("home", "560017", "Old Airport Road, Vimanapura, Bengaluru, Karnataka 560017");
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        // No store matches this pincode, so the store field stays empty and the time field reports
        // no slots even once a date is set.
        assertEquals("", text(booking.findViewById(R.id.store_pick_up)));
        pickDate(booking, LocalDate.now().plusDays(1));
        click(booking.findViewById(R.id.edit_booking_time));
        assertEquals("No slot availability", popup());
    }

    @Test
    public void couponAndWalletAreCheckedByTheServer() throws Exception {
        signInAsRavi();
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        type(booking.findViewById(R.id.tv_promo_code), "AB1");
        click(booking.findViewById(R.id.button_coupon_apply));
        // Applying AB1 raises no toast, unlike the invalid code below.
        assertNull(ShadowToast.getLatestToast());
        type(booking.findViewById(R.id.tv_promo_code), "NOPE");
        click(booking.findViewById(R.id.button_coupon_apply));
        waitForToast("Invalid Code, Please try another code");
        // A refused coupon leaves the total at 349 and keeps the coupon hint hidden.
        assertEquals("\u20B9 349", text(booking.findViewById(R.id.tv_total_amount)));
        assertEquals(View.GONE, booking.findViewById(R.id.tv_coupon_hint).getVisibility());

        type(booking.findViewById(R.id.et_wallet_amount), "0");
        click(booking.findViewById(R.id.button_wallet_amount));
        waitForToast("Please enter an amount above 0");
        // Zero is turned down and no wallet hint appears; 100 is then accepted and the hint names
        // that amount.
        assertEquals(View.GONE, booking.findViewById(R.id.tv_wallet_hint).getVisibility());
        type(booking.findViewById(R.id.et_wallet_amount), "100");
        click(booking.findViewById(R.id.button_wallet_amount));
        waitForToast("Wallet Amount Applied Successfully");
        assertEquals("100 will be deducted at the time of Booking", text(booking.findViewById(R.id.tv_wallet_hint)));
    }

    @Test
    public void anOwnedPackageOffersPackagePaymentWhichClearsCouponAndWallet() throws Exception {
        signInWithAddress();
        BookingActivity before = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        // Package payment is not offered before the user owns a package.
        assertEquals(View.GONE, before.findViewById(R.id.package_radio).getVisibility());

        BookingPackageRequest silver = new BookingPackageRequest();
        silver.setServicePackageId(item(service("Sedan", "Package"), "Package Silver").getId());
        silver.setStartDate(LocalDate.now().toString());
        silver.setPaymentType("cod");
        silver.setPincode("560001");
        silver.setLocale("Bengaluru");
        silver.setWalletAmount("0");
        // Buys the silver package through the API with cash so that the user owns one; the server
        // must answer 200.
        assertEquals(200, api().postBookingPackage("test-device", session().getAuthToken(), silver).execute().code());

        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        assertEquals(View.VISIBLE, booking.findViewById(R.id.package_radio).getVisibility());
        type(booking.findViewById(R.id.tv_promo_code), "WASH50");
        click(booking.findViewById(R.id.button_coupon_apply));
        settle(booking);
        assertEquals(View.VISIBLE, booking.findViewById(R.id.tv_coupon_hint).getVisibility());
        // fill readies the form with package payment. Choosing it clears the applied coupon, hides
        // its hint and disables both the coupon and the wallet fields.
        fill(booking, R.id.package_radio);
        assertEquals("Coupon and wallet cannot be used with a package", popup());
        assertEquals("", text(booking.findViewById(R.id.tv_promo_code)));
        assertEquals(View.GONE, booking.findViewById(R.id.tv_coupon_hint).getVisibility());
        assertFalse(booking.findViewById(R.id.tv_promo_code).isEnabled());
        assertFalse(booking.findViewById(R.id.et_wallet_amount).isEnabled());

        click(booking.findViewById(R.id.button_book));
        next(booking, ThankYouActivity.class);
        Booking placed = api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().get(0);
        // The placed booking is paid by package and keeps the wash it was opened for as its name.
        assertEquals("Package", placed.getPaymentType());
        assertEquals("Exterior Water Wash", placed.getPacakgeName());
    }

    @Test
    public void bookAsksForEachMissingField() throws Exception {
        signInWithAddress();
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        // Book checks the date first, then the time, then the payment mode, with one message per
        // tap.
        click(booking.findViewById(R.id.button_book));
        assertEquals("Please select the Date", popup());
        pickDate(booking, LocalDate.now().plusDays(1));
        pickStore(booking, 0);
        click(booking.findViewById(R.id.button_book));
        assertEquals("Please select Time", popup());
        pickTime(booking, 0);
        click(booking.findViewById(R.id.button_book));
        assertEquals("Please select payment mode", popup());
    }

    @Test
    public void onlineBookingFailsUnpaidAndIsPlacedOncePaid() throws Exception {
        signInWithAddress();
        BookingActivity booking = openBooking("Sedan", "Water Wash", "Exterior Water Wash");
        // fill readies the form with card payment while paymentId is still null.
        fill(booking, R.id.card_radio);
        click(booking.findViewById(R.id.button_book));
        // The real checkout runs and fails. The screen names the booking number it did not place,
        // and the server holds no booking.
        waitUntil("the failed capture's message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Payment failed, booking #\\d+ is not placed"));
        assertTrue(ShadowToast.showedToast("Payment failed, please try again Payment not completed: no payment service is available."));
        assertTrue(api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().isEmpty());

        // Once paymentId is set, the same tap gets a posted success and reaches the thank-you
        // screen with an online booking.
        PaidCheckout.paymentId = "pay_x";
        click(booking.findViewById(R.id.button_book));
        ThankYouActivity thanks = next(booking, ThankYouActivity.class);
        Booking placed = api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().get(0);
        assertEquals("Online", placed.getPaymentType());
        assertEquals("Order #" + placed.getBookingId() + " is confirmed", text(thanks.findViewById(R.id.thank_screen_order_id)));
    }

    @Test
    public void aPackageNeedsNoTimeAndIsPaidOnline() throws Exception {
        signInWithAddress();
        BookingActivity booking = openBooking("Sedan", "Package", "Package Silver");
        // A package has no time slot, no cash option and no package payment.
        assertEquals(View.GONE, booking.findViewById(R.id.edit_booking_time).getVisibility());
        assertEquals(View.GONE, booking.findViewById(R.id.cod_radio).getVisibility());
        assertEquals(View.GONE, booking.findViewById(R.id.package_radio).getVisibility());
        pickDate(booking, LocalDate.now().plusDays(1));
        click(booking.findViewById(R.id.button_book));
        // Once a date is set, only the payment mode is missing.
        assertEquals("Please select payment mode", popup());

        click(booking.findViewById(R.id.card_radio));
        PaidCheckout.paymentId = "pay_x";
        click(booking.findViewById(R.id.button_book));
        ThankYouActivity thanks = next(booking, ThankYouActivity.class);
        Booking placed = api().getBooking("test-device", session().getAuthToken()).execute().body().getBookings().get(0);
        // The booking carries the package's own name.
        assertEquals("Package Silver", placed.getPacakgeName());
        assertEquals("Order #" + placed.getBookingId() + " is confirmed", text(thanks.findViewById(R.id.thank_screen_order_id)));
    }
}
