/*
 * Dagger factory around NotifyViewMsgModule.providePresenter. get resolves the three dependencies
 * from their providers at call time and passes them, with the module instance, to the static
 * providePresenter.
 */
package com.syvivia.ui.notifyViewMsg;

import javax.inject.Provider;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public final class NotifyViewMsgModule_ProvidePresenterFactory implements Factory<NotifyViewMsgPresenter> {

    private final NotifyViewMsgModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public NotifyViewMsgModule_ProvidePresenterFactory(NotifyViewMsgModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public NotifyViewMsgPresenter get() {
        return providePresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

  public static NotifyViewMsgPresenter providePresenter(
      NotifyViewMsgModule module,
      DataManager dataManager,
      SchedulerProvider provider,
      ApiHelper2 apiHelper) {
    return Preconditions.checkNotNull(
        module.providePresenter(dataManager, provider, apiHelper));
  }
}
