/*
 * Fills the three non-private fields of a SignInOnlineSyncJob (dataRepository, apiService,
 * schedulerProvider) with values pulled from Dagger providers. injectMembers asks each provider
 * for one value per call and routes it through a matching static setter. The setters can also be
 * called directly to assign a field without a provider.
 */
package com.syvivia.jobs;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

import javax.inject.Provider;

public final class JobMembersInjector implements MembersInjector<SignInOnlineSyncJob> {
  private final Provider<DataManager> dataSrcProvider;
  private final Provider<ApiHelper2> eventHelperProvider;
  private final Provider<SchedulerProvider> settingsStoreProvider;

  public JobMembersInjector(Provider<DataManager> dataSrcProvider, Provider<ApiHelper2> eventHelperProvider, Provider<SchedulerProvider> settingsStoreProvider) {
    this.dataSrcProvider = dataSrcProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public void injectMembers(SignInOnlineSyncJob instance) {
    // Values come from each provider when injection runs, not when the injector is built, so each
    // injected job gets whatever its provider yields at that moment.
    injectDataSource(instance, dataSrcProvider.get());
    injectEventHelper(instance, eventHelperProvider.get());
    injectSettingsStore(instance, settingsStoreProvider.get());
  }

  /**
   * Static so other code can set the field without building an injector; it writes the job's field
   * directly, so the field must be reachable from this package.
   */
  public static void injectDataSource(SignInOnlineSyncJob instance, DataManager dataSrc) {
    instance.dataRepository = dataSrc;
  }

  public static void injectEventHelper(SignInOnlineSyncJob instance, ApiHelper2 eventHelper) {
    instance.apiService = eventHelper;
  }

  public static void injectSettingsStore(SignInOnlineSyncJob instance, SchedulerProvider settingsStore) {
    instance.schedulerProvider = settingsStore;
  }
}
