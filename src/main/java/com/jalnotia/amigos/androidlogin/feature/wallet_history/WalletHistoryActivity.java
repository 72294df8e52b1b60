/*
 * Shows the signed-in user's wallet transactions in a vertical list, or a "No money available"
 * message when there are none to show. onCreate inflates the layout, binds the views, has the app
 * component fill retrofit and session, then builds the presenter from them and attaches this
 * activity as its view. setUp sets the title and asks the presenter to fetch, and the presenter
 * answers later through showWalletHistory. The order matters: injection must come before the
 * presenter is built, and the views must be bound before setUp uses them.
 */
package com.jalnotia.amigos.androidlogin.feature.wallet_history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.amigos.androidlogin.R;
import com.jalnotia.amigos.androidlogin.commons.JustWash;
import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history.WalletTransaction;
import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.adapter.WalletHistoryAdapter;
import com.jalnotia.amigos.androidlogin.feature.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class WalletHistoryActivity extends BaseActivity implements WalletHistoryMvpView {

  @Inject Retrofit retrofit;
  @Inject Session session;
  WalletHistoryPresenter mPresenter;

  @BindView(R.id.toolbar_title) TextView toolBarTitle;
  @BindView(R.id.wallet_history) RecyclerView walletHistoryRecyclerView;
  @BindView(R.id.no_transaction) TextView noTransaction;
  private WalletHistoryAdapter walletHistoryAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet_history);

    ButterKnife.bind(this);
    // Must run before the presenter is built on the next line, or retrofit and session would still
    // be null.
    JustWash.getInstance().getComponent().inject(this);

    mPresenter = new WalletHistoryPresenter<WalletHistoryMvpView>(retrofit, session);
    // Attach before setUp, because getWalletTransactions calls getMvpView at once to show the
    // loading indicator.
    mPresenter.onAttach(this);

    setUp();
  }

  @OnClick(R.id.toolbar_back_back) public void OnBackClick(View view) {
    onBackPressed();
  }

  @Override protected void setUp() {
    toolBarTitle.setText("Wallet");
    walletHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mPresenter.getWalletTransactions();
  }

  /**
   * A null list covers every case where nothing can be shown: a missing body, a non-200 code or an
   * empty list.
   */
  @Override public void showWalletHistory(List<WalletTransaction> dataArrayList) {
    if (dataArrayList != null) {
      // A new adapter is created on each call, replacing any list shown before.
      walletHistoryAdapter = new WalletHistoryAdapter(this, dataArrayList);
      walletHistoryRecyclerView.setAdapter(walletHistoryAdapter);
    } else {
      noTransaction.setText("No money available");
      noTransaction.setVisibility(View.VISIBLE);
      // Hiding the list leaves only the message visible in the screen's space.
      walletHistoryRecyclerView.setVisibility(View.GONE);
    }
  }
}
