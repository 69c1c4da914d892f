/*
 * Handles the passcode reset. resetPasscode requests the device's link details on the io
 * scheduler, shows loading when it subscribes, and sends the reply or the error back on the ui
 * scheduler. A success stores the returned passcode and calls onRetry. A server error logs out,
 * and any other reply or failure hides loading and shows a toast.
 */
package com.syvivia.ui.passcode;

import app.base.BaseViewModel;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;
import com.syvivia.rx.SchedulerProvider;

import io.reactivex.disposables.Disposable;

/**
 * Lock screen presenter. Reset reads the device's settings from the server again and stores the
 * passcode they carry, so a passcode reset on the console reaches this device.
 */
public class PassCodePresenter extends BaseViewModel<PassCodeView> {

    PassCodePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    private void onResetStarted(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    private void onResetResponse(BaseResponse<LinkDeviceResult> response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess()) {
            // getResult and getLinkDeviceDetail are read without null checks, so a success reply
            // must carry both.
            getDataManager().setPasscode(response.getResult().getLinkDeviceDetail().getDevicePasscode());
            getView().onRetry();
        } else if (response.isServerError()) {
            getView().logout();
        } else {
            getView().showToast(response.getMessage());
        }
    }

    private void onResetError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(getErrorMessage(throwable));
    }

    void resetPasscode() {
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that calls
        // resetPasscode, before the request starts.
        getDisposable().add(getNetworkHelper().getLinkDeviceDetail(ApiUrls.linkDeviceDetailRequest())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(this::onResetStarted)
                .subscribe(this::onResetResponse, this::onResetError));
    }
}
