package com.jalnotia.amigos.androidlogin.feature.location_map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.feedback.FeedbackPost;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiPost.profile.ProfilePostModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Lets the user pick an address on the map, name it home, work or other, and save it. It also
 * registers a refreshed push token and asks for feedback on the last booking.
 */
public class LocationMapActivity extends BaseActivity implements LocationMapMvpView, PinCodeAreaDialog.OnActionListener,
        OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Address type codes understood by LocationMapPresenter.saveProfile.
     */
    private static final int homeAddressType = 1;
    private static final int officeAddressType = 2;
    private static final int otherAddressType = 3;
    private static final int noAddressType = -1;

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    @BindView(R.id.location_map_view)
    MapView mapView;
    @BindView(R.id.tv_map_address)
    TextView tvMapAddress;
    @BindView(R.id.rg_address_type)
    RadioGroup rgAddressType;
    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;
    @BindView(R.id.feedback_rating)
    RatingBar feedbackRating;
    @BindView(R.id.feedback_comment)
    EditText feedbackComment;

    private LocationMapPresenter<LocationMapMvpView> mPresenter;

    private GoogleMap googleMap;

    // The last reverse-geocoded address, or null while nothing has been picked.
    private ProfilePostModel geoAddress;

    @OnClick(R.id.button_confirm_location)
    public void OnConfirm(View view) {
        if (geoAddress == null) {
            showMessage(R.string.location_map_pick_first);
            return;
        }
        int addressType = getSelectedAddressType();
        if (addressType == noAddressType) {
            // The presenter itself prompts for a type when none is chosen.
            save();
        } else {
            // The answer arrives in showPincodeAreaDialog.
            mPresenter.checkPinCodeArea(geoAddress);
        }
    }

    @OnClick(R.id.feedback_send)
    public void OnFeedbackSend(View view) {
        int rating = (int) feedbackRating.getRating();
        if (rating == 0) {
            showMessage(R.string.feedback_rating_required);
            return;
        }
        sendFeedback(rating, CommonUtils.textField(feedbackComment), "0");
    }

    @OnClick(R.id.feedback_skip)
    public void OnFeedbackSkip(View view) {
        sendFeedback(0, "", "1");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        ButterKnife.bind(this);
        // Injection must come before the presenter is built, since retrofit and session are passed
        // into it.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new LocationMapPresenter<>(retrofit, session);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        mapView.getMapAsync(this);

        // A push token that changed since the last registration is sent once; the presenter clears
        // the refreshed flag on success.
        if (session.isFcmTokenRefreshed() && !session.getFcmToken().isEmpty()) {
            mPresenter.deviceRegistration(getVersionName(), session.getFcmToken());
        }

        // A last booking id above 0 means the user has not yet rated that booking.
        if (session.getLastBooking() > 0) {
            layoutFeedback.setVisibility(View.VISIBLE);
        } else {
            layoutFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        LatLng centre = new LatLng(Double.parseDouble(getString(R.string.map_centre_lat)),
                Double.parseDouble(getString(R.string.map_centre_lng)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, Float.parseFloat(getString(R.string.map_zoom))));
        googleMap.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng).title(getString(R.string.location_map_marker_title)));
        // The previous address no longer matches the marker until the new one arrives.
        geoAddress = null;
        tvMapAddress.setText("");
        // Hidden again in returnGeoAddress, or by the presenter on a geocoding error.
        showLoading();
        mPresenter.makeGeoCodeApiCall(latLng);
    }

    @Override
    public void returnGeoAddress(ProfilePostModel geoAddress) {
        hideLoading();
        this.geoAddress = geoAddress;
        tvMapAddress.setText(geoAddress.getLocale_address());
    }

    @Override
    public void showPincodeAreaDialog(boolean status) {
        if (status) {
            // The pincode is served, so the address is saved straight away.
            save();
        } else {
            // The pincode is not served yet; the user decides in onAction.
            new PinCodeAreaDialog(this, this).show();
        }
    }

    @Override
    public void onAction(boolean proceed) {
        // Continue saves the address anyway; cancel keeps the user on the map.
        if (proceed) {
            save();
        }
    }

    @Override
    public void openHomeActivity() {
        startActivity(new Intent(this, HomeNavigationActivity.class));
        finish();
    }

    private int getSelectedAddressType() {
        switch (rgAddressType.getCheckedRadioButtonId()) {
            case R.id.rb_address_home:
                return homeAddressType;
            case R.id.rb_address_office:
                return officeAddressType;
            case R.id.rb_address_other:
                return otherAddressType;
            default:
                return noAddressType;
        }
    }

    /**
     * Saves the picked address under the chosen type. saveProfile does not read its last argument.
     */
    private void save() {
        mPresenter.saveProfile(getSelectedAddressType(), geoAddress, false);
    }

    /**
     * Sends the rating and comment for the last booking; skipped is "1" when the user skipped.
     */
    private void sendFeedback(int rating, String comment, String skipped) {
        FeedbackPost feedbackPost = new FeedbackPost();
        feedbackPost.setBookingId(String.valueOf(session.getLastBooking()));
        feedbackPost.setRating(rating);
        feedbackPost.setComment(comment);
        feedbackPost.setSkipped(skipped);
        hideKeyboard();
        layoutFeedback.setVisibility(View.GONE);
        // The feedback is asked for once; the splash screen reloads the last booking from the
        // server on the next start.
        session.setLastBooking(-1);
        mPresenter.setFeedBack(feedbackPost);
    }
}
