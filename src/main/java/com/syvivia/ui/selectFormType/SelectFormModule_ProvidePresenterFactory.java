/*
 * Produces select-form presenters for the graph. On every get call it fetches the three
 * dependencies from their providers and hands them to the module's provides method. The static
 * providePresenter wraps that call in a null check, so a module that returns null fails right
 * there with an exception.
 */
package com.syvivia.ui.selectFormType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

public final class SelectFormModule_ProvidePresenterFactory implements Factory<SelectFormPresenter> {

    private final SelectFormModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public SelectFormModule_ProvidePresenterFactory(SelectFormModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public SelectFormPresenter get() {
        // Dependencies are fetched here at call time, not when the factory is built.
        return providePresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    public static SelectFormPresenter providePresenter(SelectFormModule module,
                                                       DataManager dataManager,
                                                       SchedulerProvider schedulerProvider,
                                                       ApiHelper2 apiHelper) {
        return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
