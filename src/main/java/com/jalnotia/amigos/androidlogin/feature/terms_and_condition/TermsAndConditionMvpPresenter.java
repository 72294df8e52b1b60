/*
 * Presenter contract for the terms screen; it adds nothing beyond the base MvpPresenter methods.
 */
package com.jalnotia.amigos.androidlogin.feature.terms_and_condition;

import com.jalnotia.amigos.androidlogin.feature.base.MvpPresenter;

public interface TermsAndConditionMvpPresenter<V extends TermsAndConditionMvpView> extends MvpPresenter<V> {
}
