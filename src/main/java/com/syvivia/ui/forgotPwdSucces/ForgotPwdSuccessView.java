/*
 * Actions ForgotPwdSuccessPresenter requests from the confirmation screen.
 */
package com.syvivia.ui.forgotPwdSucces;

import app.base.BaseView;

public interface ForgotPwdSuccessView extends BaseView {

    void navigateToLogin();
    void showEmailFromIntent();
}
