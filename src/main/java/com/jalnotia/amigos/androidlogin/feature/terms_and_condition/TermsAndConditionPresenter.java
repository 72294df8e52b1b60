/*
 * Presenter for the terms screen that only forwards the Retrofit instance and the Session to
 * BasePresenter and adds no behaviour of its own. The activity creates it and attaches itself to
 * it.
 */
package com.jalnotia.amigos.androidlogin.feature.terms_and_condition;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;
import com.jalnotia.amigos.androidlogin.feature.base.BasePresenter;

import retrofit2.Retrofit;

public class TermsAndConditionPresenter <V extends TermsAndConditionMvpView> extends BasePresenter<V>
        implements TermsAndConditionMvpPresenter<V> {

    public TermsAndConditionPresenter(Retrofit retrofit, Session session) {
        super(retrofit, session);
    }
}
