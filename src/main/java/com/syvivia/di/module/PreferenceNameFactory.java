/*
 * Supplies the plain String preference name from AppModule.providePreferenceName. It needs no
 * providers, calls the module each time, and throws NullPointerException through the Preconditions
 * check if the module returns null.
 */
package com.syvivia.di.module;

public final class PreferenceNameFactory implements dagger.internal.Factory<String> {
    private final AppModule module;

    public PreferenceNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return proxyProvidePreferenceName(module);
    }

    public static PreferenceNameFactory create(AppModule module) {
        return new PreferenceNameFactory(module);
    }

    public static String proxyProvidePreferenceName(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.providePreferenceName());
    }
}
