/*
 * Supplies WelcomePresenter to the injection graph, building a new one from the data manager,
 * scheduler provider and API helper passed in.
 */
package com.syvivia.ui.welcomeScreen;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@Module
public class WelcomeModule {
    @Provides
    WelcomePresenter providePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHepler) {
        return new WelcomePresenter(dataManager, schedulerProvider, apiHepler);
    }
}
