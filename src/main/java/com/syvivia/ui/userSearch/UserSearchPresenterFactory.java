/*
 * Dagger factory for the presenter: each get() pulls a data manager, scheduler provider and API
 * helper from its providers and passes them to the module's providePresenter.
 */
package com.syvivia.ui.userSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.DataManager;

public final class UserSearchPresenterFactory implements Factory<UserSearchPresenter> {

	private final UserSearchModule module;

	private final Provider<DataManager> dataManagerProvider;

	private final Provider<SchedulerProvider> schedulerProviderProvider;

	private final Provider<ApiHelper2> apiHelperProvider;

	public UserSearchPresenterFactory(UserSearchModule module, Provider<DataManager> dataManagerProvider,
			Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
		this.module = module;
		this.dataManagerProvider = dataManagerProvider;
		this.schedulerProviderProvider = schedulerProviderProvider;
		this.apiHelperProvider = apiHelperProvider;
	}

	@Override
	public UserSearchPresenter get() {
		// The providers are queried on every call, so whether instances are shared depends on
		// their scoping.
		return create(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
	}

	public static UserSearchPresenter create(UserSearchModule instance, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        // checkNotNull throws if the module returns null, so callers never receive a null
        // presenter.
        return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider, apiHelper2));
	}

}
