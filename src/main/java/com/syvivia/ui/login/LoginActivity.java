/*
 * Login screen: it reads a username and password from two custom input fields, lets LoginPresenter
 * validate them and sign in, and performs the navigation the presenter asks for through LoginView.
 * onCreate binds the layout, attaches this activity as the presenter's view and configures the
 * fields. A LinkDeviceEvent received on the main thread hands its result to the presenter's
 * linkDevice. Typed values survive recreation through the saved instance state.
 */
package com.syvivia.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;

import app.base.BaseActivity;

import com.syvivia.R;
import com.syvivia.services.SocketService;
import com.syvivia.ui.forgotPassword.ForgotPasswordActivity;
import com.syvivia.ui.linkDevice.LinkDeviceActivity;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import app.databinding.LoginBinding;

import app.events.LinkDeviceEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginBinding, LoginPresenter> implements LoginView {

    private LoginBinding binding;
    /**
     * Bundle keys for the two input values written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static String USERNAME_KEY = "username";
    private static String PASSWORD_KEY = "password";

    /**
     * Set through LoginActivity_MembersInjector.injectPresenter; createViewModel and onCreate both
     * use this same instance.
     */
    @Inject
    LoginPresenter presenter;

    /**
     * finish removes the login screen, so back navigation does not return to it.
     */
    private void openVisitorListing() {
        startActivity(VisitorListingActivity.createIntent(this));
        finish();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void openForgotPassword() {
        startActivity(ForgotPasswordActivity.getStartIntent(LoginActivity.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    /**
     * Starts or connects the socket service with the application context, so the service is not
     * tied to this activity, then replaces this screen with the location manager.
     */
    @Override
    public void openLocationManager() {
        SocketService.startOrConnect(getApplicationContext());
        startActivity(LocationManagerActivity.createIntent(LoginActivity.this));
        finish();
    }

    /**
     * Nothing is sent unless validateCredentials passes, and that method shows its own toast on
     * failure. The keyboard is hidden only when a request is actually made.
     */
    @Override
    public void onLoginClicked() {
        String username = binding.editTextUserName.getEtInputString();
        String pass = binding.editTextPassword.getEtInputString();
        if (presenter.validateCredentials(username, pass)) {
            hideKeyboard();
            presenter.login(username, pass);
        }
    }

    /**
     * After starting the socket service, this posts openVisitorListing to run 500 ms later on this
     * thread's Handler; that call opens the visitor listing and finishes the screen.
     */
    @Override
    public void openLocationManagerDelayed() {
        SocketService.startOrConnect(getApplicationContext());
        new Handler().postDelayed(
                this::openVisitorListing,
                500);
    }

    @Override
    public void openLinkDevice(String orgName, String message) {
        startActivity(LinkDeviceActivity.createIntent(LoginActivity.this, orgName, message));
    }

    @Override
    public LoginPresenter createViewModel() {
        return presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLinkDevice(LinkDeviceEvent event) {
        presenter.linkDevice(event.linkDeviceResult);
    }

    /**
     * binding must be set before setView and onRetry, because onRetry configures the fields
     * through it and the view callbacks use it later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        presenter.setView(this);
        onRetry();
    }

    /**
     * Android calls this after onCreate, so binding already exists when the saved values are put
     * back.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        binding.editTextUserName.getEditText().setText(savedInstanceState.getString(USERNAME_KEY));
        binding.editTextPassword.getEditText().setText(savedInstanceState.getString(PASSWORD_KEY));
    }

    /**
     * Values are written before calling super so that they are included in the saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(USERNAME_KEY, binding.editTextUserName.getEtInputString());
        outState.putString(PASSWORD_KEY, binding.editTextPassword.getEtInputString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Configures both fields: their labels and label colour, their input types (an email keyboard
     * without suggestions for the username, masked text for the password) and their focus
     * listeners. Both left views start hidden and then follow focus.
     */
    @Override
    public void onRetry() {
        binding.editTextUserName.setLabel(getString(R.string.login_ph_etUserName), getResources().getColor(R.color.colorTextLabel));
        binding.editTextUserName.setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.editTextUserName.setiOnFocusChangeListner(this::onUserNameFocusChanged);

        binding.editTextPassword.setLabel(getString(R.string.login_ph_etPwd), getResources().getColor(R.color.colorTextLabel));
        binding.editTextPassword.setEtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.editTextPassword.setiOnFocusChangeListner(this::onPasswordFocusChanged);
        binding.editTextPassword.setLeftViewOnFocus(false);
        binding.editTextUserName.setLeftViewOnFocus(false);
    }

    /**
     * Shows the username field's left view only while that field has focus.
     */
    private void onUserNameFocusChanged(View view, boolean b) {
        binding.editTextUserName.setLeftViewOnFocus(b);
    }

    private void onPasswordFocusChanged(View view, boolean b) {
        binding.editTextPassword.setLeftViewOnFocus(b);
    }
}
