/*
 * Shared base of screens driven by a BaseViewModel presenter. onCreate injects dependencies,
 * inflates getLayoutId() through data binding and binds createViewModel()'s result under
 * getBindingVariable(). onStart and onStop keep the activity on the default EventBus, so a posted
 * LogoutEvent clears the stored preferences and restarts at the login screen in a fresh task. The
 * other members are view helpers for presenters and fragments: one non-cancelable progress dialog
 * at a time, toasts, hiding the keyboard, and toolbar variants that show or hide views looked up
 * by id.
 */
package app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.others.AppVersion;
import com.syvivia.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.events.LogoutEvent;
import dagger.android.AndroidInjection;

/**
 * Base of the app's screens: injects the activity, inflates its layout through data binding with
 * the presenter as variable getBindingVariable(), keeps the screen on the event bus while it is
 * started (a LogoutEvent logs out), and offers the toolbar, loading dialog, toast and keyboard
 * helpers the screens use.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements BaseView {

    /**
     * The context the screen reads its texts from; the activity itself until a screen sets a
     * localized one.
     */
    protected Context context;
    private B viewDataBinding;
    /**
     * At most one dialog exists, because showLoadingDialog dismisses any previous one first and
     * hideLoading sets the field back to null.
     */
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM createViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are set before any fragments
        // restored there attach.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        context = this;
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewDataBinding.setVariable(getBindingVariable(), createViewModel());
        viewDataBinding.executePendingBindings();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started, so a LogoutEvent posted while it
        // is stopped never reaches it. The pair must stay balanced, since EventBus throws when an
        // object registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-showing dialog from outliving the activity's window.
        hideLoading();
        super.onDestroy();
    }

    public B getViewDataBinding() {
        return viewDataBinding;
    }

    /**
     * MAIN delivery runs logout on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        logout();
    }

    /**
     * Clears the stored session and opens the login screen as a new task.
     */
    @Override
    public void logout() {
        // Preferences are cleared before the login screen starts, so that screen opens with them
        // already empty.
        createViewModel().getDataManager().clearPreferences();
        startActivityClearTask(new Intent(this, LoginActivity.class));
    }

    public void startActivityClearTask(Intent intent) {
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so pressing back
        // on the new screen does not return here; finish also ends this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Applies the screen orientation stored for the device.
     */
    public void setOrientation() {
        // The stored value goes straight to setRequestedOrientation, so it must be one of the
        // ActivityInfo screen orientation constants.
        setRequestedOrientation(createViewModel().getDataManager().getOrientation());
    }

    @Override
    public void onRetry() {
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, not the context field, which a screen may replace.
        return this;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.message_progress));
    }

    @Override
    public void showLoadingDialog(String message) {
        hideLoading();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        // The dialog is not cancelable, so back presses leave it up; only hideLoading or a later
        // showLoadingDialog removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void showToast(String message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        // When nothing has focus, the decor view supplies the window token, so the keyboard can
        // still be hidden.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tells of a newer app version, once per run of the app.
     */
    public void showUpdateDialog(AppVersion appVersion) {
        SyviVia.enabled = true;
        new AlertDialog.Builder(this)
                .setTitle(appVersion.getTitle())
                .setMessage(appVersion.getMessage())
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Toolbar with a back arrow on the left.
     */
    public void setupBackToolbar() {
        showToolbarLeft(R.drawable.abc_ic_ab_back_material, view -> onBackPressed());
        getToolbarRightImage().setVisibility(View.GONE);
        getToolbarRightText().setVisibility(View.GONE);
        getToolbarSettingsImage().setVisibility(View.GONE);
    }

    /**
     * Toolbar with a close cross on the left and the right image shown.
     */
    public void setupCloseToolbar() {
        showToolbarLeft(android.R.drawable.ic_menu_close_clear_cancel, view -> finish());
        getToolbarRightImage().setVisibility(View.VISIBLE);
        getToolbarRightText().setVisibility(View.GONE);
        getToolbarSettingsImage().setVisibility(View.GONE);
    }

    /**
     * Toolbar with a back arrow on the left and a text on the right.
     */
    public void setupLeftRightToolbar() {
        showToolbarLeft(R.drawable.abc_ic_ab_back_material, view -> onBackPressed());
        getToolbarRightImage().setVisibility(View.GONE);
        getToolbarRightText().setVisibility(View.VISIBLE);
        getToolbarSettingsImage().setVisibility(View.GONE);
    }

    /**
     * Shared by the three toolbar setups: sets the left icon and its click action and makes it
     * visible, and each setup then chooses which right-side views show.
     */
    private void showToolbarLeft(int imageId, View.OnClickListener listener) {
        getToolbarLeftImage().setImageResource(imageId);
        getToolbarLeftImage().setOnClickListener(listener);
        getToolbarLeftImage().setVisibility(View.VISIBLE);
    }

    /**
     * Each getter looks the view up again with findViewById, which returns null when the current
     * layout has no view with that id.
     */
    public ImageView getToolbarLeftImage() {
        return findViewById(R.id.imageViewToolbarLeft);
    }

    public ImageView getToolbarRightImage() {
        return findViewById(R.id.imageViewToolbarRight);
    }

    public ImageView getToolbarSettingsImage() {
        return findViewById(R.id.imageViewToolbarSettings);
    }

    public ImageView getToolbarLogoImage() {
        return findViewById(R.id.imageViewToolbarLogo);
    }

    public TextView getToolbarTitleText() {
        return findViewById(R.id.textViewToolbarTitle);
    }

    public TextView getToolbarRightText() {
        return findViewById(R.id.textViewToolbarRight);
    }
}
