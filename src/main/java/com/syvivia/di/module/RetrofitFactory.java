/*
 * Builds Retrofit for Dagger. get() pulls Gson and then the OkHttpClient from their providers and
 * passes both to AppModule.provideRetrofit, which sets the base URL, the client, the RxJava2 call
 * adapter and the converters. The factory holds no built instance, so each get() creates a new
 * Retrofit. The static proxy throws NullPointerException if the module returns null.
 */
package com.syvivia.di.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final AppModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpProvider;

    public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider,
                           Provider<OkHttpClient> okHttpProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(module, gsonProvider.get(), okHttpProvider.get());
    }

    public static RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider,
                                         Provider<OkHttpClient> okHttpProvider) {
        return new RetrofitFactory(module, gsonProvider, okHttpProvider);
    }

    public static Retrofit proxyProvideRetrofit(AppModule instance, Gson gson, OkHttpClient okHttpClient) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient));
    }
}
