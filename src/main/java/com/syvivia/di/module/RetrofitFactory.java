package com.syvivia.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.d0_2;

import retrofit2.u_2;

/**
 * Supplies Retrofit. On each get() the Gson provider is resolved before the client provider. The
 * base URL is fixed in AppModule.
 */
public final class RetrofitFactory implements d9.c_2<u_2> {
    private final AppModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<d0_2> okHttpProvider;

    public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider,
                           Provider<d0_2> okHttpProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public u_2 get() {
        return proxyProvideRetrofit(module, gsonProvider.get(), okHttpProvider.get());
    }

    public static RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider,
                                         Provider<d0_2> okHttpProvider) {
        return new RetrofitFactory(module, gsonProvider, okHttpProvider);
    }

    /**
     * Nothing is cached here. Repeated calls run provideRetrofit again with the given Gson and
     * client.
     */
    public static u_2 proxyProvideRetrofit(AppModule instance, Gson gson, d0_2 okHttpClient) {
        return d9.f_2.e(instance.provideRetrofit(gson, okHttpClient));
    }
}
