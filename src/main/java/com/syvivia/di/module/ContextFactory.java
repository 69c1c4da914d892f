/*
 * Supplies Context for Dagger by taking the Application from its provider and passing it through
 * AppModule.provideContext, which returns that same object. The static proxy throws
 * NullPointerException on a null result, and nothing is cached here, so each get() repeats the
 * call.
 */
package com.syvivia.di.module;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return proxyProvideContext(module, applicationProvider.get());
    }

    public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context proxyProvideContext(AppModule instance, Application application) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideContext(application));
    }
}
