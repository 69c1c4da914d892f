/*
 * Supplies Gson from AppModule.provideGson with no dependencies. Each get() builds a new
 * configured instance, and a null return raises NullPointerException through the Preconditions
 * check.
 */
package com.syvivia.di.module;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return proxyProvideGson(module);
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson proxyProvideGson(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGson());
    }
}
