/*
 * Offers one static method that returns the fresh SchedulerProvider from
 * AppModule.provideSchedulerProvider after a null check, without implementing Factory.
 */
package com.syvivia.di.module;

import com.syvivia.rx.SchedulerProvider;

import dagger.internal.Preconditions;

public final class DisposableManagerFactory {

    public static SchedulerProvider provideDisposableManager(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideSchedulerProvider());
    }
}
