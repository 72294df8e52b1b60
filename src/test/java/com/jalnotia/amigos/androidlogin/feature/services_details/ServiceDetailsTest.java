package com.jalnotia.amigos.androidlogin.feature.services_details;

import android.content.Intent;
import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ServiceDetailsTest extends BookingJobBase {

    /** As ServiceActivity opens it for a service of the category. */
    private ServiceDetailsActivity open(String category, String serviceName) throws Exception {
        ServiceDetailsActivity details = start(ServiceDetailsActivity.class, new Intent(app, ServiceDetailsActivity.class)
                .putExtra("service_model", CommonUtils.getGson().toJson(service(category, serviceName)))
                .putExtra("cat_id", "1"));
        settle(details);
        return details;
    }

    @Test
    public void eachKindOfServiceListsItsOffersAndAnUnservedPincodeShowsTheServersMessage() throws Exception {
        signInWithAddress();

        List<View> waterless = rows(open("Mini", "Waterless Wash").findViewById(R.id.detailing_recyclerview));
        assertEquals(2, waterless.size());
        assertEquals("Waterless Exterior Wash", text(waterless.get(0), R.id.tv_service_description));
        assertEquals("\u20B9 199", text(waterless.get(0), R.id.tv_detailing_price));

        List<View> detailing = rows(open("SUV", "Detailing").findViewById(R.id.detailing_recyclerview));
        assertEquals(3, detailing.size());
        assertEquals("Complete Detailing", text(detailing.get(2), R.id.tv_service_description));
        assertEquals("\u20B9 3799", text(detailing.get(2), R.id.tv_detailing_price));

        ServiceDetailsActivity packages = open("Sedan", "Package");
        assertEquals(View.VISIBLE, packages.findViewById(R.id.layout_packages).getVisibility());
        assertEquals(View.GONE, packages.findViewById(R.id.layout_detailing).getVisibility());
        List<View> rows = rows(packages.findViewById(R.id.packages_recyclerview));
        assertEquals(2, rows.size());
        assertEquals("\u20B9 1199", text(rows.get(0), R.id.tv_package_price));
        List<View> silver = rows(rows.get(0).findViewById(R.id.rv_sub_list_description));
        assertEquals(3, silver.size());
        assertEquals("Water Wash", text(silver.get(0), R.id.adapter_descrip_key));
        assertEquals("4 washes", text(silver.get(0), R.id.adapter_descrip_value));
        assertEquals("\u20B9 2099", text(rows.get(1), R.id.tv_package_price));

        keepAddress("home", "560066", "Whitefield, Bengaluru, Karnataka 560066");
        ServiceDetailsActivity unserved = open("Sedan", "Water Wash");
        assertEquals(View.VISIBLE, unserved.findViewById(R.id.tv_no_service).getVisibility());
        assertEquals("Sorry, we don't serve your area yet", text(unserved.findViewById(R.id.tv_no_service)));
        assertEquals(View.GONE, unserved.findViewById(R.id.layout_detailing).getVisibility());
    }
}
