/*
 * Binds the DataManager interface for Dagger. get() asks its provider for an AppDataManager and
 * hands it to AppModule.provideDataManager, which returns it unchanged as a DataManager. The
 * static create method builds the factory, while the proxy method lets other code call the module
 * directly with the same null check, which throws NullPointerException on null.
 */
package com.syvivia.di.module;

import com.syvivia.data.AppDataManager;
import com.syvivia.data.DataManager;

import javax.inject.Provider;

public final class DataManagerFactory implements dagger.internal.Factory<DataManager> {
    private final AppModule module;

    private final Provider<AppDataManager> appDataManagerProvider;

    public DataManagerFactory(AppModule module, Provider<AppDataManager> appDataManagerProvider) {
        this.module = module;
        this.appDataManagerProvider = appDataManagerProvider;
    }

    @Override
    public DataManager get() {
        return proxyProvideDataManager(module, appDataManagerProvider.get());
    }

    public static DataManagerFactory create(AppModule module,
                                            Provider<AppDataManager> appDataManagerProvider) {
        return new DataManagerFactory(module, appDataManagerProvider);
    }

    public static DataManager proxyProvideDataManager(AppModule instance,
                                                      AppDataManager appDataManager) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideDataManager(appDataManager));
    }
}
