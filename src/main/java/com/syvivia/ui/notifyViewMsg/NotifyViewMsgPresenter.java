/*
 * Presenter for the notification screen. sendMessageRead shows the loading dialog and sends the
 * read request through ApiClient, and MessageRequestCallback handles the reply. After a successful
 * reply, the response callback calls loadMessage, which runs the data manager's
 * deleteVisitorFormsByLocation for the same session id on the io scheduler.
 */
package com.syvivia.ui.notifyViewMsg;

import app.base.BaseViewModel;

import com.syvivia.R;
import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import network.ApiClient;

import com.syvivia.rx.SchedulerProvider;

public class NotifyViewMsgPresenter extends BaseViewModel<NotifyViewMsgView> {

    NotifyViewMsgPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 networkHelper) {
        super(dataManager, schedulerProvider, networkHelper);
    }

    /**
     * Static entry point so MessageResponseCallback can reach the private fetchMessage.
     */
    static void loadMessage(NotifyViewMsgPresenter presenter, String sessionId) {
        presenter.fetchMessage(sessionId);
    }

    private void fetchMessage(String sessionId) {
        // Adding the subscription to the base class's disposable container keeps it tracked with
        // the presenter; errors are only printed.
        getDisposable().add(getDataManager()
                .deleteVisitorFormsByLocation(sessionId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(NotifyViewMsgPresenter::onMessageFetched, Throwable::printStackTrace));
    }

    private static void onMessageFetched(Boolean status) throws Exception {

    }

    void sendMessageRead(String sessionId) {
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));
        ApiClient.createService()
                .request(ApiUrls.getNotifyViewMsgUrl(sessionId))
                .enqueue(new MessageRequestCallback(this, sessionId));
    }
}
