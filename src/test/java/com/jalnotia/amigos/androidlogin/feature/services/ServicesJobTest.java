/*
 * Checks the services screen for a vehicle category and the details screen it opens, using helpers
 * from BookingJobBase to open the list, collect a recycler's cells and let the details screen
 * settle. The grid's names and images are compared cell by cell in order. Clicking the first cell
 * opens its details, whose offers and nested description rows are then counted.
 */
package com.jalnotia.amigos.androidlogin.feature.services;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServicesJobTest extends BookingJobBase {

    @Test
    public void aCategorysServicesShowAndAServiceOpensItsOffers() throws Exception {
        signInWithAddress();
        ServiceActivity services = openServices("Sedan");
        RecyclerView grid = services.findViewById(R.id.services_vehicle_recycler);
        // The four services are laid out two per row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<View> cells = rows(grid);
        String[] names = {"Water Wash", "Waterless Wash", "Detailing", "Package"};
        int[] images = {R.drawable.waterwash, R.drawable.waterless, R.drawable.detailing, R.drawable.packages};
        assertEquals(4, cells.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(cells.get(i), R.id.adapter_service_name));
            ImageView image = cells.get(i).findViewById(R.id.adapter_service_image);
            // Each cell's image is checked by the drawable resource it was created from, in the
            // same order as the names.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        click(cells.get(0));

        ServiceDetailsActivity details = next(services, ServiceDetailsActivity.class);
        settle(details);
        assertEquals("Water Wash", text(details.findViewById(R.id.toolbar_title)));
        List<View> offers = rows(details.findViewById(R.id.detailing_recyclerview));
        assertEquals(2, offers.size());
        assertEquals("Exterior Water Wash", text(offers.get(0), R.id.tv_service_description));
        // Prices show the rupee sign, a space and the whole amount.
        assertEquals("\u20B9 349", text(offers.get(0), R.id.tv_detailing_price));
        assertEquals("Complete Water Wash", text(offers.get(1), R.id.tv_service_description));
        // The first offer lists four lines in its nested description list.
        assertEquals(4, rows(offers.get(0).findViewById(R.id.rv_sub_list_description)).size());
    }
}
