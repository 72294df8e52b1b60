package com.jalnotia.amigos.androidlogin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.login.LoginPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.otp.OTPPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.register.RegisterPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.otp.OTPResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.register.RegisterResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.network.api.RestApi;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.otp.OTPActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.jalnotia.amigos.server.RestServer;
import com.jalnotia.amigos.server.SmsGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each job through the app's own screens against the REST server's replacement, which starts
 * fresh for every test on the port that the app's base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    private static final long TIMEOUT_MS = 15000;

    protected Application app;
    protected RestServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = RestServer.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        SmsGateway.clear();
        LoginManager.getInstance().logOut();
        // READ_SMS was granted before, so the sign-in, sign-up and OTP screens ask nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and the network's answers posted to it) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /**
     * Waits for the activity to start another of the app's activities (passing over system requests
     * such as a permission prompt), checks which, and starts it as Android would.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return start(expected, opens(from, expected));
    }

    /** Waits for the activity to start another of the app's activities, checks which, and returns its intent without starting it. */
    protected static Intent opens(Activity from, Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName() + " to start", () -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            while (started[0] != null && started[0].getComponent() == null) {
                started[0] = shadowOf(from).getNextStartedActivity();
            }
            return started[0] != null;
        });
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Clicks and lets the click's posted work run (ButterKnife's debounce is re-armed by a post). */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View field, String text) {
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits until the latest dialog is one of this type and showing, and returns it. */
    protected static <T extends Dialog> T shownDialog(Class<T> type) {
        waitUntil("a " + type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The first shown view under root (root too) of the type that matches, or null. */
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> matches) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && matches.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the mobile number or email on a new sign-in screen and taps Login. */
    protected static SignInActivity signInWith(String mobileOrEmail) {
        SignInActivity signIn = start(SignInActivity.class);
        type(signIn.findViewById(R.id.sign_in_mobile), mobileOrEmail);
        click(signIn.findViewById(R.id.sign_in_login));
        return signIn;
    }

    /** The OTP screen's four code boxes, in order. */
    protected static View[] boxes(OTPActivity otp) {
        return new View[] {otp.findViewById(R.id.otp_1), otp.findViewById(R.id.otp_2),
                otp.findViewById(R.id.otp_3), otp.findViewById(R.id.otp_4)};
    }

    /** Types the code into the OTP screen's boxes, one digit each. */
    protected static void enter(OTPActivity otp, String code) {
        View[] boxes = boxes(otp);
        for (int i = 0; i < 4; i++) {
            type(boxes[i], code.substring(i, i + 1));
        }
    }

    protected static void waitForToast(String expected) {
        waitUntil("toast \"" + expected + "\"", () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected Session session() {
        return new Session(app);
    }

    protected RestApi api() {
        return new Retrofit.Builder().baseUrl(app.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(RestApi.class);
    }

    /**
     * Registers an account with the server, verifies its code and fills the session as the OTP
     * screen does, so a job can start from a signed-in user.
     */
    protected void signIn(String name, String email, String mobile) throws Exception {
        verify(register(name, email, mobile), mobile);
    }

    /** Signs an account up with the server, as the sign-up screen does, and returns its id; its code is not verified. */
    protected String register(String name, String email, String mobile) throws Exception {
        RegisterPostModel register = new RegisterPostModel();
        register.setName(name);
        register.setEmail(email);
        register.setPhone_number(mobile);
        register.setPassword("12345");
        register.setConfirm_password("12345");
        register.setUser_group(app.getResources().getInteger(R.integer.USER_GROUP));
        RegisterResponseModel registered = api().register("test-device", register).execute().body();
        return registered.getData().getId();
    }

    /** Signs in the seeded user Ravi Kumar (referral code RAVI1001, wallet Rs 299, last booking 1001). */
    protected void signInSeededUser() throws Exception {
        LoginPostModel login = new LoginPostModel();
        login.setMobile("9876543210");
        verify(api().login("test-device", login).execute().body().getData().getId(), "9876543210");
    }

    /** Verifies the account's code sent to the mobile and fills the session as the OTP screen does. */
    protected void verify(String id, String mobile) throws Exception {
        OTPPostModel otp = new OTPPostModel();
        otp.setId(id);
        otp.setOtp(SmsGateway.lastOtpTo(mobile));
        Response<OTPResponseModel> answer = api().verifyOTP(otp).execute();
        assertEquals(200, answer.code());
        OTPResponseModel verified = answer.body();
        Session session = session();
        session.setUserId(verified.getData().getId());
        session.setUserName(verified.getData().getName());
        session.setUserEmail(verified.getData().getEmail());
        session.setUserMobile(verified.getData().getPhone_number());
        session.setAuthToken(verified.getAuthToken());
        session.setLastBooking(verified.getData().getLastBooking());
    }

    /** Keeps the address in the session as LocationMapPresenter.saveAddress does (without an id). */
    protected void keepAddress(String type, String pincode, String text) {
        AddressDataModel address = new AddressDataModel();
        address.setAddressType(type);
        address.setPinCode(pincode);
        address.setLocaleAddress(text);
        address.setLocale("Bengaluru");
        address.setLat("12.9716");
        address.setLon("77.5946");
        session().setUserAddress(CommonUtils.getGson().toJson(address));
    }

    /** Waits until the loading spinner (or any other dialog) is gone. */
    protected static void waitForNoSpinner() {
        waitUntil("the loading spinner to go", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest == null || !latest.isShowing();
        });
    }
}
