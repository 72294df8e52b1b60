/*
 * Shows the "more" menu as a vertical, divided list and turns taps on its rows into navigation.
 * onCreateView binds the views and injects retrofit and session. It then builds a MorePresenter
 * from them and attaches this fragment as its view before setUp asks for the options. The
 * presenter answers through showMoreOptions, and each tapped row goes back to the presenter, which
 * calls one of the navigate methods or logout. context is kept from onAttach for the rate and
 * logout paths.
 */
package com.jalnotia.amigos.androidlogin.feature.more;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.about_us.AboutUsActivity;
import com.jalnotia.amigos.androidlogin.feature.adapter.MoreOptionsAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseFragment;
import com.jalnotia.amigos.androidlogin.feature.home.HomeNavigationActivity;
import com.jalnotia.amigos.androidlogin.feature.refer.ReferActivity;
import com.jalnotia.amigos.androidlogin.feature.sign_in.SignInActivity;
import com.jalnotia.amigos.androidlogin.feature.terms_and_condition.TermsAndCondition;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MoreFragment extends BaseFragment implements MoreMvpView, MoreOptionsAdapter.onOptionSelectListener {
    public static final String TAG = "MoreFragment";

    @BindView(R.id.more_recycler)
    RecyclerView moreRecycler;

    /**
     * Built in onCreateView rather than injected, so it is null until the view is created.
     */
    private MorePresenter <MoreMvpView> mPresenter;
    /**
     * Set in onAttach. navigateRateActivity and logout use it, while the other navigate methods
     * use getActivity().
     */
    private Context context;

    @Inject
    Retrofit retrofit;

    @Inject
    Session session;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding must come before setUp, which reads moreRecycler.
        ButterKnife.bind(this, view);

        // Injection must precede building the presenter, because retrofit and session are handed
        // to its constructor and are null before this line.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new MorePresenter<>(retrofit, session);
        // Attaching first lets the presenter reach this view when setUp asks for options.
        mPresenter.onAttach(this);

        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        moreRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The presenter answers synchronously by calling showMoreOptions, so the list is filled
        // before onCreateView returns.
        mPresenter.getMoreOptions();
    }

    @Override
    public void showMoreOptions(String[] moreOptions, int[] optionIcon) {
        // The adapter gets this fragment as its listener, so a tapped row ends up in
        // onItemClicked.
        moreRecycler.setAdapter(new MoreOptionsAdapter(getActivity(), moreOptions, optionIcon, this));
    }

    @Override
    public void navigateReferActivity() {
        getActivity().startActivity(new Intent(getActivity(), ReferActivity.class));
    }

    @Override
    public void navigateRateActivity() {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        // Tries the store app's market scheme first. If no activity can handle it, startActivity
        // throws ActivityNotFoundException and the same listing opens as a web page instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + "com.jalnotia.amigos.androidlogin")));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + "com.jalnotia.amigos.androidlogin")));
        }
    }

    @Override
    public void navigateAboutUsActivity() {
        getActivity().startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    @Override
    public void navigateTCScreen() {
        getActivity().startActivity(new Intent(getActivity(), TermsAndCondition.class));

    }


    @Override
    public void logout() {
        // Opens sign-in, then finishAffinity closes the host and the activities below it in the
        // task, so back does not return to signed-in screens. The cast requires the host to be a
        // HomeNavigationActivity.
        startActivity(new Intent(context, SignInActivity.class));
        ((HomeNavigationActivity) context).finishAffinity();
    }

    @Override
    public void onItemClicked(String item) {
        Log.d(TAG, item);
        // The row's label text is all the presenter gets; it matches that text against string
        // resources to pick the action.
        mPresenter.performItemClick(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
