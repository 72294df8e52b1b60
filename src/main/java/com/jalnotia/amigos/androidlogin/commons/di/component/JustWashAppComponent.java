package com.jalnotia.amigos.androidlogin.commons.di.component;

import com.jalnotia.amigos.androidlogin.commons.di.module.AppModule;
import com.jalnotia.amigos.androidlogin.commons.di.module.NetModule;
import com.jalnotia.amigos.androidlogin.commons.di.module.SessionModule;
import com.jalnotia.amigos.androidlogin.feature.address_pick.AddressPickActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_home.BookHomeFragment;
import com.jalnotia.amigos.androidlogin.feature.booking_history.BookingHistoryActivity;
import com.jalnotia.amigos.androidlogin.feature.change_phone.ChangePhoneDialog;
import com.jalnotia.amigos.androidlogin.feature.forgot_pass.ForgotPasswordDialog;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.more.MoreFragment;
import com.jalnotia.amigos.androidlogin.feature.notification.NotificationsFragment;
import com.jalnotia.amigos.androidlogin.feature.offers.OffersFragment;
import com.jalnotia.amigos.androidlogin.feature.otp.ChangePhoneNumberDialog;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.profile.ProfileFragment;
import com.jalnotia.amigos.androidlogin.feature.refer.ReferActivity;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog.PhoneSubmitDialog;
import com.jalnotia.amigos.androidlogin.feature.sign_up.SignUpActivity;
import com.jalnotia.amigos.androidlogin.feature.splash.SplashActivity;
import com.jalnotia.amigos.androidlogin.feature.terms_and_condition.TermsAndCondition;
import com.jalnotia.amigos.androidlogin.feature.thank_you_screen.ThankYouActivity;
import com.jalnotia.amigos.androidlogin.feature.wallet_history.WalletHistoryActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetModule.class, SessionModule.class})
public interface JustWashAppComponent {
    /**
     * Inject components into the {@link HomeNavigationActivity}
     *
     * @param activity the activity to be injected
     */
    void inject(HomeNavigationActivity activity);

    /**
     * Inject components into the {@link SignInActivity}
     *
     * @param activity the activity to be injected
     */
    void inject(SignInActivity activity);

    /**
     * Inject components into the {@link SignUpActivity}
     */
    void inject(SignUpActivity activity);

    /**
     * Inject components into the {@link ForgotPasswordDialog}
     */
    void inject(ForgotPasswordDialog forgotPasswordDialog);

    /**
     * Inject components into the {@link PhoneSubmitDialog} dialog
     */
    void inject(PhoneSubmitDialog dialog);

    /**
     * Inject components into the {@link OTPActivity} instance.
     * @param otpActivity the activity to be injected
     */
    void inject(OTPActivity otpActivity);


    /**
     * Inject components into the {@link SplashActivity} instance.
     * @param activity the activity to be injected
     */
    void inject(SplashActivity activity);


    /**
     * Inject components into the {@link BookHomeFragment} instance.
     *{@link BookHomeFragment}
     * @param  instance the fragment to be injected
     */
    void inject(BookHomeFragment instance);

    /**
     * Inject components into the {@link OffersFragment} instance.
     *{@link OffersFragment}
     * @param   instance the fragment to be injected
     */
    void inject(OffersFragment instance);

    /**
     * Inject components into the {@link BookingActivity} instance.
     *{@link BookingActivity}
     * @param   instance the activity to be injected
     */
    void inject(BookingActivity instance);

    /**
     * Inject components into the {@link AddressPickActivity} instance.
     *{@link AddressPickActivity}
     * @param   instance the activity to be injected
     */
    void inject(AddressPickActivity instance);

    /**
     * Inject components into the {@link ProfileFragment} instance.
     *{@link ProfileFragment}
     * @param   instance the fragment to be injected
     */
    void inject(ProfileFragment instance);

    /**
     * Inject components into the {@link ChangePhoneDialog} instance.
     *{@link ChangePhoneDialog}
     * @param   instance the dialog to be injected
     */
    void inject(ChangePhoneDialog instance);

    /**
     * Inject components into the {@link ServiceDetailsActivity} instance.
     *{@link ServiceDetailsActivity}
     * @param   instance the activity to be injected
     */
    void inject(ServiceDetailsActivity instance);


    /**
     * Inject components into the {@link ThankYouActivity} instance.
     *{@link ThankYouActivity}
     * @param  instance the activity to be injected
     */
    void inject(ThankYouActivity instance);


    /**
     * Inject components into the {@link NotificationsFragment} instance.
     *{@link NotificationsFragment}
     * @param  instance the fragment to be injected
     */
    void inject(NotificationsFragment instance);


    /**
     * Inject components into the {@link BookingHistoryActivity} instance.
     *{@link BookingHistoryActivity}
     * @param  instance the activity to be injected
     */
    void inject(BookingHistoryActivity instance);

    /**
     * Inject components into the {@link MoreFragment} instance.
     *{@link MoreFragment}
     * @param  instance the fragment to be injected
     */
    void inject(MoreFragment instance);

    /**
     * Inject components into the {@link TermsAndCondition} instance.
     *{@link TermsAndCondition}
     * @param  instance the instance to be injected
     */
    void inject(TermsAndCondition instance);


    /**
     * Inject components into the {@link ChangePhoneNumberDialog} instance.
     *{@link ChangePhoneNumberDialog}
     * @param  instance the dialog to be injected
     */
    void inject(ChangePhoneNumberDialog instance);

    /**
     * Inject components into the {@link ReferActivity} instance.
     *{@link ReferActivity}
     * @param  instance the activity to be injected
     */
    void inject(ReferActivity instance);

    /**
     * Inject components into the {@link WalletHistoryActivity} instance.
     *{@link WalletHistoryActivity}
     * @param  instance the activity to be injected
     */
    void inject(WalletHistoryActivity instance);

    /**
     * Inject components into the {@link LocationMapActivity} instance.
     *{@link LocationMapActivity}
     * @param  instance the activity to be injected
     */
    void inject(LocationMapActivity instance);



}
