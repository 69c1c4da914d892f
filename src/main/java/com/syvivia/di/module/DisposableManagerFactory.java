package com.syvivia.di.module;

import scheduler.SchedulerProvider;

public final class DisposableManagerFactory {

    /**
     * Returns the module's SchedulerProvider, a new AppSchedulerProvider on every call.
     */
    public static SchedulerProvider proxyProvideDisposableManager(AppModule instance) {
        return d9.f_2.e(instance.provideSchedulerProvider());
    }
}
