/*
 * Dagger members injector that assigns SyviVia's two injected fields, pulling one value from each
 * provider per injectMembers call, the data manager first and then the Android injector.
 */
package com.syvivia;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SyviVia_MembersInjector implements MembersInjector<SyviVia> {

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public SyviVia_MembersInjector(Provider<DataManager> dataManagerProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(SyviVia instance) {
        injectDataManager(instance, dataManagerProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    /**
     * Static so a component can assign the field directly; it writes the package-private field,
     * which works because both classes share a package.
     */
    public static void injectDataManager(SyviVia instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectAndroidInjector(SyviVia instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
