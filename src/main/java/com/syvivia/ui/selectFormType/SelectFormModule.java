/*
 * Supplies the select-form presenter to the dependency graph, building a new one from the data
 * manager, scheduler provider and API helper each time the binding is requested.
 */
package com.syvivia.ui.selectFormType;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

@Module
public class SelectFormModule {

    @Provides
    SelectFormPresenter providePresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   ApiHelper2 apiHelper) {
        return new SelectFormPresenter(dataManager, schedulerProvider, apiHelper);
    }
}
