/*
 * Dagger module supplying MobilePresenter. providePresenter builds a new instance from the
 * injected dependencies each time it is called, with no scope applied.
 */
package com.syvivia.ui.mobileNo;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@Module
public class MobilePresenterModule {

    @Provides
    MobilePresenter providePresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             ApiHelper2 networkHelper) {
        return new MobilePresenter(dataManager, schedulerProvider, networkHelper);
    }
}
