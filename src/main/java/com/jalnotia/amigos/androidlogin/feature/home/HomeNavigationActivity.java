/*
 * Hosts the signed-in home screen, where a bottom navigation bar switches between booking,
 * profile, offers, notifications and more. onCreate binds the views, injects retrofit and session,
 * attaches a presenter and then calls setUp. The presenter chooses the fragment and calls back
 * into replaceFragment, addFragment and the icon show and hide methods. Injection has to come
 * before setUp, since setUp reads session straight away.
 */
package com.jalnotia.amigos.androidlogin.feature.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.BottomNavigationViewHelper;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.CustomAlertDialog;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class HomeNavigationActivity extends BaseActivity implements NavigationHomeMvpView {

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    private NavigationHomePresenter<NavigationHomeMvpView> mPresenter;
    private String keyNavigation;

    @BindView(R.id.logo_toolbar_notification)
    ImageView mToolbarNotification;

    @BindView(R.id.logo_toolbar_cart)
    ImageView mToolbarCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation_home);
        ButterKnife.bind(this);
        // This must run before the presenter is built, because retrofit and session are still null
        // until injected.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new NavigationHomePresenter<>(retrofit,session);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // With no token, or an empty one, the sign-in screen is started and finishAffinity closes
        // this activity and those below it with the same affinity. In that case none of the
        // navigation setup below runs.
        if (session.getAuthToken() == null || session.getAuthToken().isEmpty()) {
            Intent intent = new Intent(this, SignInActivity.class);
            startActivity(intent);
            this.finishAffinity();
        }else{

            // Opened from a notification: go straight to the notifications tab
            if (getIntent().hasExtra("notif_code")){
                keyNavigation = getString(R.string.key_notification);
            }else {
                // If the extra is absent, keyNavigation stays null, which leads to the default
                // branch further down.
                Intent intent = getIntent();
                if (intent != null) {
                    keyNavigation = intent.getStringExtra(getString(R.string.key_navigation_item_select));
                }
            }
            BottomNavigationViewHelper.removeShiftMode(navigation);
            // The listener is set before any setSelectedItemId call so that the selection below
            // goes through it and loads that tab's fragment.
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
            if (keyNavigation!= null){

                // Keys are matched without regard to case against string resources. Any non-null
                // key matching none of the four, for example an empty string, selects the book
                // tab.
                if (keyNavigation.equalsIgnoreCase(getString(R.string.key_more))){
                    navigation.setSelectedItemId(R.id.navigation_more);
                }else if (keyNavigation.equalsIgnoreCase(getString(R.string.key_profile))){
                    navigation.setSelectedItemId(R.id.navigation_profile);
                }else if (keyNavigation.equalsIgnoreCase(getString(R.string.key_offers))){
                    navigation.setSelectedItemId(R.id.navigation_offers);
                } else if (keyNavigation.equalsIgnoreCase(getString(R.string.key_notification))){
                    navigation.setSelectedItemId(R.id.navigation_notifications);
                }else {
                    navigation.setSelectedItemId(R.id.navigation_book);
                }

            }else {
                // On the default path the book fragment is first added to the empty container. The
                // setSelectedItemId call that follows also goes through the listener, which asks
                // the presenter to replace it with a book fragment.
                mPresenter.openBookFragment(true);
                navigation.setSelectedItemId(R.id.navigation_book);
            }

        }
    }

    /**
     * Each handled id returns true so the bar marks the tapped item as selected. Any other id
     * returns false and leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_book:
                   mPresenter.openBookFragment(false);
                    return true;
                case R.id.navigation_profile:
                    mPresenter.openProfileFragment();
                    return true;
                case R.id.navigation_offers:
                    mPresenter.openOffersFragment();
                    return true;
                case R.id.navigation_notifications:
                    mPresenter.openNotificationFragment();
                    return true;
                case R.id.navigation_more:
                    mPresenter.openMoreFragment();
                    return true;
            }
            return false;
        }
    };
    @Override
    public void replaceFragment(Fragment fragment, String tag) {
        // Nothing is put on the back stack, so Back leaves the activity rather than stepping back
        // through the tabs.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.containerView, fragment, tag)
                .commit();
    }

    @Override
    public void addFragment(Fragment fragment, String tag) {
        // add places the fragment into the container without removing what is already there. The
        // presenter uses it only when openBookFragment is passed true.
        getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .add(R.id.containerView, fragment, tag)
                .commit();
    }

    @Override
    public void showNotificationIcon() {
        // Despite the method name, both toolbar icons are toggled together.
        mToolbarNotification.setVisibility(View.VISIBLE);
        mToolbarCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNotificationIcon() {
        // INVISIBLE keeps the icons' layout space, so the toolbar does not shift when switching
        // tabs.
        mToolbarNotification.setVisibility(View.INVISIBLE);
        mToolbarCart.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.logo_toolbar_cart, R.id.logo_toolbar_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo_toolbar_cart:

                CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, "Coming soon... \n\n Thank you for using Just Wash, we are always serve best for our customers , now you can buy car accessories using Just Wash app.");
                // The window background is cleared so that only the dialog layout's own background
                // is drawn.
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                customAlertDialog.show();
                break;
            case R.id.logo_toolbar_notification:
                // This opens the same fragment as the notifications tab but leaves the bar's
                // selected item unchanged.
                mPresenter.openNotificationFragment();
                break;
        }
    }

}
