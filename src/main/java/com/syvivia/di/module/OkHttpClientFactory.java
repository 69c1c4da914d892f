/*
 * Builds the OkHttpClient for Dagger. get() first obtains a logging interceptor from its provider,
 * then hands it to AppModule.provideOkHttpClient, which adds it and sets the 30-second timeouts.
 * Because the interceptor is fetched inside get(), each call takes whatever the provider returns
 * at that moment. Nothing is cached here, and the static proxy throws NullPointerException if the
 * module returns null.
 */
package com.syvivia.di.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final AppModule module;

    private final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

    public OkHttpClientFactory(AppModule module, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return proxyProvideOkHttpClient(module, interceptorProvider.get());
    }

    public static OkHttpClientFactory create(AppModule module,
                                             Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider) {
        return new OkHttpClientFactory(module, interceptorProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(AppModule instance,
                                                okhttp3.logging.HttpLoggingInterceptor interceptorOfUs) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideOkHttpClient(interceptorOfUs));
    }
}
