/*
 * Dagger module that builds the notification screen's presenter from the data manager, scheduler
 * provider and ApiHelper2. The method carries no scope, so each provision makes a new instance.
 */
package com.syvivia.ui.notifyViewMsg;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@Module
public class NotifyViewMsgModule {

    @Provides
    NotifyViewMsgPresenter providePresenter(DataManager dataManager, SchedulerProvider provider, ApiHelper2 apiHelper2) {
        return new NotifyViewMsgPresenter(dataManager, provider, apiHelper2);
    }

}
