/*
 * Supplies the ApiHelper binding for Dagger. get() obtains a Retrofit from its provider and passes
 * it to AppModule.provideApiService, which creates the interface implementation from it. Nothing
 * is cached here, and the static proxy throws NullPointerException if the module returns null.
 */
package com.syvivia.di.module;

import app.network.ApiHelper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiHelper> {
    private final AppModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiHelper get() {
        return proxyProvideApiService(module, retrofitProvider.get());
    }

    public static ApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static ApiHelper proxyProvideApiService(AppModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideApiService(retrofit));
    }
}
