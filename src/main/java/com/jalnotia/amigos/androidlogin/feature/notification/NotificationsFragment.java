/*
 * Shows the signed-in user's notifications, or an empty-state message when there are none.
 * onCreateView binds the views, injects retrofit and session, creates a NotificationPresenter,
 * attaches itself and calls setUp. setUp either asks the presenter to fetch notifications or, when
 * there is no auth token, sends the user to sign-in and closes the task. The presenter answers
 * later through showNotifications, which fills the list or swaps it for the message.
 */
package com.jalnotia.amigos.androidlogin.feature.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.notifications.NotificationData;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.adapter.NotificationsAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseFragment;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class NotificationsFragment extends BaseFragment implements NotificationMvpView {

    public static final String TAG = "NotificationFragment";



    @BindView(R.id.recycler_view_notifications)
    RecyclerView recyclerviewNotifications;
    @BindView(R.id.no_notification)
    TextView noNotification;
    /**
     * Captured in onAttach and used for sign-in navigation, the layout manager and the adapter.
     */
    private Context context;

    /**
     * Built in onCreateView once injection has filled retrofit and session.
     */
    private NotificationPresenter mPresenter;

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    /**
     * The system recreates fragments through a public no-argument constructor.
     */
    public NotificationsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     * The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of NotificationsFragment.
     */
    public static NotificationsFragment newInstance(String param1, String param2) {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setUp(View view) {
        // A null or empty token counts as signed out, and in that case no fetch is made.
        if(session.getAuthToken() != null && !session.getAuthToken().isEmpty()){
            mPresenter.getAllNotification();
        } else {
            try{
                // Same exit as the more screen's logout: open sign-in, then finish the task's
                // activities. The cast requires the host to be a HomeNavigationActivity.
                startActivity(new Intent(context, SignInActivity.class));
                ((HomeNavigationActivity)context).finishAffinity();
            } catch (Exception e){
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        // Injection must precede the presenter's construction, which receives the injected fields.
        // Binding comes before it, so showNotifications has views when the reply arrives.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new NotificationPresenter<>(retrofit, session);
        mPresenter.onAttach(this);
        setUp(view);


        return view;
    }


    @Override
    public void showNotifications(List<NotificationData> notificationDataList) {
        // For example, a list of three items gets a vertical layout manager and an adapter, while
        // an empty list hides the recycler and shows noNotification. A null list would throw here.
        if(notificationDataList.size() > 0){
            recyclerviewNotifications.setLayoutManager(new LinearLayoutManager(context));
            recyclerviewNotifications.setAdapter(new NotificationsAdapter(context, notificationDataList));
        } else {
            noNotification.setVisibility(View.VISIBLE);
            recyclerviewNotifications.setVisibility(View.GONE);
        }
    }
}
