/*
 * Dagger factory that adapts NotifyFrontDeskModule to a Provider of NotifyFrontDeskViewModel. get
 * asks each dependency provider at call time and hands the results to the static providePresenter,
 * which delegates to the module.
 */
package com.syvivia.ui.notifyFrontDesk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.DataManager;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

public final class NotifyFrontDeskModule_ProvidePresenterFactory implements Factory<NotifyFrontDeskViewModel> {

    private final NotifyFrontDeskModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public NotifyFrontDeskModule_ProvidePresenterFactory(NotifyFrontDeskModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public NotifyFrontDeskViewModel get() {
        // Because the providers are asked again and the module builds a new object, every get
        // returns a fresh view model.
        return providePresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }
  public static NotifyFrontDeskViewModel providePresenter(NotifyFrontDeskModule module , DataManager mDataManager,
      SchedulerProvider provider, ApiHelper2 mApiHelper) {
    // Preconditions.checkNotNull throws NullPointerException if the module method returns null, so
    // a provided view model is never null.
    return Preconditions.checkNotNull(module.providePresenter(mDataManager, provider, mApiHelper));
  }
}
