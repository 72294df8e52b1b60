/*
 * Lets the user pick a saved address, filtered by a home, work or other tab, and returns it to the
 * caller. onCreate binds views, injects Retrofit and Session, and preselects the tab from the
 * "location_tab" extra. It then builds the presenter with that tab before setUp runs. setUp
 * prepares the toolbar and list, requests saved addresses and listens for tab changes. The
 * presenter answers through the show and noAddressMessage callbacks, which refill one list given
 * to the adapter.
 */
package com.jalnotia.amigos.androidlogin.feature.address_pick;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.address.AddressDataModel;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.commons.utils.CommonUtils;
import com.jalnotia.amigos.androidlogin.feature.adapter.UserAddressAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class AddressPickActivity extends BaseActivity implements AddressPickMvpView, UserAddressAdapter.AddressClickListener {
    
    
    private static final String TAG = "AddressPickActivity";
    
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_back_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.address_radioGroup)
    RadioGroup addressRadioGroup;
    @BindView(R.id.address_error)
    TextView addressError;
    @BindView(R.id.address_recycler)
    RecyclerView userAddressRecycler;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radioiWork)
    RadioButton radioWork;
    @BindView(R.id.radioOther)
    RadioButton radioOther;
    
    
    private AddressPickPresenter<AddressPickMvpView> mPresenter;
    
    @Inject
    Retrofit retrofit;
    @Inject
    Session session;
    
    /**
     * Created in setUp and handed to the adapter; the show callbacks clear and refill this same
     * instance rather than assigning a new list.
     */
    private List<AddressDataModel> userAddressResponse;
    private UserAddressAdapter mAdapter;
    
    // Get Location Type (home /work/ other)
    private String selectedLocationGroup = "home";
    
    
    @OnClick(R.id.toolbar_back_back)
    public void toolbarBack(){
        onBackPressed();
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        // Binding must come before any view field is used; the radio toggles below would otherwise
        // hit null fields.
        ButterKnife.bind(this);
        
        // Injection must precede the presenter's construction, which reads retrofit and session.
        JustWash.getInstance().getComponent().inject(this);
        
        // Compared without case, so "Work" selects the work radio; any other value toggles no
        // radio but is still passed to the presenter unchanged.
        if(getIntent().getStringExtra("location_tab")!=null){
            selectedLocationGroup = getIntent().getStringExtra("location_tab");
            
            if(selectedLocationGroup.equalsIgnoreCase("home")){
                // These toggles run before setUp registers the checked-change listener, so
                // preselecting a tab does not itself trigger a fetch.
                radioHome.toggle();
            } else if(selectedLocationGroup.equalsIgnoreCase("work")){
                radioWork.toggle();
            } else if(selectedLocationGroup.equalsIgnoreCase("other")){
                radioOther.toggle();
            }
        }
    
        // The tab is fixed in the presenter at creation; later radio changes call the per-tab
        // getters instead.
        mPresenter = new AddressPickPresenter<>(retrofit,session, selectedLocationGroup);
        mPresenter.onAttach(this);
        setUp();
        
    }
    
    @Override
    protected void setUp() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.orange));
        mToolbarBack.setImageResource(R.mipmap.white_arrow);
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText("Select Address");
        
        userAddressResponse = new ArrayList<>();
        userAddressRecycler.setLayoutManager(new LinearLayoutManager(this));
        userAddressRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        
        // Results arrive through the AddressPickMvpView callbacks implemented below.
        mPresenter.getUserSavedAddresses();
        
        mAdapter = new UserAddressAdapter(this, userAddressResponse, this);
        userAddressRecycler.setAdapter(mAdapter);
        
        // Each check change fetches that tab's addresses; a cleared group reports -1, which
        // matches no case and does nothing.
        addressRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_home: {
                        Log.d(TAG, "Home Radio Button");
                        mPresenter.getHomeAddress();
                        break;
                    }
                    case R.id.radioiWork: {
                        Log.d(TAG, "Work Radio Button");
                        mPresenter.getWorkAddress();
                        break;
                    }
                    case R.id.radioOther: {
                        Log.d(TAG, "Other Radio Button");
                        mPresenter.getOtherAddress();
                        break;
                    }
                }
                
            }
        });
        
        
    }
    
    @Override
    public void showHomeAddress(List<AddressDataModel> response) {
        // Each show callback undoes noAddressMessage: the list becomes visible and the error text
        // hidden.
        addressError.setVisibility(View.GONE);
        userAddressRecycler.setVisibility(View.VISIBLE);
        
        // The list instance passed to the adapter is cleared and refilled in place, so three work
        // addresses replace five home ones and three rows show after the notify.
        userAddressResponse.clear();
        userAddressResponse.addAll(response);
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void showWorkAddress(List<AddressDataModel> response) {
        addressError.setVisibility(View.GONE);
        userAddressRecycler.setVisibility(View.VISIBLE);
        
        userAddressResponse.clear();
        userAddressResponse.addAll(response);
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void showOtherAddress(List<AddressDataModel> response) {
        addressError.setVisibility(View.GONE);
        userAddressRecycler.setVisibility(View.VISIBLE);
        
        userAddressResponse.clear();
        userAddressResponse.addAll(response);
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void noAddressMessage(String response) {
        // Shows the given text in place of the list.
        addressError.setVisibility(View.VISIBLE);
        userAddressRecycler.setVisibility(View.GONE);
        addressError.setText(response);
    }
    
    
    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives the default canceled result rather
        // than an address.
        finish();
    }
    
    @Override
    public void OnAddressClick(AddressDataModel address) {
        
        // The address is serialized with the shared Gson instance under "address" with result code
        // 101; a caller reads it by parsing that JSON.
        setResult(101, new Intent().putExtra("address", CommonUtils.getGson().toJson(address)));
        finish();
        
    }
}
