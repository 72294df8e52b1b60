/*
 * View contract for wallet history; showWalletHistory receives the transactions, or null when the
 * presenter has nothing to show.
 */
package com.jalnotia.amigos.androidlogin.feature.wallet_history;

import com.jalnotia.amigos.androidlogin.commons.data.model.ApiResponse.wallet_history.WalletTransaction;
import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

import java.util.List;

public interface WalletHistoryMvpView extends MvpView {

    void showWalletHistory(List<WalletTransaction> dataList);
}
