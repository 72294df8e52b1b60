/*
 * View contract for the terms screen; it adds no methods to MvpView.
 */
package com.jalnotia.amigos.androidlogin.feature.terms_and_condition;

import com.jalnotia.amigos.androidlogin.feature.base.MvpView;

public interface TermsAndConditionMvpView extends MvpView {
}
