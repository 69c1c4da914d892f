/*
 * Opens the AppDatabase for Dagger by reading the database file name and then the Context from
 * their providers and passing both to AppModule.provideDatabase. The name provider must supply the
 * dbName-qualified String. This class holds no database, so each get() runs Room's builder again.
 * A null from the module throws NullPointerException.
 */
package com.syvivia.di.module;

import android.content.Context;

import com.syvivia.data.local.db.AppDatabase;

import javax.inject.Provider;

public final class DatabaseFactory implements dagger.internal.Factory<AppDatabase> {
    private final AppModule module;

    private final Provider<String> nameProvider;

    private final Provider<Context> contextProvider;

    public DatabaseFactory(AppModule module, Provider<String> nameProvider,
                           Provider<Context> contextProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        return proxyProvideDatabase(module, nameProvider.get(), contextProvider.get());
    }

    public static DatabaseFactory create(AppModule module, Provider<String> nameProvider,
                                         Provider<Context> contextProvider) {
        return new DatabaseFactory(module, nameProvider, contextProvider);
    }

    public static AppDatabase proxyProvideDatabase(AppModule instance, String dbName,
                                                   Context context) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDatabase(dbName, context));
    }
}
