/*
 * Supplies the two schedulers that presenters use: io() for subscribeOn and ui() for observeOn.
 */
package com.syvivia.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers that presenters subscribe on and observe on.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
