/*
 * Checks the wallet history list against the server's transactions. After one booking placed with
 * "100", the list holds two rows, newest first: a debit of 100 carrying that booking's id above a
 * credit of 299 whose booking line is hidden. A user with no transactions sees the empty message
 * in place of the list.
 */
package com.jalnotia.amigos.androidlogin.feature.wallet_history;

import android.view.View;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingJobBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class WalletHistoryJobTest extends BookingJobBase {

    @Test
    public void myWalletListsCreditsAndDebitsWithTheirBookings() throws Exception {
        signInAsRavi();
        // placeBooking returns the booking id that the debit row must show. The 299 credit row is
        // not made by this test.
        String id = placeBooking("cod", "100");
        WalletHistoryActivity wallet = start(WalletHistoryActivity.class);
        settle(wallet);
        List<View> rows = rows(wallet.findViewById(R.id.wallet_history));
        assertEquals(2, rows.size());
        assertEquals("debit", text(rows.get(0), R.id.tv_transaction_type));
        assertEquals("100", text(rows.get(0), R.id.tv_transaction_amount));
        assertEquals(id, text(rows.get(0), R.id.tv_booking_number));
        assertEquals("credit", text(rows.get(1), R.id.tv_transaction_type));
        assertEquals("299", text(rows.get(1), R.id.tv_transaction_amount));
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.booking_layout_wallet).getVisibility());
    }

    @Test
    public void anEmptyWalletSaysNoMoneyAvailable() throws Exception {
        // This account has no wallet entries, so the list view is hidden and only the "No money
        // available" text shows.
        signInWithAddress();
        WalletHistoryActivity wallet = start(WalletHistoryActivity.class);
        settle(wallet);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.no_transaction).getVisibility());
        assertEquals("No money available", text(wallet.findViewById(R.id.no_transaction)));
        assertEquals(View.GONE, wallet.findViewById(R.id.wallet_history).getVisibility());
    }
}
