/*
 * Screen where a user enters an email to request a password reset. onCreate binds the layout,
 * registers itself with the injected presenter and sets up the email field through onRetry. A
 * submit that passes EmailValidator goes to the presenter's sendResetEmail, which later calls back
 * into showEmailError or navigateToSuccess. On success, the typed email and the server message
 * travel as intent extras to ForgotPwdSuccessActivity.
 */
package com.syvivia.ui.forgotPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import app.base.BaseActivity;

import app.databinding.ForgotPasswordBinding;

import app.media.EmailValidator;

import app.media.ToastUtils;

import com.syvivia.R;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessActivity;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordBinding, ForgotPasswordPresenter> implements ForgotPasswordView {

    @Inject
    ForgotPasswordPresenter presenter;

    /**
     * Layout binding, assigned in onCreate; every method that touches emailEditText depends on
     * onCreate having run first.
     */
    private ForgotPasswordBinding binding3;

    /**
     * onEmail focus changed
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        binding3.emailEditText.setLeftViewOnFocus(hasFocus);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public int getBindingVariable() { return 1; }

    /**
     * submit email
     */
    @Override
    public void onSubmitClicked() {


        // The same input string is used for validation and for the request; an invalid address
        // only shows a toast and sends nothing.
        if(EmailValidator.isValid(binding3.emailEditText.getEtInputString())) {
            createViewModel().sendResetEmail(binding3.emailEditText.getEtInputString());
        } else {
            ToastUtils.show("Please enter valid email");
        }
    }

    @Override
    public ForgotPasswordPresenter createViewModel() {
        return presenter;
    }

    @Override
    public void onBackClicked() {
        hideKeyboard();
    }

    /**
     * show email error
     */
    @Override
    public void showEmailError(String errorMessage) {
        // Clears the typed text, switches the field into its validation state and shows the
        // server-supplied message under it.
        binding3.emailEditText.getEditText().setText("");
        binding3.emailEditText.setValidation(true);
        binding3.emailEditText.getTvValidation().setText(errorMessage);
    }

    @Override
    public void navigateToSuccess(String message) {
        Intent intent = ForgotPwdSuccessActivity.getStartIntent(this);
        // The extra keys come from string resources, so ForgotPwdSuccessActivity must read them
        // through the same resource names.
        intent.putExtra(getString(R.string.intent_forgot_pwd_email), binding3.emailEditText.getEtInputString());
        intent.putExtra(getString(R.string.intent_forgot_pwd_msg), message);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding3 = getViewDataBinding();
        // Registers this activity before onRetry and any click, because the presenter reaches the
        // screen only through getView.
        presenter.setView(this);

        setupBackToolbar();
        onRetry();
    }

    @Override
    public void onRetry() {
        binding3.emailEditText.getEditText().setText("");
        binding3.emailEditText.setLabel(getString(R.string.fp_enter_registerd_email), getResources().getColor(R.color.colorTextLabel));
        binding3.emailEditText.setEtInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                                          | InputType.TYPE_CLASS_TEXT
                                          | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding3.emailEditText.setiOnFocusChangeListner((view, hasFocus) -> onEmailFocusChanged(view, hasFocus));

    }
}
