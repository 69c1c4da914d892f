/*
 * Callbacks that ForgotPasswordPresenter invokes on the screen, added to BaseView.
 */
package com.syvivia.ui.forgotPassword;

import app.base.BaseView;

public interface ForgotPasswordView extends BaseView {

    void onSubmitClicked();
    void onBackClicked();
    void showEmailError(String errorMessage);
    void navigateToSuccess(String message);
}
