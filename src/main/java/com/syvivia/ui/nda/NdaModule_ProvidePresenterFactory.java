/*
 * Dagger factory that adapts NdaModule to a Provider of NdaViewModel. get asks each dependency
 * provider at call time and passes the results to the static providePresenter, which delegates to
 * the module.
 */
package com.syvivia.ui.nda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.DataManager;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

public final class NdaModule_ProvidePresenterFactory implements Factory<NdaViewModel> {

    private final NdaModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public NdaModule_ProvidePresenterFactory(NdaModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public NdaViewModel get() {
        // Each get asks the providers again and the module creates a new instance, so callers
        // never share a view model through this factory.
        return providePresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

  public static NdaViewModel providePresenter(NdaModule module , DataManager mDataManager,
      SchedulerProvider provider, ApiHelper2 mApiHelper) {
    // checkNotNull throws NullPointerException if the module method returns null, so get never
    // hands out null.
    return Preconditions.checkNotNull(module.providePresenter(mDataManager, provider, mApiHelper));
  }
}
