/*
 * Dagger factory that builds AppPreferencesImpl from a Context provider and a provider for the
 * preference file name. get() resolves both providers and constructs a fresh instance on every
 * call, while newInstance builds one directly from plain values.
 */
package com.syvivia.data.local.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesFactory implements dagger.internal.Factory<AppPreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public AppPreferencesFactory(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public AppPreferencesImpl get() {
    return newInstance(contextProvider.get(), nameProvider.get());
  }

  public static AppPreferencesFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    return new AppPreferencesFactory(contextProvider, nameProvider);
  }

  /**
   * The file name decides which SharedPreferences file backs the instance.
   */
  public static AppPreferencesImpl newInstance(Context context, String prefFileName) {
    return new AppPreferencesImpl(context, prefFileName);
  }
}
