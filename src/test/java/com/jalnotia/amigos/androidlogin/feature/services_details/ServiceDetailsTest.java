/*
 * Checks the service-details screen in two states for a user signed in with an address. A package
 * service shows its package list with nested description rows in place of the detailing layout.
 * After an address at another pincode is saved, the same screen shows the server's no-service
 * message and hides the detailing layout.
 */
package com.jalnotia.amigos.androidlogin.feature.services_details;

import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ServiceDetailsTest extends BookingJobBase {

    @Test
    public void aPackageListsWhatItHoldsAndAnUnservedPincodeShowsTheServersMessage() throws Exception {
        signInWithAddress();
        // Opening "Package" for a Sedan must show the package layout and hide the detailing one.
        // Its first of two rows carries the price and a nested list of three key/value
        // descriptions.
        ServiceDetailsActivity packages = openDetails("Sedan", "Package");
        assertEquals(View.VISIBLE, packages.findViewById(R.id.layout_packages).getVisibility());
        assertEquals(View.GONE, packages.findViewById(R.id.layout_detailing).getVisibility());
        List<View> rows = rows(packages.findViewById(R.id.packages_recyclerview));
        assertEquals(2, rows.size());
        assertEquals("\u20B9 1199", text(rows.get(0), R.id.tv_package_price));
        List<View> silver = rows(rows.get(0).findViewById(R.id.rv_sub_list_description));
        assertEquals(3, silver.size());
        assertEquals("Water Wash", text(silver.get(0), R.id.adapter_descrip_key));
        assertEquals("4 washes", text(silver.get(0), R.id.adapter_descrip_value));

        // Saving an address at another pincode before reopening the screen is what turns the next
        // visit into the unserved case. The message asserted is the server's text, shown as it
        // comes.
        keepAddress("home", "560066", "Whitefield, Bengaluru, Karnataka 560066");
        ServiceDetailsActivity unserved = openDetails("Sedan", "Water Wash");
        assertEquals(View.VISIBLE, unserved.findViewById(R.id.tv_no_service).getVisibility());
        assertEquals("Sorry, we don't serve your area yet", text(unserved.findViewById(R.id.tv_no_service)));
        assertEquals(View.GONE, unserved.findViewById(R.id.layout_detailing).getVisibility());
    }
}
