/*
 * Shows the signed-in user's profile. onCreateView inflates the layout, binds views, injects
 * Retrofit and Session, then creates a ProfilePresenter and attaches this fragment before setUp
 * runs. setUp fills in the mobile number, email and name from the Session and asks the presenter
 * for the option list. That list comes back through showProfileOptions and becomes the
 * RecyclerView adapter. Taps on a row arrive in onItemClicked, which opens booking or wallet
 * history by matching the row text; the edit phone button opens a change-phone dialog.
 */
package com.jalnotia.amigos.androidlogin.feature.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.adapter.ProfileOptionsAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseFragment;
import com.jalnotia.amigos.androidlogin.feature.booking_history.BookingHistoryActivity;
import com.jalnotia.amigos.androidlogin.feature.change_phone.ChangePhoneDialog;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.wallet_history.WalletHistoryActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ProfileFragment extends BaseFragment implements ProfileMvpView, ProfileOptionsAdapter.onOptionSelectListener {

    @BindView(R.id.profile_option_recycler)
    RecyclerView profileRecycler;

    @BindView(R.id.profile_mobile_num)
    TextView profileMobileNum;

    @BindView(R.id.profile_email)
    TextView profileEmail;

    @BindView(R.id.tv_user_name)
    TextView userName;

    /**
     * Set in onAttach and used both for the dialog's fragment manager and as the Intent context in
     * onItemClicked.
     */
    private Context context;


    ProfilePresenter<ProfileMvpView> mPresenter;

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    public static final String TAG = "ProfileFragment";


    @OnClick(R.id.edit_phone)
    public void editPhone() {
        // The stored context is cast to HomeNavigationActivity, so this click works only while the
        // fragment is attached to that activity.
        ChangePhoneDialog.newInstance().show(((HomeNavigationActivity) context).getSupportFragmentManager());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before setUp, which writes straight into the bound views.
        ButterKnife.bind(this, view);

        // Injection has to run before the presenter is built, because retrofit and session are
        // handed to its constructor on the next line.
        JustWash.getInstance().getComponent().inject(this);

        mPresenter = new ProfilePresenter<>(retrofit, session);
        // Attaching before setUp matters because setUp calls getProfileOptions, which reaches back
        // to this view for its activity and for showProfileOptions.
        mPresenter.onAttach(this);

        setUp(view);
        return view;
    }

    @Override
    protected void setUp(final View view) {
        profileMobileNum.setText(session.getUserMobile());
        profileEmail.setText(session.getUserEmail());
        // Only the first letter is upper-cased and the rest is kept as stored, e.g. "anna" shows
        // as "Anna"; an empty name shows empty.
        String name = session.getUserName();
        userName.setText(name.isEmpty() ? name : name.substring(0, 1).toUpperCase() + name.substring(1));

        // Lays the rows out as a vertical list with a divider between them; the adapter itself is
        // set later by showProfileOptions.
        profileRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        profileRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mPresenter.getProfileOptions();
    }

    @Override
    public void showProfileOptions(String[] profileOptions, int[] imagesOptions) {
        profileRecycler.setAdapter(new ProfileOptionsAdapter(getActivity(), profileOptions,
                imagesOptions, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onItemClicked(String optionName) {

        // Matching ignores case, so a row labelled "My Orders" opens BookingHistoryActivity. Any
        // option other than the two handled here is only logged.
        if(optionName.equalsIgnoreCase("my orders")){
            // start order history
            startActivity(new Intent(context, BookingHistoryActivity.class));
        }else if(optionName.equalsIgnoreCase("my wallet")){
            startActivity(new Intent(context, WalletHistoryActivity.class));
        }
        Log.d(TAG, optionName);
    }
}
