package com.syvivia.di.module;

/**
 * Supplies the interceptor taken by OkHttpClientFactory. Each get() runs
 * provideHttpLoggingInterceptor again and constructs a new instance.
 */
public final class InterceptorFactory implements d9.c_2<com.androidnetworking.interceptors.a_2> {
    private final AppModule module;

    public InterceptorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public com.androidnetworking.interceptors.a_2 get() {
        return proxyProvideHttpLoggingInterceptor(module);
    }

    public static InterceptorFactory create(AppModule module) {
        return new InterceptorFactory(module);
    }

    public static com.androidnetworking.interceptors.a_2 proxyProvideHttpLoggingInterceptor(AppModule instance) {
        return d9.f_2.e(instance.provideHttpLoggingInterceptor());
    }
}
