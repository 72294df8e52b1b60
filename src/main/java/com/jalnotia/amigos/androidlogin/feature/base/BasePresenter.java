package com.jalnotia.amigos.androidlogin.feature.base;

import com.jalnotia.amigos.androidlogin.commons.data.session.Session;

import retrofit2.Retrofit;

/**
 * Holds the attached view and, for presenters that talk to the server, the Retrofit and Session
 * they were built with.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private Retrofit mRetrofit;

    private Session mSession;

    private V mMvpView;

    /**
     * For presenters that make no requests: getRetrofit() and getSession() return null.
     */
    public BasePresenter() {
    }

    public BasePresenter(Retrofit retrofit, Session session) {
        mRetrofit = retrofit;
        mSession = session;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mMvpView = null;
    }

    /**
     * Null before onAttach and after onDetach.
     */
    public V getMvpView() {
        return mMvpView;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public Session getSession() {
        return mSession;
    }
}
