/*
 * Lists the services of one category in a two-column grid. onCreate inflates and binds the layout,
 * builds a ServicePresenter from the injected Retrofit and Session, and attaches this activity as
 * its view. It then joins the event bus and calls setUp, which reads the category from Intent
 * extras and fills the adapter. Tapping a service opens ServiceDetailsActivity, and a
 * FinishActivityEvent can close the screen.
 */
package com.jalnotia.amigos.androidlogin.feature.services;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.CategoryResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.ServicesModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.eventbus.EventBusProvider;
import com.jalnotia.amigos.androidlogin.commons.eventbus.events.FinishActivityEvent;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.adapter.ServicesRecyclerAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;
import com.jalnotia.amigos.androidlogin.feature.services_details.ServiceDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;

public class ServiceActivity extends BaseActivity implements ServiceMvpView, ServicesRecyclerAdapter.onServiceSelectListener {

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.services_vehicle_recycler)
    RecyclerView servicesVehicleRecycler;
    @Inject
    Session session;
    @Inject
    Retrofit retrofit;
    ServicePresenter mPresenter;
    private CategoryResponseModel categoryResponseModel;

    @OnClick({R.id.toolbar_back_back})
    public void pageBack() {
        onBackPressed();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Binding needs the layout set on the line above, since every view lookup is by id inside
        // it.
        ButterKnife.bind(this);
        mPresenter = new ServicePresenter(retrofit, session);
        mPresenter.onAttach(this);
        // Registration is paired with unRegister in onDestroy; without that the bus would keep a
        // reference to the destroyed activity.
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
        servicesVehicleRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        String from = getIntent().getStringExtra("cat_name");
        // The category arrives as a Gson-serialized CategoryResponseModel under cat_model. The
        // adapter below lists its getServices entries, so the launching Intent must carry this
        // extra.
        categoryResponseModel = CommonUtils.getGson().fromJson(getIntent().getStringExtra("cat_model"), CategoryResponseModel.class);

        // mPresenter is created in onCreate before setUp runs, and this call relies on that order.
        mPresenter.callGetServicesForCategory(getIntent().getStringExtra("cat_id"));

        toolBarTitle.setText(getString(R.string.services_toolbar_title));

        servicesVehicleRecycler.setAdapter(new ServicesRecyclerAdapter(this, categoryResponseModel.getServices(), getImages(), this));
    }

    @Override
    public void onItemClicked(ServicesModel servicesModel) {
        // The ServicesModel travels as JSON under service_model, and cat_id is copied unchanged
        // from this screen's own Intent.
        startActivity(new Intent(this, ServiceDetailsActivity.class)
                .putExtra("service_model", CommonUtils.getGson().toJson(servicesModel))
                .putExtra("cat_id", getIntent().getStringExtra("cat_id")));

    }

    private String[] getServiceNames() {
        String[] serviceNames = {"Water Wash", "Waterless Wash", "Detailing", "Package"};
        return serviceNames;
    }

    /**
     * Maps each service display name to its drawable id, for example "Detailing" to
     * R.drawable.detailing. The adapter receives this map alongside the service list.
     */
    private Map getImages() {
        Map imagesMap = new HashMap();

        imagesMap.put("Water Wash", R.drawable.waterwash);
        imagesMap.put("Waterless Wash", R.drawable.waterless);
        imagesMap.put("Detailing", R.drawable.detailing);
        imagesMap.put("Package", R.drawable.packages);


        return imagesMap;
    }

    @Subscribe
    public void onEventMainThread(FinishActivityEvent finishActivityEvent) {
        // Only events whose flag is set close the screen; others are ignored.
        if (finishActivityEvent.isDoFinish()) {
            finish();
        }
    }

}
