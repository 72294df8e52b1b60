/*
 * Shows the offerings for a service chosen on an earlier screen. setUp reads that service from the
 * launching intent and the user's saved address from the session, then asks the presenter for
 * details. The presenter answers through the ServiceDetailsMvpView methods, which fill either the
 * detailing or the packages RecyclerView, or reveal the no-service label. onCitiesResponse instead
 * resolves the address to a served city by reverse geocoding and repeats the request with that
 * city's id. List taps and the wash button all book through startBookingActivity, and a
 * FinishActivityEvent on the event bus can close the screen.
 */
package com.jalnotia.amigos.androidlogin.feature.services_details;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.ServicesModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.city.CitiesResponse;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.service_details.ServiceDetailsResponse;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.eventbus.EventBusProvider;
import com.jalnotia.amigos.androidlogin.commons.eventbus.events.FinishActivityEvent;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.adapter.PackageAdapter;
import com.jalnotia.amigos.androidlogin.feature.adapter.ServiceDetailAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.book.booking_activity.BookingActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;

public class ServiceDetailsActivity extends BaseActivity implements
        ServiceDetailsMvpView
        , PackageAdapter.OnPackageServiceSelectedListener
        , ServiceDetailAdapter.OnDetailingServiceSelectedListener {


    /**
     * Injected fields stay null until the component's inject call in onCreate.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    Session session;
    /**
     * Parsed in setUp and reused by startBookingActivity and onCitiesResponse.
     */
    private ServicesModel servicesModel;
    private ServiceDetailPresenter<ServiceDetailsMvpView> mPresenter;
    /**
     * OnWashClick books this model first and falls back to the waterless one. With both null, the
     * tap does nothing.
     */
    private ServiceDetailsModel waterWashServiceDetailsModel = null;
    private ServiceDetailsModel waterlessWashServiceDetailsModel = null;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_shampooing)
    TextView tvShampooing;
    @BindView(R.id.tv_water_Wash_price)
    TextView tvWaterWashPrice;
    @BindView(R.id.iv_water_wash)
    RoundedImageView ivWaterWash;
    @BindView(R.id.layout_water_wash)
    RelativeLayout layoutWaterWash;
    @BindView(R.id.layout_detailing)
    LinearLayout layoutDetailing;
    @BindView(R.id.layout_packages)
    LinearLayout layoutPackages;
    @BindView(R.id.packages_recyclerview)
    RecyclerView packagesRecyclerview;
    @BindView(R.id.detailing_recyclerview)
    RecyclerView detailingRecyclerview;
    @BindView(R.id.tv_no_service)
    TextView tvNoService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which fills the @BindView fields
        // from it.
        setContentView(R.layout.activity_service_details);
        ButterKnife.bind(this);
        // Injection must come before the presenter is built, or retrofit and session would be
        // passed as null.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new ServiceDetailPresenter<>(retrofit, session);
        // Attached before setUp because setUp starts a request whose result comes back to this
        // view.
        mPresenter.onAttach(this);
        // Pairs with unRegister in onDestroy. Without it, onEventMainThread never receives
        // FinishActivityEvent.
        EventBusProvider.register(this);
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusProvider.unRegister(this);
    }

    @Override
    protected void setUp() {
        // Loads a bundled drawable with Picasso's memory cache bypassed for both reading and
        // storing, so the image is decoded fresh each time.
        Picasso.with(this)
                .load(R.drawable.waterlessdetail)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(ivWaterWash);
        // The "service_model" extra must hold the chosen service as JSON. Its name is used
        // immediately, and the object is kept for bookings and city lookups.
        servicesModel = CommonUtils.getGson().fromJson(getIntent().getStringExtra("service_model"),ServicesModel.class);
        toolBarTitle.setText(servicesModel.getServiceName());
        AddressDataModel addressDataModel = CommonUtils.getGson().fromJson(session.getUserAddress(),AddressDataModel.class);
        // The third argument here is the stored address's pin code; onCitiesResponse makes the
        // same call with a city id instead.
        mPresenter.getServiceDetails(getIntent().getStringExtra("cat_id"),servicesModel,addressDataModel.getPinCode());
    }

    @Override
    public void showServiceDetails() {

    }

    @Override
    public void showWaterWashView(ServiceDetailsResponse serviceDetailsResponse) {
        // An absent or empty service list shows the no-service label and leaves the detailing
        // section hidden.
        if (serviceDetailsResponse.getServices() != null && serviceDetailsResponse.getServices().size() > 0) {
                detailingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                layoutDetailing.setVisibility(View.VISIBLE);
                ServiceDetailAdapter serviceDetailAdapter = new ServiceDetailAdapter(this,serviceDetailsResponse,this);
                detailingRecyclerview.setAdapter(serviceDetailAdapter);
        }else {
            tvNoService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWaterlessView(ServiceDetailsResponse serviceDetailsResponse) {
        // Same handling as showWaterWashView, applied to the waterless response.
        if (serviceDetailsResponse.getServices() != null && serviceDetailsResponse.getServices().size() > 0) {
                layoutDetailing.setVisibility(View.VISIBLE);
                detailingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                ServiceDetailAdapter serviceDetailAdapter = new ServiceDetailAdapter(this,serviceDetailsResponse,this);
                detailingRecyclerview.setAdapter(serviceDetailAdapter);
        }else {
            tvNoService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDetailsView(ServiceDetailsResponse serviceDetailsResponse) {
        // There is no empty-list check here, so an empty response still shows the detailing
        // section with no rows.
        detailingRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutDetailing.setVisibility(View.VISIBLE);
        ServiceDetailAdapter serviceDetailAdapter = new ServiceDetailAdapter(this,serviceDetailsResponse,this);
        detailingRecyclerview.setAdapter(serviceDetailAdapter);
    }

    @Override
    public void showPackagesView(ServiceDetailsResponse serviceDetailsResponse) {
        packagesRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutPackages.setVisibility(View.VISIBLE);

        // PackageAdapter receives only the service list, whereas ServiceDetailAdapter receives the
        // whole response.
        PackageAdapter packageAdapter = new PackageAdapter(this,
                serviceDetailsResponse.getServices(),this);
        packagesRecyclerview.setAdapter(packageAdapter);
    }

    @Override
    public void onCitiesResponse(CitiesResponse citiesResponse) {
        // A missing or empty city list leaves the screen unchanged: no new request and no label.
        if (citiesResponse.getData() != null && citiesResponse.getData().size() > 0){
            AddressDataModel addressDataModel = CommonUtils.getGson().fromJson(session.getUserAddress()
                    ,AddressDataModel.class);
            // The stored address's lat and lon must be numeric strings, because they are parsed
            // with Double.parseDouble before geocoding. Only one result is requested.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            String city;
            try {
                // Match the geocoded locality of the user's address against the served cities. No
                // address found counts as no match.
                List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(addressDataModel.getLat()),
                        Double.parseDouble(addressDataModel.getLon()), 1);
                city = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
                // Example: with cities A, B, C and locality "b", the case-insensitive match at i =
                // 1 requests details with B's id and stops. With a null or unlisted locality,
                // nothing matches, and at i = 2, the last index, the no-service label appears.
                for (int i = 0; i < citiesResponse.getData().size(); i++){
                    if (citiesResponse.getData().get(i).getCityName().equalsIgnoreCase(city)){
                        mPresenter.getServiceDetails(getIntent().getStringExtra("cat_id"),servicesModel,
                                citiesResponse.getData().get(i).getId());
                        break;
                    }else {
                        if (i == citiesResponse.getData().size() - 1){
                            tvNoService.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (IOException e) {
                // A geocoder IOException shows the request-failed text through showAPIMessage,
                // which also makes the label visible.
                e.printStackTrace();
                showAPIMessage(getString(R.string.request_failed));
            }

        }
    }

    @Override
    public void onPackagesItemClicked(ServiceDetailsModel serviceDetailsModel) {
        startBookingActivity(serviceDetailsModel);
    }

    @Override
    public void onDetailingItemClicked(ServiceDetailsModel serviceDetailsModel) {
        startBookingActivity(serviceDetailsModel);
    }

    @OnClick(R.id.toolbar_back_back)
    public void pageBack(){
        onBackPressed();
    }

    @OnClick(R.id.button_water_wash_book)
    public void OnWashClick(View v){
        if (waterWashServiceDetailsModel != null){
            startBookingActivity(waterWashServiceDetailsModel);
        }else if (waterlessWashServiceDetailsModel != null){
            startBookingActivity(waterlessWashServiceDetailsModel);
        }
    }

    /**
     * Sends the model as JSON under "serviceDetailsModel", plus the package-availability flag of
     * the service read in setUp, so servicesModel must already be set.
     */
    public void startBookingActivity(ServiceDetailsModel serviceDetailsModel){
        startActivity(new Intent(ServiceDetailsActivity.this, BookingActivity.class)
                .putExtra("serviceDetailsModel", CommonUtils.getGson().toJson(serviceDetailsModel))
                .putExtra("is_package_available",servicesModel.getIsPackageAvailable()));
    }

    @Subscribe
    public void onEventMainThread(FinishActivityEvent finishActivityEvent) {
        // Closes this screen only when the event's flag is true, letting code elsewhere dismiss it
        // through the event bus.
        if (finishActivityEvent.isDoFinish()){
            finish();
        }
    }

    @Override
    public void showAPIMessage(String msg) {
        // Any API message reuses the no-service label, replacing its text and making it visible.
        tvNoService.setVisibility(View.VISIBLE);
        tvNoService.setText(msg);
    }
}
