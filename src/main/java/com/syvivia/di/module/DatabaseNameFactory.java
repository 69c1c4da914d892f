/*
 * Supplies the database file name String from AppModule.provideDatabaseName. It needs no
 * dependencies, calls the module on every get(), and throws NullPointerException if the module
 * returns null.
 */
package com.syvivia.di.module;

public final class DatabaseNameFactory implements dagger.internal.Factory<String> {
    private final AppModule module;

    public DatabaseNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return proxyProvideDatabaseName(module);
    }

    public static DatabaseNameFactory create(AppModule module) {
        return new DatabaseNameFactory(module);
    }

    public static String proxyProvideDatabaseName(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDatabaseName());
    }
}
