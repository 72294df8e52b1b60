/*
 * Checks how the home screen picks its tab. The bottom navigation, the toolbar's cart and bell, a
 * navigation key in the starting intent and a notification code each set the fragment in the
 * container. The cart and bell icons are visible only on the book tab. Without a saved token, the
 * screen sends the user to sign in and finishes.
 */
package com.jalnotia.amigos.androidlogin.feature.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.CustomAlertDialog;
import com.jalnotia.amigos.androidlogin.feature.book.booking_home.BookHomeFragment;
import com.jalnotia.amigos.androidlogin.feature.more.MoreFragment;
import com.jalnotia.amigos.androidlogin.feature.notification.NotificationsFragment;
import com.jalnotia.amigos.androidlogin.feature.offers.OffersFragment;
import com.jalnotia.amigos.androidlogin.feature.profile.ProfileFragment;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeJobTest extends SignedInJobBase {

    @Test
    public void theBottomNavigationOpensEachTab() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome(null);
        // The toolbar icons are visible on the book tab and invisible on each other tab, as every
        // check after a tab tap shows.
        assertShows(home, BookHomeFragment.class, View.VISIBLE);
        tab(home, R.id.navigation_offers);
        assertShows(home, OffersFragment.class, View.INVISIBLE);
        tab(home, R.id.navigation_notifications);
        assertShows(home, NotificationsFragment.class, View.INVISIBLE);
        tab(home, R.id.navigation_profile);
        assertShows(home, ProfileFragment.class, View.INVISIBLE);
        tab(home, R.id.navigation_more);
        assertShows(home, MoreFragment.class, View.INVISIBLE);
        tab(home, R.id.navigation_book);
        assertShows(home, BookHomeFragment.class, View.VISIBLE);
    }

    @Test
    public void theToolbarCartSaysComingSoonAndTheBellOpensNotifications() throws Exception {
        signInWithAddress();
        HomeNavigationActivity home = startHome(null);
        // Loading is waited out before the cart is tapped, so the dialog found next is the alert.
        waitForNoSpinner();
        click(home.findViewById(R.id.logo_toolbar_cart));
        Dialog dialog = shownDialog(CustomAlertDialog.class);
        assertTrue(text(dialog.findViewById(R.id.tv_custom_alert_message)).startsWith("Coming soon"));
        click(dialog.findViewById(R.id.button_custom_alert_ok));
        // OK dismisses the alert.
        assertTrue(!dialog.isShowing());

        click(home.findViewById(R.id.logo_toolbar_notification));
        // The bell switches to the notifications tab, which hides both icons.
        assertShows(home, NotificationsFragment.class, View.INVISIBLE);
    }

    @Test
    public void theNavigationKeyOrANotificationPicksTheFirstTab() throws Exception {
        signInWithAddress();
        assertOpens(startHome("more"), MoreFragment.class, R.id.navigation_more);
        // The upper-case key still picks the profile tab.
        assertOpens(startHome("PROFILE"), ProfileFragment.class, R.id.navigation_profile);
        assertOpens(startHome("offers"), OffersFragment.class, R.id.navigation_offers);
        assertOpens(startHome("notification"), NotificationsFragment.class, R.id.navigation_notifications);
        // The cart key opens the book tab.
        assertOpens(startHome("cart"), BookHomeFragment.class, R.id.navigation_book);
        // A notification code wins over the navigation key: with both set, notifications opens
        // rather than more.
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), HomeNavigationActivity.class)
                .putExtra("notif_code", "1").putExtra(app.getString(R.string.key_navigation_item_select), "more");
        assertOpens(start(HomeNavigationActivity.class, fromNotification), NotificationsFragment.class,
                R.id.navigation_notifications);
    }

    @Test
    public void withoutATokenHomeSendsTheUserToSignIn() {
        // Started without signing in, home moves on to sign in and finishes itself.
        HomeNavigationActivity home = start(HomeNavigationActivity.class);
        next(home, SignInActivity.class);
        assertTrue(home.isFinishing());
    }

    /**
     * Checks the fragment in the container and that it is visible, then that both toolbar icons
     * have the given visibility.
     */
    private static void assertShows(HomeNavigationActivity home, Class<? extends Fragment> expected, int iconVisibility) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.containerView);
        assertEquals(expected, shown.getClass());
        assertTrue(shown.isVisible());
        assertEquals(iconVisibility, home.findViewById(R.id.logo_toolbar_cart).getVisibility());
        assertEquals(iconVisibility, home.findViewById(R.id.logo_toolbar_notification).getVisibility());
    }

    /**
     * Checks the fragment in the container and that the bottom navigation marks the matching item.
     */
    private static void assertOpens(HomeNavigationActivity home, Class<? extends Fragment> expected, int item) {
        assertEquals(expected, home.getSupportFragmentManager().findFragmentById(R.id.containerView).getClass());
        assertEquals(item, ((BottomNavigationView) home.findViewById(R.id.navigation)).getSelectedItemId());
    }
}
