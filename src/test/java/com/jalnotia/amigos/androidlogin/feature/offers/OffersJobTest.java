/*
 * Checks the offers tab against the test server's coupons: the expired coupon is left out and each
 * row shows its text, code and validity. A refused request shows an error toast.
 */
package com.jalnotia.amigos.androidlogin.feature.offers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.SignedInJobBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OffersJobTest extends SignedInJobBase {

    @Test
    public void theOffersTabListsTheCurrentCoupons() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome(null);
        tab(home, R.id.navigation_offers);
        RecyclerView list = home.findViewById(R.id.offers_recycler);
        waitUntil("the offers", () -> list.getChildCount() > 0);
        // The expired MONSOON25 is not offered.
        assertEquals(3, list.getAdapter().getItemCount());
        // Coupons appear in the server's order; the first is the flat discount, with its code and
        // validity framed in sentences.
        View first = list.getChildAt(0);
        assertEquals("Flat Rs 50 off on any wash", text(first.findViewById(R.id.offer_cash_back_text)));
        assertEquals("Use code WASH50", text(first.findViewById(R.id.offer_code)));
        assertEquals("Valid from 2024-01-01 to 2030-12-31", text(first.findViewById(R.id.offer_valid_duration)));
        // With offers present, the empty-state view stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.no_offers).getVisibility());
    }

    @Test
    public void aRefusedRequestShowsAnError() throws Exception {
        signInWithAddress();
        // An unknown token makes the server refuse the request, and the tab answers with a toast.
        session().setAuthToken("expired-token");
        startHome("offers");
        waitForToast("Something went wrong");
    }
}
