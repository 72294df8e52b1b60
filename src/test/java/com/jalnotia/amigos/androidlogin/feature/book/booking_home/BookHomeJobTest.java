/*
 * Checks the book tab of the home screen for a signed-in user. The kept address is shown, the
 * vehicle grid loads four named categories with their icons, and tapping one opens its services
 * with its id matching the session. It also checks that the address opens the map screen and that
 * a refused token leaves the grid without an adapter.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_home;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.SignedInJobBase;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.services.ServiceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BookHomeJobTest extends SignedInJobBase {

    /**
     * The expected grid order, first child first; index 2 is Sedan, which is tapped below.
     */
    private static final String[] CATEGORIES = {"Mini", "Premium", "Sedan", "SUV"};

    // A phone tall enough for the whole grid of four.
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aCategoryOfTheBookTabOpensItsServices() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome(null);
        assertEquals(CUBBON_PARK, text(home.findViewById(R.id.map_address_picker)));
        RecyclerView grid = home.findViewById(R.id.home_vehicle_recycler);
        waitUntil("the four categories", () -> grid.getChildCount() == 4);
        for (int i = 0; i < CATEGORIES.length; i++) {
            assertEquals(CATEGORIES[i], text(grid.getChildAt(i).findViewById(R.id.adapter_home_car_category_name)));
            ImageView icon = grid.getChildAt(i).findViewById(R.id.adapter_home_car_category_image);
            // Icons are set after the names, so each one is waited for until it is a bitmap.
            waitUntil(CATEGORIES[i] + "'s icon", () -> icon.getDrawable() instanceof BitmapDrawable);
        }

        click(grid.getChildAt(2));
        ServiceActivity services = next(home, ServiceActivity.class);
        assertEquals("Sedan", services.getIntent().getStringExtra("cat_name"));
        // The category id handed to the services screen is the one saved in the session.
        assertEquals(services.getIntent().getStringExtra("cat_id"), session().getCatId());
        // Sedan offers four services.
        assertEquals(4, ((RecyclerView) services.findViewById(R.id.services_vehicle_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void tappingTheAddressOpensTheMapAndClosesHome() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome(null);
        click(home.findViewById(R.id.map_address_picker));
        next(home, LocationMapActivity.class);
        // Home finishes as the map opens.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRefusedTokenLeavesTheGridEmpty() throws Exception {
        signInWithAddress();
        session().setAuthToken("expired-token");
        HomeNavigationActivity home = startHome(null);
        // With the token refused, no adapter is ever set, so the spinner is waited out before the
        // check.
        waitForNoSpinner();
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.home_vehicle_recycler)).getAdapter());
    }
}
