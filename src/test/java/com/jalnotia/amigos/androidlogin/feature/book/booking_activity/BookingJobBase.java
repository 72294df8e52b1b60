package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jalnotia.amigos.androidlogin.JobTestBase;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.PaymentCaptureRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfileArrayPostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfilePostModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.CategoryResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.ServicesModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsModel;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.address_pick.AddressPickActivity;
import com.jalnotia.amigos.androidlogin.feature.services.ServiceActivity;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity;

import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the catalogue, booking, order and wallet jobs: a signed-in user with a saved address,
 * the catalogue as the server gives it, the booking screen's pickers and popups.
 */
public abstract class BookingJobBase extends JobTestBase {

    protected static final String MG_ROAD = "MG Road, Shanthala Nagar, Bengaluru, Karnataka 560001";
    protected static final String INDIRANAGAR = "100 Feet Road, Indiranagar, Bengaluru, Karnataka 560038";

    /** A new user whose home address at 560001 is saved with the server and, as the map screen keeps it, in the session. */
    protected void signInWithAddress() throws Exception {
        signIn("Asha Rao", "asha.rao@example.com", "9123456780");
        postAddress("home", "560001", MG_ROAD);
        keepAddress("home", "560001", MG_ROAD);
    }

    /** The seeded user Ravi Kumar (wallet Rs 299, a saved home address at 560001), signed in by OTP. */
    protected void signInAsRavi() throws Exception {
        signInSeededUser();
        keepAddress("home", "560001", MG_ROAD);
    }

    protected void postAddress(String type, String pincode, String text) throws Exception {
        ProfilePostModel address = new ProfilePostModel();
        address.setAddress_type(type);
        address.setPinCode(pincode);
        address.setLocale_address(text);
        address.setLocale("Bengaluru");
        address.setLat(12.97);
        address.setLon(77.6);
        ProfileArrayPostModel body = new ProfileArrayPostModel();
        List<ProfilePostModel> list = new ArrayList<>();
        list.add(address);
        body.setAddress(list);
        assertEquals(200, api().postProfileData("test-device", session().getAuthToken(), body).execute().code());
    }

    protected CategoryResponseModel category(String name) throws Exception {
        for (CategoryResponseModel model : api().getCategory("test-device", session().getAuthToken()).execute().body().getCategories()) {
            if (model.getName().equals(name)) {
                return model;
            }
        }
        throw new AssertionError("no category " + name);
    }

    protected ServicesModel service(String category, String serviceName) throws Exception {
        for (ServicesModel service : category(category).getServices()) {
            if (service.getServiceName().equals(serviceName)) {
                return service;
            }
        }
        throw new AssertionError("no " + serviceName + " in " + category);
    }

    /** The services of the category, opened as BookHomeFragment opens them. */
    protected ServiceActivity openServices(String category) throws Exception {
        CategoryResponseModel model = category(category);
        return start(ServiceActivity.class, new Intent(app, ServiceActivity.class).putExtra("cat_id", model.getCatId())
                .putExtra("cat_name", model.getName()).putExtra("cat_model", CommonUtils.getGson().toJson(model)));
    }

    /** The offers of the service, opened as ServiceActivity opens them. */
    protected ServiceDetailsActivity openDetails(String category, String serviceName) throws Exception {
        ServiceDetailsActivity details = start(ServiceDetailsActivity.class, new Intent(app, ServiceDetailsActivity.class)
                .putExtra("service_model", CommonUtils.getGson().toJson(service(category, serviceName)))
                .putExtra("cat_id", category(category).getCatId()));
        settle(details);
        return details;
    }

    protected ServiceDetailsModel item(ServicesModel service, String packageName) throws Exception {
        for (ServiceDetailsModel item : api().getServices("test-device", session().getAuthToken(),
                service.getServiceId(), "560001").execute().body().getServices()) {
            if (item.getPacakgeName().equals(packageName)) {
                return item;
            }
        }
        throw new AssertionError("no " + packageName);
    }

    /** Opens the booking screen for the item as ServiceDetailsActivity.startBookingActivity does. */
    protected BookingActivity openBooking(String category, String serviceName, String packageName) throws Exception {
        ServicesModel service = service(category, serviceName);
        BookingActivity booking = start(BookingActivity.class, new Intent(app, BookingActivity.class)
                .putExtra("serviceDetailsModel", CommonUtils.getGson().toJson(item(service, packageName)))
                .putExtra("is_package_available", service.getIsPackageAvailable()));
        settle(booking);
        return booking;
    }

    /**
     * Books Sedan "Exterior Water Wash" (Rs 349) for tomorrow 08:00 at 560001 through the server; online
     * bookings are paid. Returns the booking id.
     */
    protected String placeBooking(String paymentType, String walletAmount) throws Exception {
        BookingRequest request = new BookingRequest();
        request.setServicePackageId(item(service("Sedan", "Water Wash"), "Exterior Water Wash").getId());
        request.setDate(LocalDate.now().plusDays(1).toString());
        request.setSlotId("101");
        request.setPaymentType(paymentType);
        request.setPincode("560001");
        request.setLocaleAddress(MG_ROAD);
        request.setWalletAmount(walletAmount);
        String id = api().postBooking("test-device", session().getAuthToken(), request).execute().body().getBookingId();
        if ("online".equals(paymentType)) {
            PaymentCaptureRequest capture = new PaymentCaptureRequest();
            capture.setPaymentId("pay_x");
            capture.setBookingId(id);
            capture.setBookingType("bookings");
            capture.setStatus("success");
            assertEquals(200, api().postPaymentCapture("test-device", session().getAuthToken(), capture).execute().code());
        }
        return id;
    }

    /** Waits until the app's HTTP client has no call running and the answers have been handled. */
    protected static void settle(Activity activity) {
        OkHttpClient client = (OkHttpClient) ((Retrofit) field(activity, "retrofit")).callFactory();
        // A call's answer is posted to the main looper before the call counts as ended, so once
        // none runs, one more idle handles the last answers (which may start further calls).
        waitUntil("the network calls to end", () -> {
            if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0;
        });
    }

    protected static Object field(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Lays the list out tall enough for every row and returns the rows. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    /** The message of the booking screen's popup, which is then closed with its OK button. */
    protected static String popup() {
        Dialog dialog = shownDialog(CustomAlertDialog.class);
        String message = text(dialog.findViewById(R.id.tv_custom_alert_message));
        click(dialog.findViewById(R.id.button_custom_alert_ok));
        return message;
    }

    /** Taps the booking screen's address and waits for the address list. */
    protected static AddressPickActivity openPicker(BookingActivity booking) {
        click(booking.findViewById(R.id.address_pick_up));
        AddressPickActivity pick = next(booking, AddressPickActivity.class);
        settle(pick);
        return pick;
    }

    /** Hands the finished address screen's result back to the booking screen, as Android does. */
    protected static void returnTo(BookingActivity booking, AddressPickActivity pick) {
        ShadowActivity picked = shadowOf(pick);
        shadowOf(booking).receiveResult(pick.getIntent(), picked.getResultCode(), picked.getResultIntent());
        settle(booking);
    }

    /** Picks the day in the booking screen's date picker and presses OK. */
    protected static void pickDate(FragmentActivity activity, LocalDate day) {
        click(activity.findViewById(R.id.edit_booking_date));
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BookingActivity");
        assertNotNull("the date picker is open", picker);
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        DatePicker datePicker = find(dialog.getWindow().getDecorView(), DatePicker.class, shown -> true);
        datePicker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the store field and chooses the store from its list. */
    protected static void pickStore(BookingActivity booking, int position) {
        click(booking.findViewById(R.id.store_pick_up));
        AlertDialog dialog = shownDialog(AlertDialog.class);
        dialog.getListView().performItemClick(null, position, position);
        settle(booking);
    }

    /** The lines the time wheel shows. */
    @SuppressWarnings("unchecked")
    protected static List<Object> wheel(Activity activity) {
        return (List<Object>) field(activity.findViewById(R.id.available_slot_pickerView), "data");
    }

    /** Opens the time wheel, turns it to the line and presses Done. */
    protected static void pickTime(Activity activity, int line) {
        click(activity.findViewById(R.id.edit_booking_time));
        ((WheelPicker) activity.findViewById(R.id.available_slot_pickerView)).setSelectedItemPosition(line);
        click(activity.findViewById(R.id.button_done));
    }

    /** Date tomorrow, the first store, the first slot and the payment mode: ready to book. */
    protected static void fill(BookingActivity booking, int paymentRadio) {
        pickDate(booking, LocalDate.now().plusDays(1));
        pickStore(booking, 0);
        pickTime(booking, 0);
        click(booking.findViewById(paymentRadio));
    }
}
