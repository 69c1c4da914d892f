/*
 * Navigation and input hooks, beyond BaseView, that LoginPresenter calls on the login screen.
 */
package com.syvivia.ui.login;

import app.base.BaseView;

public interface LoginView extends BaseView {

    void openForgotPassword();

    void openLocationManager();

    void onLoginClicked();

    void openLocationManagerDelayed();

    void openLinkDevice(String orgName, String message);
}
