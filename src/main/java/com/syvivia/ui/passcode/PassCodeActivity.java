/*
 * Full-screen lock screen that ignores back presses and unlocks once NumberPad reports a match
 * with the stored passcode. It then returns RESULT_OK, clears the passcode-locked flag through the
 * data manager and finishes. The reset button hands off to the presenter.
 */
package com.syvivia.ui.passcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseActivity;
import app.databinding.ActivityPasscodeBinding;

import com.syvivia.R;

import javax.inject.Inject;

public class PassCodeActivity extends BaseActivity<ActivityPasscodeBinding, PassCodePresenter> implements PassCodeView {

    @Inject
    PassCodePresenter presenter;

    private ActivityPasscodeBinding binding;

    /**
     * The lock flag is cleared before finish, so the next read of it sees the app unlocked.
     */
    private void onPassCodeVerified() {
        setResult(RESULT_OK);
        presenter.getDataManager().setUserPasscodeLocked(false);
        finish();
    }

    private void onResetClicked(View view) {
        presenter.resetPasscode();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PassCodeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_passcode;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public PassCodePresenter createViewModel() {
        return presenter;
    }

    // back navigation is blocked until the passcode is entered
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, which is why it and the
        // fullscreen flag come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        presenter.setView(this);
        binding.numberPad.setHint(getString(R.string.enter_passcode_to_unlock));
        // The stored passcode is read at creation, and again by onRetry once a reset stored a new one.
        binding.numberPad.setPassCode(presenter.getDataManager().getPasscode());
        // The method reference to onPassCodeVerified serves as the single-method
        // OnPassCodeListener.
        binding.numberPad.setOnPassCodeListener(this::onPassCodeVerified);
        binding.resetButton.setOnClickListener(this::onResetClicked);
    }

    @Override
    public void onRetry() {
        binding.numberPad.setPassCode(presenter.getDataManager().getPasscode());
    }

}
