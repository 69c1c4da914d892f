/*
 * Builds the ApiHelper2 binding for Dagger. get() pulls the current ApiHelper from its provider
 * and hands it to AppModule.provideApiHelper, which wraps it. The static proxy throws
 * NullPointerException on a null result, and the factory keeps no instance of its own, so each
 * get() asks the module again.
 */
package com.syvivia.di.module;

import app.network.ApiHelper;
import com.syvivia.data.remote.ApiHelper2;

import javax.inject.Provider;

public final class ApiHelperFactory implements dagger.internal.Factory<ApiHelper2> {
    private final AppModule module;

    private final Provider<ApiHelper> apiServiceProvider;

    public ApiHelperFactory(AppModule module, Provider<ApiHelper> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiHelper2 get() {
        return proxyProvideApiHelper(module, apiServiceProvider.get());
    }

    public static ApiHelperFactory create(AppModule module, Provider<ApiHelper> apiServiceProvider) {
        return new ApiHelperFactory(module, apiServiceProvider);
    }

    public static ApiHelper2 proxyProvideApiHelper(AppModule instance, ApiHelper apiHelper) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideApiHelper(apiHelper));
    }
}
