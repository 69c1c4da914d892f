/*
 * Supplies the splash presenter to the dependency graph, building a new one from the data manager,
 * scheduler provider and API helper on each request.
 */
package com.syvivia.ui.splash;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

@Module
public class SplashModule {

    @Provides
    SplashPresenter providePresenter(DataManager dataManager,
                                     SchedulerProvider schedulerProvider,
                                     ApiHelper2 apiHelper) {
        return new SplashPresenter(dataManager, schedulerProvider, apiHelper);
    }
}
