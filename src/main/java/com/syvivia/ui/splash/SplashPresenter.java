package com.syvivia.ui.splash;

import android.os.Handler;

import com.syvivia.data.DataManager;
import com.syvivia.jobs.SyncFormOfflineJob;

import java.util.List;

import app.base.BaseViewModel;
import api.ApiHelper2;
import scheduler.SchedulerProvider;

public class SplashPresenter extends BaseViewModel<SplashView> {

    SplashPresenter(DataManager dataManager,
                    SchedulerProvider schedulerProvider,
                    ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);
    }

    /**
     * Host and manual check-in modes open visitor listing, and link-device opens location manager.
     * Any other mode opens login.
     */
    private void navigateByLoginMode() {
        switch (getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_HOST:
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                getView().openVisitorListing();
                break;
            case LOGGED_IN_MODE_LINK_DEVICE:
                getView().openLocationManager();
                break;
            default:
                getView().openLogin();
        }
    }

    private void checkAttachedDevices() {
        h9.a_2 disposableManager = new h9.a_2();
        disposableManager.b(getDataManager().getAttachedUsbDevices()
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().io())
                .S(usbDevices -> startUsbJobIfAttached(usbDevices), throwable -> throwable.printStackTrace())
        );
    }

    /**
     * Pending syncs schedule the offline job directly. Attached USB devices are checked only when
     * nothing is pending.
     */
    private void handleAttachedDevices(List unCompletedSyncs) throws Exception {
        if (unCompletedSyncs.size() > 0) {
            SyncFormOfflineJob.scheduleFormOfflineJob();
        } else {
            checkAttachedDevices();
        }
    }

    /**
     * A failed sync lookup still falls through to the USB device check.
     */
    private void handleAttachedDevicesError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        checkAttachedDevices();
    }

    /**
     * Any attached device schedules the offline sync job. An empty list does nothing.
     */
    private static void startUsbJobIfAttached(List usbDevices) throws  Exception {
        if (usbDevices.size() > 0) {
            SyncFormOfflineJob.scheduleFormOfflineJob();
        }
    }

    /**
     * The sync lookup and USB check run independently of navigation, which does not wait for them.
     */
    void checkLoginState() {
        h9.a_2 disposableManager = new h9.a_2();
        disposableManager.b(getDataManager().getPendingSyncHistory()
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().io())
                .S(unCompletedSyncs -> handleAttachedDevices(unCompletedSyncs), throwable -> handleAttachedDevicesError(throwable))
        );
    }

    void navigateAfterDelay() {
        // Fires 1000 ms later on the thread that created the Handler, whether or not the sync
        // checks have finished.
        new Handler().postDelayed(() -> navigateByLoginMode(), 1000);
    }
}
