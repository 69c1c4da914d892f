/*
 * Shows a full-screen splash and then moves on to login, the location manager or the visitor
 * listing, depending on the saved login mode. onCreate asks the presenter to check sync history
 * and to navigate after a delay, then starts or connects the socket service. Each open method
 * starts its target and finishes the splash, so pressing back does not return here.
 */
package com.syvivia.ui.splash;

import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseActivity;
import app.databinding.SplashBinding;

import com.syvivia.R;
import com.syvivia.services.SocketService;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<SplashBinding, SplashPresenter> implements SplashView {
    @Inject
    SplashPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public SplashPresenter createViewModel() {
        return presenter;
    }

    @Override
    public void openLocationManager() {
        startActivity(LocationManagerActivity.createIntent(this));
        finish();
    }

    @Override
    public void openVisitorListing() {
        startActivity(VisitorListingActivity.createIntent(this));
        finish();
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.getStartIntent(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so these calls come
        // ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // A USB attach intent must not start a second instance over a running task
        if (getIntent() != null && getIntent().getAction() != null && !isTaskRoot()) {
            // Only a USB attach action on a screen that is not the task root ends early. It
            // returns before presenter setup, so there is no navigation and the socket service is
            // not started.
            if (getIntent().getAction().equalsIgnoreCase(UsbManager.ACTION_USB_DEVICE_ATTACHED) || getIntent().getAction().equalsIgnoreCase(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)) {
                finish();
                return;
            }
        }

        // The view must be set before the presenter is asked to navigate, because navigation calls
        // getView().
        createViewModel().setView(this);
        createViewModel().checkLoginState();
        createViewModel().navigateAfterDelay();

        SocketService.startOrConnect(getApplicationContext());
    }
}
