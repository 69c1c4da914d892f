/*
 * Dagger member injector for ReprintActivity. injectMembers takes one instance from each provider
 * and assigns it to the activity's presenter and printerHub fields. The static inject methods
 * write the fields and can also be called on their own.
 */
package com.syvivia.ui.autoReprint;

import app.print.PrinterHub;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields directly, so presenter and printerHub in ReprintActivity must stay
 * non-private.
 */
public final class ReprintActivity_MembersInjector implements MembersInjector<ReprintActivity> {

    private final Provider<ReprintPresenter> presenterProvider;

    private final Provider<PrinterHub> printerHubProvider;

    public ReprintActivity_MembersInjector(Provider<ReprintPresenter> presenterProvider, Provider<PrinterHub> printerHubProvider) {
        this.presenterProvider = presenterProvider;
        this.printerHubProvider = printerHubProvider;
    }

    @Override
    public void injectMembers(ReprintActivity instance) {
        // Each injectMembers call asks each provider once, the presenter provider before the
        // printerHub provider.
        injectPresenter(instance, presenterProvider.get());
        injectPrinterHelper(instance, printerHubProvider.get());
    }

    public static void injectPresenter(ReprintActivity instance, ReprintPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPrinterHelper(ReprintActivity instance, PrinterHub printerHub) {
        instance.printerHub = printerHub;
    }
}
