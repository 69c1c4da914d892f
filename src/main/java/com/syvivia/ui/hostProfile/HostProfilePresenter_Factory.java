/*
 * Dagger factory for the presenter. get() resolves one dependency from each provider on every call
 * and hands them to create(), which calls HostProfileModule.providePresenter. Since that method
 * constructs a new presenter, each get() yields a fresh instance. checkNotNull turns a null from
 * the module method into an exception.
 */
package com.syvivia.ui.hostProfile;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public final class HostProfilePresenter_Factory implements Factory<HostProfilePresenter> {

    private final HostProfileModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public HostProfilePresenter_Factory(HostProfileModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public HostProfilePresenter get() {
        return create(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }
    /**
     * Lets a caller that already holds the dependencies build the presenter without providers.
     */
    public static HostProfilePresenter create(HostProfileModule instance, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 networkHelper) {
        return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider, networkHelper));
    }
}
