/*
 * Supplies the HTTP logging interceptor by calling AppModule.provideHttpLoggingInterceptor on
 * every get(). It takes no providers, keeps no instance, and throws NullPointerException if the
 * module returns null. Its result is the interceptor that provideOkHttpClient adds to the client.
 */
package com.syvivia.di.module;

public final class InterceptorFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
    private final AppModule module;

    public InterceptorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public okhttp3.logging.HttpLoggingInterceptor get() {
        return proxyProvideHttpLoggingInterceptor(module);
    }

    public static InterceptorFactory create(AppModule module) {
        return new InterceptorFactory(module);
    }

    public static okhttp3.logging.HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor());
    }
}
