/*
 * Books a service or a service package: the user picks an address, a store, a date, a time slot
 * and a payment mode, then submits. Selections live in activity fields; presenter callbacks such
 * as populateAvailableStores, populateAvailableSlots, couponCodeValidationResult and
 * validateWalletResult fill them as responses arrive. Stores are fetched for the address pincode,
 * and slots for the service, pincode, date and store once both a date and a store are set. OnBook
 * validates, then builds a BookingPackageRequest or a BookingRequest from these fields, chosen by
 * whether the service name starts with "Package". Online payments return through callPayment into
 * Razorpay Checkout, whose result is reported back with callPaymentCapture before the thank-you
 * screen opens.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.fastaccess.datetimepicker.callback.DatePickerCallback;
import com.fastaccess.datetimepicker.callback.TimePickerCallback;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingPackageRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.BookingRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.booking.PaymentCaptureRequest;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots.AvailableSlotResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_slots.SlotTiming;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_stores.StoreModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.available_stores.StoresModelResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.check_package.CheckPackageResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.coupon_validation.Coupon;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.commons.utils.KeyboardUtils;
import com.jalnotia.amigos.androidlogin.feature.address_pick.AddressPickActivity;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.thank_you_screen.ThankYouActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Serves as the presenter's view and as the callback for the date picker and the payment SDK, so
 * results from all three land in this one object.
 */
public class BookingActivity extends BaseActivity implements BookingActivityMvpView, DatePickerCallback, TimePickerCallback, PaymentResultListener {
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.edit_booking_date)
    MaterialEditText editBookingDate;
    @BindView(R.id.available_slot_pickerView)
    WheelPicker availableSlotPickerView;
    @BindView(R.id.tv_coupon_hint)
    TextView tvCouponHint;

    private final static String TAG = "BookingActivity";
    @BindView(R.id.address_pick_up)
    EditText addressPickup;
    @Inject
    Retrofit retrofit;
    @Inject
    Session session;
    /**
     * Created in onCreate after injection, because it needs the injected retrofit and session.
     */
    private BookingActivityPresenter mPresenter;
    /**
     * Last slot response from the presenter; OnTimeSlotClick builds the picker list from it and
     * its timings are edited in place with AM/PM suffixes.
     */
    private AvailableSlotResponse availableSlotResponse;
    /**
     * Display strings in the same order as the wheel picker's items, so a picker position indexes
     * straight into this list.
     */
    private List<String> slots;
    private CustomAlertDialog customAlertDialog;
    /**
     * Starts from the session address in setUp and is replaced by the AddressPickActivity result;
     * a blank id means the address has no saved id, so the booking sends its full location fields
     * instead.
     */
    private AddressDataModel addressDataModel = null;
    /**
     * Reset to null whenever the date, store or store list changes, so a slot chosen for another
     * day or store isn't submitted.
     */
    private SlotTiming selectedTimeSlot = null;
    private ServiceDetailsModel selectedServiceModel = null;
    @BindView(R.id.store_pick_up)
    EditText storePickup;
    @BindView(R.id.tv_wallet_hint)
    TextView tvWalletHint;
    @BindView(R.id.activity_book_promo_code)
    TextInputLayout activityBookPromoCode;
    @BindView(R.id.activity_book_wallet_amount)
    TextInputLayout activityBookWalletAmount;
    @BindView(R.id.booking_time_layout)
    TextInputLayout bookingTimeLayout;
    @BindView(R.id.tv_total_amount_text)
    TextView tvTotalAmountText;
    @BindView(R.id.button_book)
    TextView buttonBook;
    @BindView(R.id.button_cancel)
    TextView buttonCancel;
    @BindView(R.id.button_done)
    TextView buttonDone;
    @BindView(R.id.action_button_layout)
    RelativeLayout actionButtonLayout;
    @BindView(R.id.edit_booking_time)
    MaterialEditText editBookingTime;
    @BindView(R.id.fl_available_slot_layout)
    RelativeLayout flAvailableSlotLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.card_radio)
    RadioButton cardRadio;
    @BindView(R.id.cod_radio)
    RadioButton codRadio;
    @BindView(R.id.package_radio)
    RadioButton packageRadio;
    @BindView(R.id.book_radio_option)
    RadioGroup bookingRadioGroup;
    @BindView(R.id.tv_promo_code)
    EditText tvPromoCode;
    @BindView(R.id.et_wallet_amount)
    EditText etWalletAmount;
    /**
     * Kept in fields so the last submitted request object stays available after OnBook returns.
     */
    private BookingPackageRequest bookingPackageRequest;
    private BookingRequest bookingRequest;
    /**
     * Set by populateCheckPackageResponse; its package id is sent as the user package id on
     * regular bookings.
     */
    private CheckPackageResponse checkPackageResponse;
    /**
     * Non-null only after the server accepted a coupon; its code and discounted price feed the
     * request and getFinalAmount.
     */
    private Coupon couponData = null;
    /**
     * Null until the wallet step or the package radio runs; both set "0" for no deduction, and
     * OnBook also sends "0" while it is null.
     */
    private String discountedWalletAmount = null;
    private int finalPaymentAmount;
    /**
     * id and bookingType are saved by callPayment so the payment-success and payment-error
     * callbacks can tell the server which booking the payment belongs to.
     */
    private String id;
    private String bookingType;

    /**
     * Raw milliseconds from the date picker; passed to the thank-you screen as the date extra.
     */
    private long selectedDate;
    private String selectedFormattedDate;
    /**
     * Same yyyy-MM-dd text as selectedFormattedDate; an empty value means no date has been picked
     * yet.
     */
    String bookingDate = "";
    /**
     * Empty until a store is chosen, either automatically when only one exists or from the store
     * dialog.
     */
    String selectedStoreId = "";
    /**
     * Parallel arrays: index i of storesName and storesId describe the same store, matching the
     * dialog's item positions.
     */
    String[] storesName = null;
    String[] storesId = null;
    /**
     * Radio index pre-selected in the store dialog; reset to 0 when a new address is picked.
     */
    int checkedItem = 0;
    int numOfStores = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_activity);
        // Binding must follow setContentView so the ids can be found, and injection must precede
        // presenter creation so retrofit and session are set.
        ButterKnife.bind(this);
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new BookingActivityPresenter(retrofit, session);
        mPresenter.onAttach(this);

        // setUp runs last because it reads bound views, the session and the attached presenter.
        setUp();
    }

    /**
     * Builds the slot list for the wheel picker: no date gives error 3, no slots in the response
     * gives error 6, and for today only slots starting an hour or more from now are kept.
     */
    @OnClick(R.id.edit_booking_time)
    public void OnTimeSlotClick() {
        if (editBookingDate.getText() != null && !editBookingDate.getText().toString().equalsIgnoreCase("")) {
            if (availableSlotResponse != null && availableSlotResponse.getSlotTimings().size() > 0) {
                // Compared against the field's yyyy-MM-dd text, which onDateSet wrote.
                boolean isToday = isToday(editBookingDate.getText().toString());
                // Rebuilt on each tap so its order stays matched to the picker data set below.
                slots = new ArrayList<>();
                for (SlotTiming timing : availableSlotResponse.getSlotTimings()) {
                    if (isToday) {
                        if (checkTimeDiffMoreOneHour(timing.getStartTime())) {

                            // Assumes the first two characters are a 24-hour hour. Example:
                            // "09:30:00" becomes "09:30 AM" and "14:00:00" becomes "14:00 PM";
                            // only the suffix changes, the hour stays in 24-hour form.
                            if (Integer.parseInt(timing.getStartTime().substring(0, 2)) < 12) {
                                Log.d("TESTING ", timing.getStartTime().substring(0, 2));
                                // Keeping just the first five characters makes this rewrite
                                // repeatable: a second tap turns "09:30 AM" back into "09:30" plus
                                // " AM", so the stored value doesn't grow.
                                timing.setStartTime(timing.getStartTime().substring(0, 5) + " AM");
                            } else if (Integer.parseInt(timing.getStartTime().substring(0, 2)) > 11) {
                                timing.setStartTime(timing.getStartTime().substring(0, 5) + " PM");
                            }
                            if (Integer.parseInt(timing.getStopTime().substring(0, 2)) < 12) {
                                timing.setStopTime(timing.getStopTime().substring(0, 5) + " AM");
                            } else if (Integer.parseInt(timing.getStopTime().substring(0, 2)) > 11) {
                                timing.setStopTime(timing.getStopTime().substring(0, 5) + " PM");
                            }
                            // Stored with " To " between the ends; the selection code splits on
                            // that exact separator to find the start time again.
                            slots.add(timing.getStartTime() + " To " + timing.getStopTime());
                        }
                    } else {
                        if (Integer.parseInt(timing.getStartTime().substring(0, 2)) < 12) {
                            Log.d("TESTING ", timing.getStartTime().substring(0, 2));
                            timing.setStartTime(timing.getStartTime().substring(0, 5) + " AM");
                        } else if (Integer.parseInt(timing.getStartTime().substring(0, 2)) > 11) {
                            timing.setStartTime(timing.getStartTime().substring(0, 5) + " PM");
                        }
                        if (Integer.parseInt(timing.getStopTime().substring(0, 2)) < 12) {
                            timing.setStopTime(timing.getStopTime().substring(0, 5) + " AM");
                        } else if (Integer.parseInt(timing.getStopTime().substring(0, 2)) > 11) {
                            timing.setStopTime(timing.getStopTime().substring(0, 5) + " PM");
                        }
                        slots.add(timing.getStartTime() + " To " + timing.getStopTime());
                    }
                }
                // If today's filter removed every slot, the picker is hidden and the no-slot popup
                // is shown instead.
                if (slots.size() > 0) {
                    flAvailableSlotLayout.setVisibility(View.VISIBLE);
                    availableSlotPickerView.setData(slots);
                    // Resets the wheel to its first entry because the list may have changed since
                    // the last tap.
                    availableSlotPickerView.setSelectedItemPosition(0);
                    availableSlotPickerView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(WheelPicker picker, Object data, int position) {
                            availableSlotPickerView.setSelectedItemPosition(position);
                            // Maps the chosen string back to a SlotTiming by start-time prefix.
                            // Example: "10:00 AM To 11:00 AM" splits to "10:00 AM", which matches
                            // the timing whose start was rewritten to "10:00 AM"; the first match
                            // wins.
                            for (SlotTiming timing : availableSlotResponse.getSlotTimings()) {
                                String result[] = (slots.get(position)).split(" To ");
                                if (timing.getStartTime().startsWith(result[0])) {
                                    selectedTimeSlot = timing;
                                    break;
                                }
                            }
                            editBookingTime.setText(slots.get(position));
                        }
                    });
                } else {
                    flAvailableSlotLayout.setVisibility(View.GONE);
                    showErrorPopup(6);
                }
            } else {
                showErrorPopup(6); // "No slot availability"
            }
        } else {
            showErrorPopup(3);// "Please select the Date"
        }
    }

    /**
     * Sends the entered amount for server validation; the presenter's answer arrives in
     * validateWalletResult, and an empty field sends nothing.
     */
    @OnClick(R.id.button_wallet_amount)
    public void OnApplyWalletAmount() {
        if (etWalletAmount != null && etWalletAmount.getText() != null && !etWalletAmount.getText().toString().equalsIgnoreCase("")) {
            mPresenter.validateWalletAmount(etWalletAmount.getText().toString());
        }
    }

    /**
     * Package services skip the slot check in validateData and use the package request; other
     * services need a slot and use the booking request.
     */
    @OnClick(R.id.button_book)
    public void OnBook() {
        if (selectedServiceModel.getPacakgeName().startsWith("Package")) {

            int validateResult = validateData(selectedServiceModel,
                    addressDataModel,
                    selectedFormattedDate,
                    selectedTimeSlot,
                    getSelectedPaymentMode());

            // Built before the validity check; it is sent only when validateResult is 0.
            bookingPackageRequest = new BookingPackageRequest();

            if (validateResult == 0) {
                // An address with a saved id is sent by reference only; otherwise its coordinates,
                // locale, place id and type go in the request together with group id "3".
                if (addressDataModel.getId() != null && !addressDataModel.getId().equalsIgnoreCase("")) { // check the ID of Address for method
                    bookingPackageRequest.setServicePackageId(selectedServiceModel.getId());
                    bookingPackageRequest.setLocationId(addressDataModel.getId());
                    bookingPackageRequest.setStartDate(selectedFormattedDate);
                    bookingPackageRequest.setPaymentType(getSelectedPaymentMode());
                    bookingPackageRequest.setPincode(addressDataModel.getPinCode());
                    bookingPackageRequest.setCouponcode(couponData == null ? null : couponData.getCouponCode());
                    bookingPackageRequest.setWalletAmount(discountedWalletAmount == null ? "0" : discountedWalletAmount);
                } else {
                    bookingPackageRequest.setServicePackageId(selectedServiceModel.getId());
                    bookingPackageRequest.setPaymentType(getSelectedPaymentMode());
                    bookingPackageRequest.setLocationId(addressDataModel.getId());
                    bookingPackageRequest.setStartDate(selectedFormattedDate);
                    bookingPackageRequest.setPincode(addressDataModel.getPinCode());
                    bookingPackageRequest.setCouponcode(couponData == null ? null : couponData.getCouponCode());
                    bookingPackageRequest.setWalletAmount(discountedWalletAmount == null ? "0" : discountedWalletAmount);
                    bookingPackageRequest.setLong(addressDataModel.getLon());
                    bookingPackageRequest.setLocale(addressDataModel.getLocale());
                    bookingPackageRequest.setPlaceId(addressDataModel.getPlaceId());
                    bookingPackageRequest.setAddressType(addressDataModel.getAddressType());
                    bookingPackageRequest.setLat(addressDataModel.getLat());
                    bookingPackageRequest.setGroupId("3");
                }
                callBookingPackage(bookingPackageRequest);
            } else {
                showErrorPopup(validateResult);
            }
        } else {
            int validateResult = validateData(selectedServiceModel,
                    addressDataModel,
                    selectedFormattedDate,
                    selectedTimeSlot,
                    getSelectedPaymentMode());

            if (validateResult == 0) {
                bookingRequest = new BookingRequest();
                if (addressDataModel.getId() != null && !addressDataModel.getId().equalsIgnoreCase("")) { // check the ID of Address for method
                    bookingRequest.setServicePackageId(selectedServiceModel.getId());
                    bookingRequest.setLocationId(addressDataModel.getId());
                    bookingRequest.setDate(selectedFormattedDate);
                    bookingRequest.setPaymentType(getSelectedPaymentMode());
                    bookingRequest.setPincode(addressDataModel.getPinCode());
                    bookingRequest.setCouponcode(couponData == null ? null : couponData.getCouponCode());
                    bookingRequest.setWalletAmount(discountedWalletAmount == null ? "0" : discountedWalletAmount);
                    bookingRequest.setSlotId(selectedTimeSlot.getSlotId());
                    // The user package id is sent only when a package check returned one, and null
                    // otherwise.
                    bookingRequest.setUserPackageId(checkPackageResponse == null ? null : checkPackageResponse.getPackageId());
                } else {
                    bookingRequest.setServicePackageId(selectedServiceModel.getId());
                    bookingRequest.setPaymentType(getSelectedPaymentMode());
                    bookingRequest.setDate(selectedFormattedDate);
                    bookingRequest.setPincode(addressDataModel.getPinCode());
                    bookingRequest.setCouponcode(couponData == null ? null : couponData.getCouponCode());
                    bookingRequest.setWalletAmount(discountedWalletAmount == null ? "0" : discountedWalletAmount);
                    bookingRequest.setLong(addressDataModel.getLon());
                    bookingRequest.setLocale(addressDataModel.getLocale());
                    bookingRequest.setPlaceId(addressDataModel.getPlaceId());
                    bookingRequest.setAddressType(addressDataModel.getAddressType());
                    bookingRequest.setLocaleAddress(addressDataModel.getLocaleAddress());
                    bookingRequest.setLat(addressDataModel.getLat());
                    bookingRequest.setGroupId("3");
                    bookingRequest.setSlotId(selectedTimeSlot.getSlotId());
                    bookingRequest.setUserPackageId(checkPackageResponse == null ? null : checkPackageResponse.getPackageId());
                }
                callBooking(bookingRequest);
            } else {
                showErrorPopup(validateResult);
            }
        }
    }

    /**
     * Starts from the service price, then applies what is set. Example with price 500, coupon
     * price 400 and wallet 50: both gives 400 - 50 = 350, wallet only gives 500 - 50 = 450, coupon
     * only gives 400.
     */
    private int getFinalAmount() {
        int finalAmount = Integer.parseInt(selectedServiceModel.getPrice());

        // Every amount is parsed as an integer, so a price text with decimals throws
        // NumberFormatException here.
        if (discountedWalletAmount != null && couponData != null && couponData.getDiscountedPrice() != null) {
            finalAmount = Integer.parseInt(couponData.getDiscountedPrice()) - Integer.parseInt(discountedWalletAmount);
        } else if (discountedWalletAmount != null && couponData == null) {
            finalAmount = Integer.parseInt(selectedServiceModel.getPrice()) - Integer.parseInt(discountedWalletAmount);
        } else if (discountedWalletAmount == null && couponData != null && couponData.getDiscountedPrice() != null && !couponData.getDiscountedPrice().equalsIgnoreCase("")) {
            finalAmount = Integer.parseInt(couponData.getDiscountedPrice());
        }
        return finalAmount;
    }

    /**
     * Returns 0 when the booking data is complete, otherwise the error code shown by {@link #showErrorPopup(int)}.
     */
    public int validateData(ServiceDetailsModel serviceDetailsModel,
                            AddressDataModel addressPickedFromActivity,
                            String bookingDate,
                            SlotTiming slotTiming,
                            String paymentType) {

        // Checks run in this order and the first failure decides the code, so a missing address is
        // reported before a missing date even when both are absent.
        if (serviceDetailsModel == null)
            return 1;

        if (addressPickedFromActivity == null)
            return 2;

        if (bookingDate == null || bookingDate.equalsIgnoreCase(""))
            return 3;

        // A missing slot is an error only for non-package services, which is why package bookings
        // can pass with no time chosen.
        if (slotTiming == null && !serviceDetailsModel.getPacakgeName().startsWith("Package"))
            return 4;
        if (paymentType == null)
            return 5;

        return 0;
    }

    /**
     * Maps the checked radio to the payment type sent to the server; with nothing checked it
     * returns null, which validateData reports as code 5.
     */
    String getSelectedPaymentMode() {
        switch (bookingRadioGroup.getCheckedRadioButtonId()) {
            case R.id.card_radio:
                return "online";
            case R.id.cod_radio:
                return "cod";
            case R.id.package_radio:
                return "package";
            default:
                return null;
        }
    }


    private void callBooking(BookingRequest bookingRequest) {

        mPresenter.callBooking(bookingRequest);
    }

    private void callBookingPackage(BookingPackageRequest bookingPackageRequest) {
        mPresenter.callBookingPackage(bookingPackageRequest);
    }


    /**
     * Request code 101 is matched in onActivityResult to read the picked address back.
     */
    @OnClick(R.id.address_pick_up)
    public void onAddressPickup() {
        startActivityForResult(new Intent(BookingActivity.this, AddressPickActivity.class), 101);
    }

    /**
     * Closes the slot picker without changing the chosen slot or the time field.
     */
    @OnClick(R.id.button_cancel)
    public void OnCancel() {
        flAvailableSlotLayout.setVisibility(View.GONE);
    }

    /**
     * Confirms the wheel's current position the same way the item-selected listener does: split
     * the display string at " To " and match the start time.
     */
    @OnClick(R.id.button_done)
    public void OnDone() {
        flAvailableSlotLayout.setVisibility(View.GONE);
        for (SlotTiming timing : availableSlotResponse.getSlotTimings()) {
            String result[] = (slots.get(availableSlotPickerView.getSelectedItemPosition())).split(" To ");
            if (timing.getStartTime().startsWith(result[0])) {
                selectedTimeSlot = timing;
                break;
            }
        }
        editBookingTime.setText(slots.get(availableSlotPickerView.getSelectedItemPosition()));
    }

    @OnClick(R.id.toolbar_back_back)
    public void pageBack() {
        try {
            // Any failure to hide the keyboard is ignored so the back navigation still happens.
            KeyboardUtils.hideSoftInput(this);
        } catch (Exception e) {
        }
        onBackPressed();
    }


    /**
     * Sends the typed code with the service id and address pincode; the result comes back through
     * couponCodeValidationResult.
     */
    @OnClick(R.id.button_coupon_apply)
    public void OnApplyCoupon() {
        mPresenter.validateCoupon(tvPromoCode.getText().toString(), selectedServiceModel.getId(), addressDataModel.getPinCode());
    }

    /**
     * Opens a date-only picker starting at today; withMinDate blocks earlier days, and the choice
     * arrives in onDateSet.
     */
    @OnClick(R.id.edit_booking_date)
    public void bookingTimeEdit() {
        Calendar cal = Calendar.getInstance();
        (DatePickerFragmentDialog.newInstance(DateTimeBuilder.newInstance()
                .withTime(false)
                .withSelectedDate(cal.getTimeInMillis())
                .withSelectedDate(cal.getTimeInMillis())
                .withMinDate(cal.getTimeInMillis())))
                .show(getSupportFragmentManager(), TAG);
    }

    /**
     * Handles only the address picker's result, which carries the address as a JSON string in the
     * "address" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null && data.getStringExtra("address") != null) {
            addressDataModel = CommonUtils.getGson().fromJson(data.getStringExtra("address"), AddressDataModel.class);
            addressPickup.setText(addressDataModel.getLocaleAddress());
            if (addressDataModel != null) {
                // A new address can change the store list, so the dialog selection restarts at the
                // first store before stores are fetched again.
                checkedItem = 0;
                mPresenter.getStoreByPincode(addressDataModel.getPinCode());
            }
        }
    }

    /**
     * Reads the saved address from the session and the service from the "serviceDetailsModel" JSON
     * extra, then shapes the form for a package or a single service.
     */
    @Override
    protected void setUp() {
        toolBarTitle.setText(R.string.book_toolbar_title);
        addressDataModel = CommonUtils.getGson().fromJson(session.getUserAddress(), AddressDataModel.class);
        selectedServiceModel = CommonUtils.getGson().fromJson(getIntent().getStringExtra("serviceDetailsModel"), ServiceDetailsModel.class);
        addressPickup.setText(addressDataModel.getLocaleAddress());
        // Shows the base price with a rupee sign; couponCodeValidationResult later replaces it
        // with the discounted price.
        tvTotalAmount.setText("\u20b9 " + selectedServiceModel.getPrice().toString());

        // For package services coupon and wallet fields can't take focus, the time field is
        // hidden, and the package and cash radios are hidden, leaving card payment.
        if (selectedServiceModel.getPacakgeName().startsWith("Package")) {
            tvPromoCode.setFocusableInTouchMode(false);
            etWalletAmount.setFocusableInTouchMode(false);
            editBookingTime.setVisibility(View.GONE);
            packageRadio.setVisibility(View.GONE);
            codRadio.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("is_package_available").equalsIgnoreCase("1")) {
            mPresenter.checkPackage(selectedServiceModel.getId());
        }
        // Runs for every service so the store field can be filled, or its dialog prepared, for the
        // current address.
        mPresenter.getStoreByPincode(addressDataModel.getPinCode());

        bookingRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any payment mode other than package re-enables the coupon and wallet fields.
                if (checkedId != R.id.package_radio) {
                    tvPromoCode.setEnabled(true);
                    tvPromoCode.setClickable(true);
                    etWalletAmount.setEnabled(true);
                    etWalletAmount.setClickable(true);
                } else {
                    // Paying with a package drops any applied coupon and sets the wallet to "0",
                    // so neither discount is sent with that booking.
                    couponData = null;
                    discountedWalletAmount = "0";
                    etWalletAmount.setText("");
                    tvPromoCode.setText("");
                    tvCouponHint.setVisibility(View.GONE);
                    tvWalletHint.setVisibility(View.GONE);

                    tvPromoCode.clearFocus();
                    tvPromoCode.setEnabled(false);
                    tvPromoCode.setClickable(false);

                    etWalletAmount.clearFocus();
                    etWalletAmount.setEnabled(false);
                    etWalletAmount.setClickable(false);

                    showErrorPopup(7);
                }
            }
        });

    }

    /**
     * Called by the date picker with the chosen day in milliseconds; it stores both raw and
     * formatted forms and refreshes slots when a store is already chosen.
     */
    @Override
    public void onDateSet(long selectedDate) {
        Log.d(TAG, String.valueOf(selectedDate));

        this.selectedDate = selectedDate;
        // Only a change to a different day clears the time, so picking the same date again keeps
        // the slot already chosen.
        if(selectedFormattedDate !=null && !selectedFormattedDate.equals(CommonUtils.getDate(selectedDate ,"yyyy-MM-dd"))){
            editBookingTime.setText("");
            selectedTimeSlot = null;
        }
        selectedFormattedDate = CommonUtils.getDate(selectedDate ,"yyyy-MM-dd");
        editBookingDate.setText(CommonUtils.getDate(selectedDate, "yyyy-MM-dd"));
        bookingDate= CommonUtils.getDate(selectedDate, "yyyy-MM-dd") ;
        // Slots depend on the store, so with no store yet the fetch waits until one is picked in
        // the store dialog.
        if(!selectedStoreId.equals("")){
            mPresenter.getAvailableSlots(selectedServiceModel.getId(), addressDataModel.getPinCode(), bookingDate, selectedStoreId);
        }
    }

    /**
     * Fills the date field and bookingDate from stopTime, but doesn't set selectedFormattedDate,
     * which OnBook sends.
     */
    @Override
    public void onTimeSet(long startTime, long stopTime) {
        Log.d(TAG, String.valueOf(stopTime));
        editBookingDate.setText(CommonUtils.getDate(stopTime, "yyyy-MM-dd"));
        bookingDate= CommonUtils.getDate(stopTime, "yyyy-MM-dd") ;


    }

    /**
     * A non-null coupon means the server accepted the code; the code is saved on it because OnBook
     * sends it with the request.
     */
    @Override
    public void couponCodeValidationResult(Coupon data, String couponCode) {
        if (data != null) {
            couponData = data;
            couponData.setCouponCode(couponCode);
            tvTotalAmount.setText("\u20b9 " + data.getDiscountedPrice());
            // Locks the coupon field after success so a second code can't be applied over the
            // first.
            activityBookPromoCode.setEnabled(false);
            tvPromoCode.clearFocus();
            tvPromoCode.setEnabled(false);
            tvPromoCode.setClickable(false);
            tvCouponHint.setVisibility(View.VISIBLE);
            tvCouponHint.setText("Coupon applied");
            Toast.makeText(BookingActivity.this, "Your coupon code applied successfully", Toast.LENGTH_SHORT).show();
        } else {
            tvCouponHint.setVisibility(View.GONE);
            Toast.makeText(BookingActivity.this, "Invalid Code, Please try another code", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the response in both branches; when it has no timings the time field is also cleared.
     */
    @Override
    public void populateAvailableSlots(AvailableSlotResponse availableSlotResponse) {
        if (availableSlotResponse != null && availableSlotResponse.getSlotTimings().size() > 0) {
            this.availableSlotResponse = availableSlotResponse;
        } else {
            this.availableSlotResponse = availableSlotResponse;
            editBookingTime.setText("");
        }
    }


    /**
     * A new store list invalidates the earlier store, time and slot, so these are cleared before
     * the new list is read.
     */
    @Override
    public void populateAvailableStores(StoresModelResponse storesModelResponse) {
        Log.d(TAG , String.valueOf(storesModelResponse.getData()));
        storePickup.setText("");
        selectedStoreId = "";
        selectedTimeSlot = null;
        editBookingTime.setText("");
        // A null data list counts as zero stores, leaving no store selected.
        numOfStores = storesModelResponse.getData() == null ? 0 : storesModelResponse.getData().size();
        if(storesModelResponse.getData() !=null && numOfStores >0) {
            StoreModel storeModel = storesModelResponse.getData().get(0);
            // A single store is chosen at once; with several, parallel name and id arrays are
            // built for showStoresDailog.
            if(numOfStores == 1) {
                selectedStoreId = storeModel.getStoreId();
                storePickup.setText(storeModel.getStoreName());
            }else{
                storesName = new String[numOfStores];
                storesId = new String[numOfStores];
                for(int i =0 ; i < numOfStores ; i++){
                    StoreModel content = storesModelResponse.getData().get(i);
                    storesName[i] = content.getStoreName();
                    storesId[i] = content.getStoreId();
                }
            }
        }
    }



    /**
     * Codes 1 to 5 match validateData's results, 6 means no slots and 7 means coupon and wallet
     * can't be used; any other code shows an empty message.
     */
    @Override
    public void showErrorPopup(int errorCode) {

        String errorMessage = "";
        switch (errorCode) {
            case 2:
                errorMessage = "Please select the Address";
                break;
            case 3:
                errorMessage = "Please select the Date";
                break;
            case 5:
                errorMessage = "Please select payment mode";
                break;
            case 1:
                errorMessage = "Something went wrong";
                break;
            case 4:
                errorMessage = "Please select Time";
                break;
            case 6:
                errorMessage = "No slot availability";
                break;
            case 7:
                errorMessage = getResources().getString(R.string.cant_use_coupon_wallet);
                break;
        }
        // A new dialog is built on each call; the transparent window background lets the dialog's
        // own layout show as drawn.
        customAlertDialog = new CustomAlertDialog(BookingActivity.this, errorMessage);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.show();
    }

    /**
     * Non-package booking confirmed; the slot start time goes to the thank-you screen with the
     * order id, address and date, then this screen closes.
     */
    @Override
    public void postBookingResponse(String status, String orderId) {
        startActivity(new Intent(BookingActivity.this, ThankYouActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("location", addressDataModel.getLocaleAddress())
                .putExtra("date", selectedDate)
                .putExtra("time", selectedTimeSlot.getStartTime()));
        finish();
    }

    /**
     * Same as postBookingResponse but with no time extra, since package bookings may have no slot.
     */
    @Override
    public void postBookingPackageResponse(String status, String orderId) {
        startActivity(new Intent(BookingActivity.this, ThankYouActivity.class)
                .putExtra("order_id", orderId)
                .putExtra("location", addressDataModel.getLocaleAddress())
                .putExtra("date", selectedDate));
        finish();
    }

    /**
     * Reached after a successful payment capture; the time extra is added only for non-package
     * services, which are the ones that needed a slot.
     */
    @Override
    public void paymentCaptureSuccess(String orderId) {
        if (selectedServiceModel.getPacakgeName().startsWith("Package")) {
            startActivity(new Intent(BookingActivity.this, ThankYouActivity.class)
                    .putExtra("order_id", orderId)
                    .putExtra("location", addressDataModel.getLocaleAddress())
                    .putExtra("date", selectedDate));
        } else {
            startActivity(new Intent(BookingActivity.this, ThankYouActivity.class)
                    .putExtra("order_id", orderId)
                    .putExtra("location", addressDataModel.getLocaleAddress())
                    .putExtra("date", selectedDate)
                    .putExtra("time", selectedTimeSlot.getStartTime()));
        }
        finish();
    }

    /**
     * The package radio is shown only when the response carries a non-empty package id.
     */
    @Override
    public void populateCheckPackageResponse(CheckPackageResponse data) {
        checkPackageResponse = data;
        if (data != null && data.getPackageId() != null && !data.getPackageId().isEmpty()) {
            packageRadio.setVisibility(View.VISIBLE);
        } else {
            packageRadio.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty amount is kept as the deduction to send; otherwise "0" is kept and the hint is
     * hidden.
     */
    @Override
    public void validateWalletResult(String discountedWalletAmount) {
        if (discountedWalletAmount != null && !discountedWalletAmount.isEmpty()) {
            hideKeyboard();
            Toast.makeText(BookingActivity.this, "Wallet Amount Applied Successfully", Toast.LENGTH_SHORT).show();
            tvWalletHint.setVisibility(View.VISIBLE);
            tvWalletHint.setText(discountedWalletAmount + " will be deducted at the time of Booking");
            this.discountedWalletAmount = discountedWalletAmount;
        } else {
            this.discountedWalletAmount = "0";
            tvWalletHint.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the booking id and type for the payment callbacks before opening checkout.
     */
    @Override
    public void callPayment(String id, int finalAmount, String type) {
        this.id = id;
        this.finalPaymentAmount = finalAmount;
        this.bookingType = type;
        // Razorpay takes amounts in paise, so rupees are multiplied by 100: 350 becomes 35000.
        startPayment(id, (finalAmount * 100));
    }

    /**
     * Tells the server the payment for the saved booking succeeded; the presenter then reaches
     * paymentCaptureSuccess.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        Log.d("TAGGER : ", razorpayPaymentId);
        PaymentCaptureRequest paymentCaptureRequest = new PaymentCaptureRequest();
        paymentCaptureRequest.setPaymentId(razorpayPaymentId);
        paymentCaptureRequest.setBookingId(id);
        paymentCaptureRequest.setBookingType(bookingType);
        paymentCaptureRequest.setStatus("success");
        mPresenter.callPaymentCapture(paymentCaptureRequest);
    }

    /**
     * Failure is also reported to the server, with status "fail" and no payment id.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(BookingActivity.this, "Payment failed, please try again " + s, Toast.LENGTH_SHORT).show();
        PaymentCaptureRequest paymentCaptureRequest = new PaymentCaptureRequest();
        paymentCaptureRequest.setPaymentId(null);
        paymentCaptureRequest.setBookingId(id);
        paymentCaptureRequest.setBookingType(bookingType);
        paymentCaptureRequest.setStatus("fail");
        mPresenter.callPaymentCapture(paymentCaptureRequest);
    }


    /**
     * Sends the order id, INR currency, amount and the session's contact details to the checkout
     * screen; the result returns through onPaymentSuccess or onPaymentError.
     */
    public void startPayment(String orderId, int paymentAmount) {
        Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Example Auto Services");
            options.put("description", "Order " + orderId);
            options.put("currency", "INR");
            options.put("amount", paymentAmount);
            options.put("contact", session.getUserMobile());
            options.put("email", session.getUserEmail());
            checkout.open(this, options);
        } catch (Exception e) {
            Log.e("BookingActivity", "Error in starting Razorpay Checkout", e);
        }
    }

    // True when the slot starts at least one hour after the current time of day.
    private boolean checkTimeDiffMoreOneHour(String slotStartTime) {
        boolean result = false;
        // Formatted with seconds but parsed with "HH:mm", whose parse stops after the minutes, so
        // both times become minutes on the same base day.
        String currentDateTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");
        Date CurrentDate = null, finalDate = null;

        try {
            CurrentDate = simpleTimeFormat.parse(currentDateTime);
            // A slot start of "09:00 AM", as rewritten earlier, parses as 09:00 because the
            // trailing text is ignored.
            finalDate = simpleTimeFormat.parse(slotStartTime);
            // Example: now 10:15 and slot 11:30 gives 75 minutes, hours = 1, so true; slot 11:00
            // gives 45 minutes, hours = 0, so false; an earlier slot gives a negative hour count
            // and false.
            long diff = finalDate.getTime() - CurrentDate.getTime();
            int days = (int) (diff / (1000 * 60 * 60 * 24));
            int hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
            if (hours >= 1) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same day means same era, year and day of year; time of day is ignored.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return(cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Parses a yyyy-MM-dd string and checks it against the current date.
     */
    public static boolean isToday(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return isSameDay(c, Calendar.getInstance());
    }

    /**
     * One handler for three views, chosen by id; coupon and wallet become editable only for
     * non-package services.
     */
    @OnClick({R.id.tv_promo_code, R.id.et_wallet_amount, R.id.store_pick_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_promo_code:
                if (selectedServiceModel.getPacakgeName().startsWith("Package")) {
                    showErrorPopup(7);
                } else {
                    tvPromoCode.setFocusableInTouchMode(true);
                }


                break;
            case R.id.et_wallet_amount:
                if (selectedServiceModel.getPacakgeName().startsWith("Package")) {
                    showErrorPopup(7);
                } else {
                    etWalletAmount.setFocusableInTouchMode(true);
                }
                break;
            case R.id.store_pick_up:
                // Without a date, several stores show the date popup, and with one or zero stores
                // the tap does nothing; with a date, any store count other than one opens the
                // store dialog.
                if(bookingDate == ""){
                    if(numOfStores > 1) {
                        showErrorPopup(3);// "Please select the Date"
                    }
                }else if(numOfStores != 1){
                    showStoresDailog();
                }
                break;
        }
    }

    /**
     * Lists storesName as single-choice items starting at checkedItem; a choice sets the store and
     * requests slots for the current date.
     */
    private void showStoresDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BookingActivity.this , R.style.DefaultAlertDialogTheme);
        builder.setTitle("Select Your Area");

        builder.setSingleChoiceItems(storesName, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // user checked an item
                if (!storesId[which].equals(selectedStoreId)) {
                    editBookingTime.setText("");
                    selectedTimeSlot = null;
                }
                selectedStoreId = storesId[which];
                storePickup.setText(storesName[which]);
                // Remembered so the dialog reopens with this store marked.
                checkedItem = which;
                mPresenter.getAvailableSlots(selectedServiceModel.getId(),
                        addressDataModel.getPinCode() ,
                        bookingDate ,
                        selectedStoreId);
                dialog.dismiss();
            }
        });

        // create the dialog
        AlertDialog dialog = builder.create();
        // Touching outside can't dismiss it; the back key still can, and then the store stays as
        // it was.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


}
