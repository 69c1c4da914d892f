package com.syvivia.ui.welcomeScreen;

import app.print.PrinterHub;

import dagger.MembersInjector;

/**
 * Writes the injected fields directly, so presenter and printerHub in WelcomeActivity must stay
 * non-private.
 */
public final class WelcomeActivity_MembersInjector implements
    MembersInjector<WelcomeActivity> {

    public static void injectPrinterHub(WelcomeActivity instance, PrinterHub printerHub) {
        instance.printerHub = printerHub;
    }

    public static void injectPresenter(WelcomeActivity instance, WelcomePresenter presented) {
        instance.presenter = presented;
    }
}
