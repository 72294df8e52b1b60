/*
 * Presenter contract for wallet history, adding a transaction fetch to the base lifecycle.
 */
package com.jalnotia.amigos.androidlogin.feature.wallet_history;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface WalletHistoryMvpPresenter<V extends WalletHistoryMvpView> extends MvpPresenter<V> {

    void getWalletTransactions();
}
