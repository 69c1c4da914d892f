/*
 * Decides where the splash goes and schedules offline form sync based on sync history.
 * checkLoginState queries pending sync history on the I/O scheduler. A non-empty result schedules
 * the offline job; an empty result or an error instead queries all sync history, which schedules
 * the job if that list is non-empty. Separately, navigateAfterDelay waits one second and opens the
 * screen that matches the stored login mode, without waiting for either query.
 */
package com.syvivia.ui.splash;

import android.os.Handler;

import com.syvivia.data.DataManager;
import com.syvivia.jobs.SyncFormOfflineJob;

import java.util.List;

import app.base.BaseViewModel;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class SplashPresenter extends BaseViewModel<SplashView> {

    SplashPresenter(DataManager dataManager,
                    SchedulerProvider schedulerProvider,
                    ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);
    }

    private void navigateByLoginMode() {
        // Host and manual check-in both open the listing, and link device opens the location
        // manager. Any other mode opens login.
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
        CompositeDisposable disposableManager = new CompositeDisposable();
        disposableManager.add(getDataManager().getAllSyncHistory()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().io())
                .subscribe(usbDevices -> startUsbJobIfAttached(usbDevices), throwable -> throwable.printStackTrace())
        );
    }

    private void handleAttachedDevices(List unCompletedSyncs) throws Exception {
        // For example, three pending entries schedule the job with no second query, while zero
        // entries fall through to the all-history check.
        if (unCompletedSyncs.size() > 0) {
            SyncFormOfflineJob.scheduleFormOfflineJob();
        } else {
            checkAttachedDevices();
        }
    }

    /**
     * A failed pending query is treated the same as an empty one.
     */
    private void handleAttachedDevicesError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        checkAttachedDevices();
    }

    private static void startUsbJobIfAttached(List usbDevices) throws  Exception {
        if (usbDevices.size() > 0) {
            SyncFormOfflineJob.scheduleFormOfflineJob();
        }
    }

    void checkLoginState() {
        CompositeDisposable disposableManager = new CompositeDisposable();
        disposableManager.add(getDataManager().getPendingSyncHistory()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().io())
                .subscribe(unCompletedSyncs -> handleAttachedDevices(unCompletedSyncs), throwable -> handleAttachedDevicesError(throwable))
        );
    }

    void navigateAfterDelay() {
        // A Handler built without a looper uses the current thread's looper. Since this is called
        // from onCreate, navigation runs on the main thread 1000 ms later.
        new Handler().postDelayed(() -> navigateByLoginMode(), 1000);
    }
}
