/*
 * Shows the booking home screen, with the user's saved address and a two-column grid of vehicle
 * categories, and sends taps on to the next screens. onCreateView inflates the layout, binds the
 * views and injects Retrofit and Session. It then builds and attaches the presenter before setUp,
 * because setUp reads the session and asks the presenter to load categories. The presenter answers
 * through showCategories, whose adapter calls back onItemClicked with the chosen category. The
 * address field opens the map screen instead.
 */
package com.jalnotia.amigos.androidlogin.feature.book.booking_home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.category.CategoryResponseModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.adapter.HomeCarCategoryAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseFragment;
import com.jalnotia.amigos.androidlogin.feature.location_map.LocationMapActivity;
import com.jalnotia.amigos.androidlogin.feature.services.ServiceActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BookHomeFragment extends BaseFragment implements BookHomeMvpView, HomeCarCategoryAdapter.onCategorySelectListener {

    /**
     * Log tag for this screen; the presenter logs under the same string literal.
     */
    public static final String TAG = "BookFragment";

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    /**
     * Created for each view in onCreateView and attached to this fragment as its view.
     */
    private BookHomePresenter<BookHomeMvpView> mPresenter;

    @BindView(R.id.home_vehicle_recycler)
    RecyclerView mVehicleRecycler;

    @BindView(R.id.map_address_picker)
    EditText mapUserAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_book, container, false);
        // Binding comes before setUp, so the recycler and the address field are non-null when
        // setUp runs.
        ButterKnife.bind(this, view);

        // Injection must come before the presenter is created, because the presenter takes
        // retrofit and session as arguments.
        JustWash.getInstance().getComponent().inject(this);

        mPresenter = new BookHomePresenter<>(retrofit, session);
        mPresenter.onAttach(this);

        setUp(view);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // The session holds the address as a JSON string, which is parsed back into an
        // AddressDataModel only to read the locale address for display.
        AddressDataModel addressDataModel = CommonUtils.getGson().fromJson(session.getUserAddress(), AddressDataModel.class);
        mapUserAddress.setText(addressDataModel.getLocaleAddress());
        // Two columns, so the four categories the presenter accepts fill a 2 by 2 grid.
        mVehicleRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mPresenter.getCategories();
    }

    @Override
    public void showCategories(List<CategoryResponseModel> categories, int[] icons) {
        // A new adapter is built for each result, and passing this makes the fragment the receiver
        // of item taps.
        mVehicleRecycler.setAdapter(new HomeCarCategoryAdapter(getActivity(), categories, icons, this));
    }

    @Override
    public void onItemClicked(String catName, String catId, CategoryResponseModel categoryResponseModel) {
        Log.d(TAG, catId);
        // The category id is written to the session as well as into the intent extras.
        session.setCatId(catId);
        Intent intent = new Intent(getActivity(), ServiceActivity.class);
        intent.putExtra("cat_id", catId);
        intent.putExtra("cat_name", catName);
        // The model is serialised to JSON because the intent carries it as a string under
        // cat_model.
        intent.putExtra("cat_model", CommonUtils.getGson().toJson(categoryResponseModel));
        startActivity(intent);
    }

    @OnClick(R.id.map_address_picker)
    public void addressEdit() {
        startActivity(new Intent(getActivity(), LocationMapActivity.class));
        // Finishing the host activity takes it off the back stack, so pressing back on the map
        // screen does not return here.
        getActivity().finish();
    }
}
