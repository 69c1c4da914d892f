/*
 * Shows the link code and instructions from its intent, then waits for a LinkDeviceEvent on the
 * event bus. The event hands the result to the presenter's linkDevice, which stores the linked
 * data and publishes the visitor form details. This activity observes those details, starts or
 * connects the socket service, and has the presenter build and insert searchables. After the
 * insert the presenter calls back openLocationManager or openVisitorListing. onCreate must call
 * setView before anything triggers a navigation callback.
 */
package com.syvivia.ui.linkDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import com.syvivia.R;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.services.SocketService;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import app.databinding.LinkDeviceBinding;

import app.events.LinkDeviceEvent;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkDeviceActivity extends BaseActivity<LinkDeviceBinding, LinkDevicePresenter>
        implements LinkDeviceNavigator {

    @Inject
    LinkDevicePresenter presenter;

    private LinkDeviceBinding binding;

    /**
     * The two extras are read back by key in onRetry. A missing "INSTRUCTIONS" extra makes onRetry
     * throw, because it wraps the value in Objects.requireNonNull.
     */
    public static Intent createIntent(Context context, String code, String instruction) {
        Intent starter = new Intent(context, LinkDeviceActivity.class);
        starter.putExtra("LINK_CODE", code);
        starter.putExtra("INSTRUCTIONS", instruction);
        return starter;
    }

    /**
     * Runs on each visitorForms emission. The local presenter is the injected field, because
     * createViewModel returns that field.
     */
    private void loadSearchables(List<VisitorFormDetail> visitorFormDetails) {
        SocketService.startOrConnect(getApplicationContext());
        LinkDevicePresenter presenter = createViewModel();
        presenter.submitSearchables(presenter.buildSearchables(visitorFormDetails));
    }

    private void observeVisitorForms() {
        // Binding the observer to this activity's lifecycle means emissions reach loadSearchables
        // only while the activity is active.
        createViewModel().getVisitorForms().observe(this, this::loadSearchables);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_link_device;
    }

    @Override
    public LinkDevicePresenter createViewModel() {
        return presenter;
    }


    @Override
    public void openLocationManager() {
        startActivityClearTask(LocationManagerActivity.createIntent(this));
    }

    /**
     * hide unwanted views
     */
    public void hideViews() {
        setupBackToolbar();
        getToolbarLogoImage().setVisibility(View.GONE);
        getToolbarSettingsImage().setVisibility(View.GONE);
    }

    /**
     * Receives the link result from the event bus and
     * triggers linkDevice method in LinkDevicePresenter
     * @param eventLinkDevice holds the link result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLinkDevice(LinkDeviceEvent eventLinkDevice) {
        // ThreadMode.MAIN delivers the event on the main thread, so linkDevice builds its chain
        // there. The chain itself then subscribes on the io scheduler.
        createViewModel().linkDevice(eventLinkDevice.linkDeviceResult);
    }

    @Override
    public void openVisitorListing() {
        startActivityClearTask(VisitorListingActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        presenter.setView(this);
        hideViews();
        // onRetry only refills the two text views from the intent, so it is safe to call again on
        // retry.
        onRetry();
        observeVisitorForms();
    }

    @Override
    public void onRetry() {
        binding.textViewCode.setText(getIntent().getStringExtra("LINK_CODE"));
        // Replaces each literal two-character backslash-n in the instructions with the platform
        // line separator, so "Step 1\nStep 2" sent as escaped text shows on two lines.
        binding.textViewInstructions.setText(Objects.requireNonNull(getIntent().getStringExtra("INSTRUCTIONS")).replace("\\n", System.getProperty("line.separator")));
    }
}
