package com.syvivia;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SyviVia_MembersInjector implements MembersInjector<SyviVia> {

    public static void injectDataManager(SyviVia instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectAndroidInjector(SyviVia instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
