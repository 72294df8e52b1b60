/*
 * Checks the notifications tab. A seeded user sees the server's three notifications with the
 * newest at the top. A user with none sees the empty text in place of the list, and a token the
 * server refuses gets an error toast.
 */
package com.jalnotia.amigos.androidlogin.feature.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.SignedInJobBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NotificationsJobTest extends SignedInJobBase {

    @Test
    public void theNotificationsTabListsTheUsersNotificationsNewestFirst() throws Exception {
        signInSeededUser();
        keepAddress();
        HomeNavigationActivity home = startHome(null);
        tab(home, R.id.navigation_notifications);
        RecyclerView list = home.findViewById(R.id.recycler_view_notifications);
        waitUntil("the notifications", () -> list.getChildCount() > 0);
        // The adapter holds all three items even if fewer rows are laid out; child 0 is the newest
        // one.
        assertEquals(3, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        assertEquals("Booking confirmed", text(newest.findViewById(R.id.notification_title)));
        assertEquals("Booking #1001 for Complete Water Wash on 2024-06-15 at 11:00 is confirmed.",
                text(newest.findViewById(R.id.notification_message)));
        assertEquals("2024-06-10 12:45", text(newest.findViewById(R.id.notification_timestamp)));
        // With notifications present, the empty-state view stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.no_notification).getVisibility());
    }

    @Test
    public void noNotificationsOrARefusedRequestSaySo() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome("notification");
        waitUntil("the no-notifications text", () -> home.findViewById(R.id.no_notification).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.recycler_view_notifications).getVisibility());

        // An unknown token makes the server refuse the request, and the tab reports that with a
        // generic toast instead of the empty text.
        session().setAuthToken("expired-token");
        startHome("notification");
        waitForToast("Some error occurred. Please try again.");
    }
}
