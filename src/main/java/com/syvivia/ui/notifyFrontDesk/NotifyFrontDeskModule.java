/*
 * Dagger module whose unscoped provider method builds a new NotifyFrontDeskViewModel from
 * DataManager, SchedulerProvider and ApiHelper2 each time it is asked.
 */
package com.syvivia.ui.notifyFrontDesk;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.DataManager;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

@Module
public class NotifyFrontDeskModule {

    @Provides
    NotifyFrontDeskViewModel providePresenter(DataManager mDataManager,
                                   SchedulerProvider provider,
                                   ApiHelper2 mApiHelper){
        return new NotifyFrontDeskViewModel(mDataManager, provider, mApiHelper);
    }
}
