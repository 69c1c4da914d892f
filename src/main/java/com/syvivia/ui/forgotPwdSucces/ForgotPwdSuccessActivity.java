/*
 * Confirmation screen shown after a reset email is sent. It reads the email and the server message
 * from the intent extras written by ForgotPasswordActivity and shows the message as a toast. It
 * also builds a three-part text whose middle part, the email, is set in a bold font.
 * navigateToLogin starts LoginActivity in a cleared task, and showEmailFromIntent asks the
 * presenter to send the reset email again to the same address.
 */
package com.syvivia.ui.forgotPwdSucces;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.base.BaseActivity;

import app.databinding.ForgotPasswordSuccessBinding;

import app.ui.TypefaceSpan;

import com.syvivia.R;
import com.syvivia.ui.login.LoginActivity;

import fonts.FontLoader;

import javax.inject.Inject;

public class ForgotPwdSuccessActivity extends BaseActivity<ForgotPasswordSuccessBinding, ForgotPwdSuccessPresenter> implements ForgotPwdSuccessView {

    @Inject
    ForgotPwdSuccessPresenter presenter;

    private ForgotPasswordSuccessBinding binding4;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ForgotPwdSuccessActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd_success;
    }

    @Override
    public int getBindingVariable() { return 1; }

    /**
     * Navigate to Login Activity
     */
    @Override
    public void navigateToLogin() {
        Intent intent = LoginActivity.getStartIntent(this);
        // NEW_TASK combined with CLEAR_TASK removes this screen and everything beneath it, so Back
        // does not return into the reset flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Resend the reset email to the address passed in the intent
     */
    @Override
    public void showEmailFromIntent() {
        createViewModel().resendEmail(getIntent().getStringExtra(getString(R.string.intent_forgot_pwd_email)));
    }

    @Override
    public ForgotPwdSuccessPresenter createViewModel() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding4 = getViewDataBinding();
        presenter.setView(this);

        setupBackToolbar();
        onRetry();
        showToast(getIntent().getStringExtra(getString(R.string.intent_forgot_pwd_msg)));
    }

    @Override
    public void onRetry() {

        String STR1 = getString(R.string.fp_success_message1) + "\n";
        String STR2 = getIntent().getStringExtra(getString(R.string.intent_forgot_pwd_email)) + "\n\n";
        String STR3 = getString(R.string.fp_success_message2);
        SpannableStringBuilder SS = new SpannableStringBuilder(STR1+STR2+STR3);

        Typeface boldFont = FontLoader.getFont(this, R.font.muli_bold);
        Typeface regularFont = FontLoader.getFont(this, R.font.muli_regular);
        SS.setSpan(new TypefaceSpan(regularFont), 0, STR1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SS.setSpan(new TypefaceSpan(boldFont), STR1.length(), (STR1+STR2).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SS.setSpan(new TypefaceSpan(regularFont), (STR1+STR2).length(), (STR1+STR2+STR3).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        binding4.textViewMessage.setText(SS);
    }
}
