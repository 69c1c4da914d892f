/*
 * Loads NDA settings through DataManager on the io scheduler and delivers them to NdaView on the
 * ui scheduler. It keeps them in the public settings field that NDAActivity.submit reads, and
 * onSubmit forwards to the view's submit.
 */
package com.syvivia.ui.nda;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.NDASettings;

import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

import app.base.BaseViewModel;
import io.reactivex.disposables.Disposable;

public class NdaViewModel extends BaseViewModel<NdaView> {

    /**
     * Written only by onSettingsLoaded, just before showSettings runs.
     */
    public NDASettings settings;

    NdaViewModel(DataManager mDataManager, SchedulerProvider mSchedulerProvider, ApiHelper2 mApiHelper) {
        super(mDataManager, mSchedulerProvider, mApiHelper);
    }

    /**
     * settings stays null until onSettingsLoaded runs, and NDAActivity.submit then skips the agree
     * check. An error is printed and takes the loading dialog down.
     */
    void loadSettings(){
        // The subscription joins the inherited disposable container. doOnSubscribe shows loading
        // as the request starts, and observeOn ui lets both result handlers touch the view.
        getDisposable().add(getDataManager().getNdaSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(disposable -> onRequestStarted(disposable))
                .subscribe(ndaSettings -> onSettingsLoaded(ndaSettings), this::onSettingsFailed)
        );
    }

    public void onSubmit(){
        getView().submit();
    }

    private void onRequestStarted(Disposable disposable) throws Exception{
        getView().showLoading();
    }

    private void onSettingsFailed(Throwable throwable) {
        throwable.printStackTrace();
        getView().hideLoading();
    }

    private void onSettingsLoaded(NDASettings ndaSettings) throws Exception{
        this.settings = ndaSettings;
        getView().showSettings(ndaSettings);
    }

}
