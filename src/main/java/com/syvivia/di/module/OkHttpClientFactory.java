package com.syvivia.di.module;

import javax.inject.Provider;

import okhttp3.d0_2;

/**
 * Supplies the HTTP client, pulling the interceptor from its provider at get() time. The 30-second
 * limits are set in AppModule.
 */
public final class OkHttpClientFactory implements d9.c_2<d0_2> {
    private final AppModule module;

    private final Provider<com.androidnetworking.interceptors.a_2> interceptorProvider;

    public OkHttpClientFactory(AppModule module, Provider<com.androidnetworking.interceptors.a_2> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public d0_2 get() {
        return proxyProvideOkHttpClient(module, interceptorProvider.get());
    }

    public static OkHttpClientFactory create(AppModule module,
                                             Provider<com.androidnetworking.interceptors.a_2> interceptorProvider) {
        return new OkHttpClientFactory(module, interceptorProvider);
    }

    /**
     * Static form of the same call. Nothing is cached, so repeated calls build the client
     * configuration again.
     */
    public static d0_2 proxyProvideOkHttpClient(AppModule instance,
                                                com.androidnetworking.interceptors.a_2 interceptorOfUs) {
        return d9.f_2.e(instance.provideOkHttpClient(interceptorOfUs));
    }
}
