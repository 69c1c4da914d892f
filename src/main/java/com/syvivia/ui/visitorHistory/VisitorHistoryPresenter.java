/*
 * Sends one page request for a visitor's history and leaves HistoryCallback to report the result
 * to the attached view, which must be set before loadHistory is called because getView is used at
 * once.
 */
package com.syvivia.ui.visitorHistory;

import app.base.BaseViewModel;

import com.syvivia.R;
import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import network.ApiClient;

import com.syvivia.rx.SchedulerProvider;

public class VisitorHistoryPresenter extends BaseViewModel<VisitorHistoryView> {

    VisitorHistoryPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    void loadHistory(boolean isRefresh, String visitorID, final int page) {
        // Only a first load that is not a refresh shows the loading dialog.
        if(!isRefresh && page == 0) {
            getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));
        }
        ApiClient.createService().getVisitorHistory(ApiUrls.getVisitorHistoryUrl(visitorID,String.valueOf(page)))
                .enqueue(new HistoryCallback(this,isRefresh,page));
    }
}
