/*
 * Shows the user's coupon offers in a list, or a no-offers message when there are none.
 * onCreateView inflates the layout, binds the views and injects Retrofit and Session. It then
 * builds an OffersPresenter from those two and attaches itself as the presenter's view. setUp asks
 * the presenter to fetch offers, and the presenter answers through showOffers. The context saved
 * in onAttach is what showOffers uses to build the layout manager and the adapter.
 */
package com.jalnotia.amigos.androidlogin.feature.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.offers.CouponData;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.adapter.OffersAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class OffersFragment extends BaseFragment implements OffersMvpView{

    @BindView(R.id.offers_recycler)
    RecyclerView offersRecyclerView;
    @BindView(R.id.no_offers)
    TextView noOffers;
    private Context context;
    private OffersFragment fragment;
    private OffersPresenter mPresenter;
    @Inject
    Retrofit retrofit;
    @Inject
    Session session;
    private OffersAdapter offersAdapter;

    public static final String TAG = "OffersFragment";

    public OffersFragment() {
    }

    /**
     * Returns the fragment held in this object's field. The first call creates it with an empty
     * argument bundle, and later calls on the same object return that same fragment.
     */
    public OffersFragment getInstance(Context context) {
        if (fragment == null) {
            fragment = new OffersFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before the presenter is built on the next line, because its
        // constructor receives the retrofit and session fields.
        JustWash.getInstance().getComponent().inject(this);
        mPresenter = new OffersPresenter(retrofit, session);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.getOffers();
    }

    @Override
    public void showOffers(List<CouponData> couponData) {
        // A null list and an empty list both take the else branch, for example the null the
        // presenter passes for a successful response without a body.
        if(couponData!=null && couponData.size()>0){
            noOffers.setVisibility(View.GONE);
            offersRecyclerView.setVisibility(View.VISIBLE);
            offersRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
            offersRecyclerView.setAdapter(new OffersAdapter(context, couponData));
        }else{
            noOffers.setVisibility(View.VISIBLE);
            offersRecyclerView.setVisibility(View.GONE);
        }
    }
}
