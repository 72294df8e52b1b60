/*
 * Drives the location map screen end to end against the test server. Each test signs a user in,
 * starts the map activity, taps or moves the map, and checks the shown address, the confirm flow,
 * and what the session and the server's profile hold afterwards. tapAt moves the camera to a
 * latitude and longitude, and tapCentre then taps the middle of the map view, so the tap resolves
 * to that point. The feedback tests use a seeded user whose session carries a last booking. The
 * last test checks that opening the screen clears the push-token refreshed flag.
 */
package com.jalnotia.amigos.androidlogin.feature.location_map;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.SignedInJobBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationMapJobTest extends SignedInJobBase {

    /**
     * Address text the test server returns for the point the second test moves to; the test waits
     * for the address view to show it before confirming.
     */
    private static final String WHITEFIELD = "ITPL Main Road, Whitefield, Bengaluru, Karnataka 560066";

    @Test
    public void aTapOnTheMapSavesTheServedAddressAndOpensHome() throws Exception {
        signIn("anita sharma", "anita.sharma@example.com", "9123456780");
        LocationMapActivity map = start(LocationMapActivity.class);
        // With no camera move first, the tap lands where the map opens, which must resolve to the
        // inherited CUBBON_PARK text.
        tapCentre(map);
        waitUntil("the tapped address", () -> CUBBON_PARK.equals(text(map.findViewById(R.id.tv_map_address))));

        // Confirming before an address type is chosen is refused with a toast, so the home radio
        // button has to be picked before the second confirm can move on.
        click(map.findViewById(R.id.button_confirm_location));
        waitForToast("Please select an address type");
        click(map.findViewById(R.id.rb_address_home));
        click(map.findViewById(R.id.button_confirm_location));
        next(map, HomeNavigationActivity.class);

        // The session keeps the chosen address as JSON, so it is parsed back with the app's Gson
        // instance to check its pin code and type.
        AddressDataModel kept = CommonUtils.getGson().fromJson(session().getUserAddress(), AddressDataModel.class);
        assertEquals("560001", kept.getPinCode());
        assertEquals("home", kept.getAddressType());
        // After one confirm the server's copy holds exactly one address, with the tapped point's
        // text and its latitude as a string.
        List<AddressDataModel> saved = serverProfile().getAddress();
        assertEquals(1, saved.size());
        assertEquals(CUBBON_PARK, saved.get(0).getLocaleAddress());
        assertEquals("12.9716", saved.get(0).getLat());
    }

    @Test
    public void anUnservedPincodeAsksFirstAndCancelStaysOnTheMap() throws Exception {
        signIn("anita sharma", "anita.sharma@example.com", "9123456780");
        LocationMapActivity map = start(LocationMapActivity.class);
        // On the test server these coordinates resolve to an address whose pin code is not served,
        // so confirming opens PinCodeAreaDialog instead of going straight home.
        tapAt(map, 12.9698, 77.75);
        waitUntil("the tapped address", () -> WHITEFIELD.equals(text(map.findViewById(R.id.tv_map_address))));
        click(map.findViewById(R.id.rb_address_office));

        click(map.findViewById(R.id.button_confirm_location));
        // Cancel must leave the user on the map: no activity is started and no address reaches the
        // server.
        click(shownDialog(PinCodeAreaDialog.class).findViewById(R.id.button_cancel));
        assertNull(shadowOf(map).getNextStartedActivity());
        assertTrue(serverProfile().getAddress().isEmpty());

        // A second confirm asks again, and continue saves the address and its office type even
        // though the pin code is not served.
        click(map.findViewById(R.id.button_confirm_location));
        click(shownDialog(PinCodeAreaDialog.class).findViewById(R.id.button_continue));
        next(map, HomeNavigationActivity.class);
        AddressDataModel saved = serverProfile().getAddress().get(0);
        assertEquals("560066", saved.getPinCode());
        assertEquals("office", saved.getAddressType());
    }

    @Test
    public void confirmNeedsAnAddressAndAPlaceWithoutOneShowsWhy() throws Exception {
        signIn("anita sharma", "anita.sharma@example.com", "9123456780");
        LocationMapActivity map = start(LocationMapActivity.class);
        // With nothing tapped yet, the confirm is refused before any address type is checked.
        click(map.findViewById(R.id.button_confirm_location));
        waitForToast("Please tap the map to pick your address first");

        // The middle of the sea has no address.
        tapAt(map, 10.0, 70.0);
        // The snackbar is looked up by its text anywhere under the decor view rather than by an
        // id.
        View decor = map.getWindow().getDecorView();
        waitUntil("the no-address snackbar", () -> find(decor, TextView.class, view -> "No address found for this location".equals(text(view))) != null);
        // Once the lookup's spinner has gone, the address view must still be empty, so even with a
        // type chosen the confirm is refused as if nothing was tapped.
        waitForNoSpinner();
        assertEquals("", text(map.findViewById(R.id.tv_map_address)));
        click(map.findViewById(R.id.rb_address_home));
        click(map.findViewById(R.id.button_confirm_location));
        waitForToast("Please tap the map to pick your address first");
    }

    @Test
    public void theLastBookingIsRatedWithAComment() throws Exception {
        signInSeededUser();
        // The seeded user's session carries booking 1001 as the last booking, and that is what
        // makes the feedback box show.
        assertEquals(1001, session().getLastBooking());
        LocationMapActivity map = start(LocationMapActivity.class);
        View feedback = map.findViewById(R.id.layout_feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());

        ((RatingBar) map.findViewById(R.id.feedback_rating)).setRating(4);
        // A rating of 4 with a comment is enough to send; after the thank-you toast the box hides
        // and the server's last booking drops to 0.
        type(map.findViewById(R.id.feedback_comment), "Spotless, thanks");
        click(map.findViewById(R.id.feedback_send));
        waitForToast("Thank you for your feedback");
        assertEquals(View.GONE, feedback.getVisibility());
        assertEquals(0, serverProfile().getLastBooking());
    }

    @Test
    public void feedbackNeedsARatingOrASkipAndIsAskedOnce() throws Exception {
        signInSeededUser();
        LocationMapActivity map = start(LocationMapActivity.class);
        View feedback = map.findViewById(R.id.layout_feedback);
        // Sending with no rating is refused, and the box stays open.
        click(map.findViewById(R.id.feedback_send));
        waitForToast("Please choose a rating");
        assertEquals(View.VISIBLE, feedback.getVisibility());

        // Skip hides the box at once. Once the request's spinner is gone, the server holds 0 and
        // the session -1, so a newly started map no longer shows the box.
        click(map.findViewById(R.id.feedback_skip));
        assertEquals(View.GONE, feedback.getVisibility());
        waitForNoSpinner();
        assertEquals(0, serverProfile().getLastBooking());
        assertEquals(-1, session().getLastBooking());
        // Without a booking to rate the box stays hidden.
        assertEquals(View.GONE, start(LocationMapActivity.class).findViewById(R.id.layout_feedback).getVisibility());
    }

    @Test
    public void aRefreshedPushTokenIsRegisteredOnOpening() throws Exception {
        signIn("anita sharma", "anita.sharma@example.com", "9123456780");
        // A token with the refreshed flag set to true is registered when the map opens; the flag
        // turning false is the only sign the test waits for.
        session().setFcmToken("fcm-token-1");
        session().setFcmTokenRefreshedStatus(true);
        start(LocationMapActivity.class);
        waitUntil("the push token to be registered", () -> !session().isFcmTokenRefreshed());
    }

    /** Touches the map in its middle, down and up at one pixel, as a tap. */
    private static void tapCentre(LocationMapActivity map) {
        View mapView = map.findViewById(R.id.location_map_view);
        // The view must already be laid out; with a zero size, x and y would both be 0 and the tap
        // would hit the corner.
        assertTrue(mapView.getWidth() > 0 && mapView.getHeight() > 0);
        // For a 1080 by 1920 view this taps at 540, 960.
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up use the same point and are only 50 ms apart, so no movement or hold is seen
        // between them.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Moves the map to the point, as the user drags it there, and taps it. */
    private static void tapAt(LocationMapActivity map, double lat, double lng) {
        ((MapView) map.findViewById(R.id.location_map_view)).getMapAsync(googleMap ->
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14)));
        // advance(0) lets the queued map callback and camera move run before the tap, so the
        // centre of the view is then the given point at zoom 14.
        advance(0);
        tapCentre(map);
    }
}
