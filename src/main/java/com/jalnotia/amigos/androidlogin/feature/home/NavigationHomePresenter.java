/*
 * Decides, for each home destination, which fragment the attached view shows and how the toolbar
 * icons, keyboard and loading state change with it. Each method builds a new fragment with a fixed
 * tag and calls the view returned by getMvpView, so onAttach must have run first. Only the booking
 * screen shows the toolbar icons; the other screens hide them.
 */
package com.jalnotia.amigos.androidlogin.feature.home;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;
import com.jalnotia.amigos.androidlogin.feature.book.booking_home.BookHomeFragment;
import com.jalnotia.amigos.androidlogin.feature.more.MoreFragment;
import com.jalnotia.amigos.androidlogin.feature.notification.NotificationsFragment;
import com.jalnotia.amigos.androidlogin.feature.offers.OffersFragment;
import com.jalnotia.amigos.androidlogin.feature.profile.ProfileFragment;

import retrofit2.Retrofit;

public class NavigationHomePresenter<V extends NavigationHomeMvpView> extends BasePresenter<V> implements NavigationHomeMvpPresenter<V> {


    public NavigationHomePresenter(Retrofit retrofit, Session session) {

        super(retrofit, session);
    }

    @Override
    public void openMoreFragment() {
        // hideKeyboard and hideLoading come from the base view. Only the more and book screens
        // also hide the keyboard.
        getMvpView().hideNotificationIcon();
        getMvpView().hideKeyboard();
        getMvpView().hideLoading();
        getMvpView().replaceFragment(new MoreFragment(),"MoreFragment");
    }

    @Override
    public void openBookFragment(boolean add) {
        getMvpView().hideKeyboard();
        getMvpView().hideLoading();
        getMvpView().showNotificationIcon();
        // The activity passes true only for the first book screen it sets up. The navigation
        // listener passes false, so later taps replace the container's content.
        if (add){
            getMvpView().addFragment(new BookHomeFragment(),"BookFragment");
        }else {
            getMvpView().replaceFragment(new BookHomeFragment(),"BookFragment");
        }

    }

    @Override
    public void openProfileFragment() {
        getMvpView().hideNotificationIcon();
        getMvpView().hideLoading();
        getMvpView().replaceFragment(new ProfileFragment(),"ProfileFragment");

    }

    @Override
    public void openOffersFragment() {
        getMvpView().replaceFragment(new OffersFragment(),"OffersFragment");
        getMvpView().hideNotificationIcon();
        getMvpView().hideLoading();
    }

    @Override
    public void openNotificationFragment() {

        // The tag string differs from the class name, so any lookup by tag must use exactly this
        // value.
        getMvpView().replaceFragment(new NotificationsFragment(),"NotificationFragment");
        getMvpView().hideNotificationIcon();
        getMvpView().hideLoading();

    }
}
