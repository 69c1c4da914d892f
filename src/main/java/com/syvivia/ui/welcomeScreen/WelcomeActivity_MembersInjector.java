/*
 * Fills WelcomeActivity's presenter and printerHub fields. injectMembers takes one instance from
 * each provider per call and assigns it through static helpers that write the package-visible
 * fields directly.
 */
package com.syvivia.ui.welcomeScreen;

import app.print.PrinterHub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements
    MembersInjector<WelcomeActivity> {

    private final Provider<WelcomePresenter> presenterProvider;

    private final Provider<PrinterHub> printerHubProvider;

    public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider, Provider<PrinterHub> printerHubProvider) {
        this.presenterProvider = presenterProvider;
        this.printerHubProvider = printerHubProvider;
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectPrinterHelper(instance, printerHubProvider.get());
    }

    /**
     * The method name differs from the field it writes; it sets printerHub.
     */
    public static void injectPrinterHelper(WelcomeActivity instance, PrinterHub printerHub) {
        instance.printerHub = printerHub;
    }

    public static void injectPresenter(WelcomeActivity instance, WelcomePresenter presented) {
        instance.presenter = presented;
    }
}
