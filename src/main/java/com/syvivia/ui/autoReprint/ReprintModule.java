/*
 * Dagger module that builds a ReprintPresenter from DataManager, SchedulerProvider and ApiHelper2.
 * The binding has no scope, so each request builds a new presenter.
 */
package com.syvivia.ui.autoReprint;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class ReprintModule {

    @Provides
    ReprintPresenter providePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        return new ReprintPresenter(dataManager, schedulerProvider, apiHelper2);
    }
}
