/*
 * Binds the AppPreferences interface for Dagger. get() takes an AppPreferencesImpl from its
 * provider and passes it to AppModule.providePreferencesHelper, which returns that same object
 * typed as the interface. The factory stores only the module and the provider, so each get()
 * repeats the lookup. The static proxy lets the module be called directly, with the same null
 * check that throws NullPointerException.
 */
package com.syvivia.di.module;

import com.syvivia.data.local.prefs.AppPreferences;
import com.syvivia.data.local.prefs.AppPreferencesImpl;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements dagger.internal.Factory<AppPreferences> {
    private final AppModule module;

    private final Provider<AppPreferencesImpl> prefsHelperProvider;

    public PreferencesHelperFactory(AppModule module,
                                    Provider<AppPreferencesImpl> prefsHelperProvider) {
        this.module = module;
        this.prefsHelperProvider = prefsHelperProvider;
    }

    @Override
    public AppPreferences get() {
        return proxyProvidePreferencesHelper(module, prefsHelperProvider.get());
    }

    public static PreferencesHelperFactory create(AppModule module,
                                                  Provider<AppPreferencesImpl> prefsHelperProvider) {
        return new PreferencesHelperFactory(module, prefsHelperProvider);
    }

    public static AppPreferences proxyProvidePreferencesHelper(AppModule instance,
                                                               AppPreferencesImpl appPreferencesImpl) {
        return dagger.internal.Preconditions.checkNotNull(instance.providePreferencesHelper(appPreferencesImpl));
    }
}
