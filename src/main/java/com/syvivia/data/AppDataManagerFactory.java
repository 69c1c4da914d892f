/*
 * A Dagger factory that builds AppDataManager from five providers. get() asks every provider for a
 * value and builds a new instance on each call, so any single-instance reuse must come from
 * whatever holds this factory. create and newInstance are static shortcuts for building the
 * factory or the manager directly.
 */
package com.syvivia.data;

import android.content.Context;

import com.google.gson.Gson;
import com.syvivia.data.local.db.VisitorLocalDataSource;
import com.syvivia.data.local.prefs.AppPreferences;

import dagger.internal.Factory;

import app.network.ApiHelper;

import javax.inject.Provider;

public final class AppDataManagerFactory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<VisitorLocalDataSource> dbHelperProvider;

  private final Provider<AppPreferences> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<Gson> gsonProvider;

  public AppDataManagerFactory(Provider<Context> contextProvider,
      Provider<VisitorLocalDataSource> dbHelperProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppDataManager get() {
    // The providers are read in constructor parameter order: context, database, preferences, API,
    // Gson.
    return newInstance(contextProvider.get(), dbHelperProvider.get(),
        preferencesHelperProvider.get(), apiHelperProvider.get(), gsonProvider.get());
  }

  public static AppDataManagerFactory create(Provider<Context> contextProvider,
      Provider<VisitorLocalDataSource> dbHelperProvider,
      Provider<AppPreferences> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<Gson> gsonProvider) {
    return new AppDataManagerFactory(contextProvider, dbHelperProvider, preferencesHelperProvider,
        apiHelperProvider, gsonProvider);
  }

  /**
   * It is in the same package as AppDataManager, so it can call that class's package-private
   * constructor.
   */
  public static AppDataManager newInstance(Context context, VisitorLocalDataSource dbHelper,
      AppPreferences preferencesHelper, ApiHelper apiHelper, Gson gson) {
    return new AppDataManager(context, dbHelper, preferencesHelper, apiHelper, gson);
  }
}
