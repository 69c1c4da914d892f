package com.syvivia.di.module;

import api.ApiHelper;

import javax.inject.Provider;

import retrofit2.u_2;

/**
 * Supplies ApiHelper from provideApiService. It asks the Retrofit provider for its dependency only
 * when get() runs.
 */
public final class ApiServiceFactory implements d9.c_2<ApiHelper> {
    private final AppModule module;

    private final Provider<u_2> retrofitProvider;

    public ApiServiceFactory(AppModule module, Provider<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiHelper get() {
        return proxyProvideApiService(module, retrofitProvider.get());
    }

    public static ApiServiceFactory create(AppModule module, Provider<u_2> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Static entry that calls the module without a factory instance. Nothing here caches the
     * result.
     */
    public static ApiHelper proxyProvideApiService(AppModule instance, u_2 retrofit) {
        return d9.f_2.e(instance.provideApiService(retrofit));
    }
}
