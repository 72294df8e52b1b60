/*
 * Wires one shared set of networking and session objects into each screen and dialog of the app. A
 * caller gets a Builder, supplies the AppModule, NetModule and SessionModule, and calls build,
 * which constructs the component and runs initialize to chain the module factories into caching
 * providers. Each public inject method hands its target to a private helper, which pulls values
 * from those providers and sets them on the target through that target's MembersInjector class.
 * The providers keep their first result, so every screen injected by the same component receives
 * the same Retrofit, Session and, where asked for, Gson objects.
 */
package com.jalnotia.amigos.androidlogin.commons.di.component;

import android.app.Application;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.di.module.AppModule;
import com.jalnotia.amigos.androidlogin.commons.di.module.AppModule_ProvideApplicationFactory;
import com.jalnotia.amigos.androidlogin.commons.di.module.NetModule;
import com.jalnotia.amigos.androidlogin.commons.di.module.NetModule_ProvideGsonFactory;
import com.jalnotia.amigos.androidlogin.commons.di.module.NetModule_ProvideHttpCacheFactory;
import com.jalnotia.amigos.androidlogin.commons.di.module.NetModule_ProvideOkHttpClientFactory;
import com.jalnotia.amigos.androidlogin.commons.di.module.NetModule_ProvideRetrofitFactory;
import com.jalnotia.amigos.androidlogin.commons.di.module.SessionModule;
import com.jalnotia.amigos.androidlogin.commons.di.module.SessionModule_ProvideSessionFactory;
import com.jalnotia.amigos.androidlogin.feature.address_pick.AddressPickActivity;
import com.jalnotia.amigos.androidlogin.feature.address_pick.AddressPickActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.book.booking_home.BookHomeFragment;
import com.jalnotia.amigos.androidlogin.feature.book.booking_home.BookHomeFragment_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.booking_history.BookingHistoryActivity;
import com.jalnotia.amigos.androidlogin.feature.booking_history.BookingHistoryActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.change_phone.ChangePhoneDialog;
import com.jalnotia.amigos.androidlogin.feature.change_phone.ChangePhoneDialog_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.forgot_pass.ForgotPasswordDialog;
import com.jalnotia.amigos.androidlogin.feature.forgot_pass.ForgotPasswordDialog_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.more.MoreFragment;
import com.jalnotia.amigos.androidlogin.feature.more.MoreFragment_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.notification.NotificationsFragment;
import com.jalnotia.amigos.androidlogin.feature.notification.NotificationsFragment_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.offers.OffersFragment;
import com.jalnotia.amigos.androidlogin.feature.offers.OffersFragment_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.otp.ChangePhoneNumberDialog;
import com.jalnotia.amigos.androidlogin.feature.otp.ChangePhoneNumberDialog_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.profile.ProfileFragment;
import com.jalnotia.amigos.androidlogin.feature.profile.ProfileFragment_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.refer.ReferActivity;
import com.jalnotia.amigos.androidlogin.feature.refer.ReferActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog.PhoneSubmitDialog;
import com.jalnotia.amigos.androidlogin.feature.sign_in.phone_dialog.PhoneSubmitDialog_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.sign_up.SignUpActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_up.SignUpActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.splash.SplashActivity;
import com.jalnotia.amigos.androidlogin.feature.splash.SplashActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.terms_and_condition.TermsAndCondition;
import com.jalnotia.amigos.androidlogin.feature.terms_and_condition.TermsAndCondition_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.thank_you_screen.ThankYouActivity;
import com.jalnotia.amigos.androidlogin.feature.thank_you_screen.ThankYouActivity_MembersInjector;
import com.jalnotia.amigos.androidlogin.feature.wallet_history.WalletHistoryActivity;
import com.jalnotia.amigos.androidlogin.feature.wallet_history.WalletHistoryActivity_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Caching happens per instance of this class, inside its provider fields, not across instances.
 * The public inject overloads only forward to the private helpers further down.
 */
public final class DaggerJustWashAppComponent implements JustWashAppComponent {

    /**
     * Cached Gson. The Retrofit provider reads it as one input, and SignInActivity also receives
     * it directly, so both use the same object.
     */
    private Provider<Gson> provideGsonProvider;
    /**
     * Cached HTTP cache, built with the Application provider as input. Its only use is as an input
     * to the OkHttpClient provider, and it is never injected into a screen.
     */
    private Provider<Cache> provideHttpCacheProvider;
    /**
     * Cached Application from AppModule. Its only use is building the HTTP cache.
     */
    private Provider<Application> provideApplicationProvider;
    /**
     * Cached OkHttpClient, built from the HTTP cache provider. Its only use is as an input to the
     * Retrofit provider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Cached Retrofit, the end of the network chain. Its first get() pulls Gson and OkHttpClient,
     * and OkHttpClient in turn pulls Cache and Application, so the whole chain is created lazily
     * on the first injection rather than in initialize.
     */
    private Provider<Retrofit> provideRetrofitProvider;
    /**
     * Cached Session from SessionModule, independent of the network providers. Every inject helper
     * below requests it.
     */
    private Provider<Session> provideSessionProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that all three
     * modules are set before initialize reads them.
     */
    private DaggerJustWashAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating the component. It returns an empty Builder, and each of its three
     * modules must be set before build will succeed.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order. A field passed as an argument here must already
     * be assigned, or the factory would be handed a still-null field. DoubleCheck.provider wraps
     * each factory so that its value is computed on the first get() and returned unchanged
     * afterwards.
     */
    private void initialize(final Builder builder) {
        // Gson has no provider inputs, so it can go first. It only has to come before the Retrofit
        // line.
        this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
        // Application must be assigned before the cache line below, which passes this field along.
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        // Needs the Application provider above, and must itself come before the OkHttpClient line
        // that consumes it.
        this.provideHttpCacheProvider = DoubleCheck.provider(NetModule_ProvideHttpCacheFactory.create(builder.netModule, provideApplicationProvider));
        // Must come after the cache line and before the Retrofit line.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideHttpCacheProvider));
        // Retrofit takes both the Gson and OkHttpClient providers, so this has to follow the lines
        // that assign them.
        this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider, provideOkHttpClientProvider));
        // Session depends only on its module, so its place relative to the network chain has no
        // effect.
        this.provideSessionProvider = DoubleCheck.provider(SessionModule_ProvideSessionFactory.create(builder.sessionModule));
    }

    /**
     * Each public overload forwards to its private helper. The helper's return value is discarded,
     * because the target is changed in place.
     */
    @Override
    public void inject(LocationMapActivity activity) {
        injectLocationMapActivity(activity);
    }

    @Override
    public void inject(MoreFragment moreFragment) {
        injectMoreFragment(moreFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(HomeNavigationActivity homeNavigationActivity) {
        injectHomeNavigationActivity(homeNavigationActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
        injectSignUpActivity(signUpActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
        injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(ForgotPasswordDialog forgotPasswordDialog) {
        injectForgotPasswordDialog(forgotPasswordDialog);
    }

    @Override
    public void inject(PhoneSubmitDialog phoneSubmitDialog) {
        injectPhoneSubmitDialog(phoneSubmitDialog);
    }

    @Override
    public void inject(OTPActivity otpActivity) {
        injectOTPActivity(otpActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(BookHomeFragment bookHomeFragment) {
        injectBookHomeFragment(bookHomeFragment);
    }

    @Override
    public void inject(OffersFragment offersFragment) {
        injectOffersFragment(offersFragment);
    }

    @Override
    public void inject(BookingActivity bookingActivity) {
        injectBookingActivity(bookingActivity);
    }

    @Override
    public void inject(AddressPickActivity addressPickActivity) {
        injectAddressPickActivity(addressPickActivity);
    }

    @Override
    public void inject(ChangePhoneDialog changePhoneDialog) {
        injectChangePhoneDialog(changePhoneDialog);
    }

    @Override
    public void inject(ServiceDetailsActivity serviceDetailsActivity) {
        injectServiceDetailsActivity(serviceDetailsActivity);
    }

    @Override
    public void inject(ThankYouActivity thankYouActivity) {
        injectThankYouActivity(thankYouActivity);
    }

    @Override
    public void inject(NotificationsFragment notificationsFragment) {
        injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(BookingHistoryActivity bookingHistoryActivity) {
        injectBookingHistoryActivity(bookingHistoryActivity);
    }

    @Override
    public void inject(TermsAndCondition termsAndCondition) {
        injectTermsAndCondition(termsAndCondition);
    }

    @Override
    public void inject(ChangePhoneNumberDialog dialog) {
        injectChangePhoneNumberDialog(dialog);
    }

    @Override
    public void inject(ReferActivity referActivity) {
        injectReferActivity(referActivity);
    }

    @Override
    public void inject(WalletHistoryActivity walletHistoryActivity) {
        injectWalletHistoryActivity(walletHistoryActivity);
    }

    /**
     * Each helper asks the providers for their values and writes them into the target through its
     * MembersInjector class. Because the providers cache, re-injecting a recreated screen reuses
     * the same Retrofit and Session instead of building new ones.
     */
    private LocationMapActivity injectLocationMapActivity(LocationMapActivity instance) {
        // In this component's life, the first Retrofit request from any helper triggers building
        // the Gson, Cache and OkHttpClient chain. Later requests return the cached object.
        LocationMapActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        LocationMapActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
        MoreFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        MoreFragment_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        ProfileFragment_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private HomeNavigationActivity injectHomeNavigationActivity(HomeNavigationActivity instance) {
        HomeNavigationActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        HomeNavigationActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
        SignUpActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        SignUpActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    /**
     * SignInActivity is the only target that also receives Gson. Its setter names, injectMRetrofit
     * and injectMSession, differ from those used by most other screens.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
        SignInActivity_MembersInjector.injectMRetrofit(instance, provideRetrofitProvider.get());
        SignInActivity_MembersInjector.injectMSession(instance, provideSessionProvider.get());
        // This is the same Gson that the Retrofit provider was built with, because both read
        // provideGsonProvider.
        SignInActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
        return instance;
    }

    private ForgotPasswordDialog injectForgotPasswordDialog(ForgotPasswordDialog instance) {
        ForgotPasswordDialog_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        ForgotPasswordDialog_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    /**
     * Uses the same injectM setter names as SignInActivity but receives no Gson.
     */
    private PhoneSubmitDialog injectPhoneSubmitDialog(PhoneSubmitDialog instance) {
        PhoneSubmitDialog_MembersInjector.injectMRetrofit(instance, provideRetrofitProvider.get());
        PhoneSubmitDialog_MembersInjector.injectMSession(instance, provideSessionProvider.get());
        return instance;
    }

    private OTPActivity injectOTPActivity(OTPActivity instance) {
        OTPActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        OTPActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    /**
     * Session is requested before Retrofit here, the reverse of most helpers. On a first
     * injection, the Session is therefore created before the network chain.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        SplashActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        return instance;
    }

    private BookHomeFragment injectBookHomeFragment(BookHomeFragment instance) {
        BookHomeFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        BookHomeFragment_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private OffersFragment injectOffersFragment(OffersFragment instance) {
        OffersFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        OffersFragment_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private BookingActivity injectBookingActivity(BookingActivity instance) {
        BookingActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        BookingActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private AddressPickActivity injectAddressPickActivity(AddressPickActivity instance) {
        AddressPickActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        AddressPickActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private ChangePhoneDialog injectChangePhoneDialog(ChangePhoneDialog instance) {
        ChangePhoneDialog_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        ChangePhoneDialog_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity instance) {
        ServiceDetailsActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        ServiceDetailsActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private ThankYouActivity injectThankYouActivity(ThankYouActivity instance) {
        ThankYouActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        ThankYouActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
        NotificationsFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        NotificationsFragment_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private BookingHistoryActivity injectBookingHistoryActivity(BookingHistoryActivity instance) {
        BookingHistoryActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        BookingHistoryActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private TermsAndCondition injectTermsAndCondition(TermsAndCondition instance) {
        TermsAndCondition_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        TermsAndCondition_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    private ChangePhoneNumberDialog injectChangePhoneNumberDialog(ChangePhoneNumberDialog instance) {
        ChangePhoneNumberDialog_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        ChangePhoneNumberDialog_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    /**
     * As in the splash helper, Session is requested before Retrofit.
     */
    private ReferActivity injectReferActivity(ReferActivity instance) {
        ReferActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        ReferActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        return instance;
    }

    /**
     * Last of the helpers. Like the others, it returns the instance it was given, which its inject
     * caller ignores.
     */
    private WalletHistoryActivity injectWalletHistoryActivity(WalletHistoryActivity instance) {
        WalletHistoryActivity_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
        WalletHistoryActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
        return instance;
    }

    /**
     * Collects the three modules before construction. Each setter rejects null immediately and
     * returns the builder so that calls can be chained. A module set twice keeps only the last
     * value.
     */
    public static final class Builder {
        private AppModule appModule;

        private SessionModule sessionModule;

        private NetModule netModule;

        private Builder() {
        }

        /**
         * Modules are checked in the order NetModule, AppModule, SessionModule, so when several
         * are missing, the exception names only the first. For example, with only AppModule set,
         * the message names NetModule.
         */
        public JustWashAppComponent build() {
            if (netModule == null) {
                throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (sessionModule == null) {
                throw new IllegalStateException(SessionModule.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed in, and initialize reads its three module fields once
            // while creating the factories. Setting a module on the builder afterwards does not
            // affect this component.
            return new DaggerJustWashAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException for a null module, so null
            // never reaches the checks in build. The missing-module errors there fire only when a
            // setter was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder sessionModule(SessionModule sessionModule) {
            // Same null rule as the other setters. SessionModule feeds only the Session factory.
            this.sessionModule = Preconditions.checkNotNull(sessionModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            // Same null rule as the other setters. NetModule is passed to four factories in
            // initialize: Gson, cache, OkHttpClient and Retrofit.
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }
    }
}
