/*
 * Binds the VisitorLocalDataSource interface for Dagger to RoomLocalDataSource. get() fetches that
 * implementation from its provider and passes it to AppModule.provideDbHelper, which returns the
 * same object under the interface type. No instance is stored here, so every get() asks the
 * provider again. The static proxy follows the same path without a factory object and throws
 * NullPointerException on a null result.
 */
package com.syvivia.di.module;

import com.syvivia.data.local.db.VisitorLocalDataSource;
import com.syvivia.data.local.db.RoomLocalDataSource;

import javax.inject.Provider;

public final class DbHelperFactory implements dagger.internal.Factory<VisitorLocalDataSource> {
    private final AppModule module;

    private final Provider<RoomLocalDataSource> appDbHelperProvider;

    public DbHelperFactory(AppModule module, Provider<RoomLocalDataSource> appDbHelperProvider) {
        this.module = module;
        this.appDbHelperProvider = appDbHelperProvider;
    }

    @Override
    public VisitorLocalDataSource get() {
        return proxyProvideDbHelper(module, appDbHelperProvider.get());
    }

    public static DbHelperFactory create(AppModule module,
                                         Provider<RoomLocalDataSource> appDbHelperProvider) {
        return new DbHelperFactory(module, appDbHelperProvider);
    }

    public static VisitorLocalDataSource proxyProvideDbHelper(AppModule instance,
                                                              RoomLocalDataSource appDbHelper) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDbHelper(appDbHelper));
    }
}
