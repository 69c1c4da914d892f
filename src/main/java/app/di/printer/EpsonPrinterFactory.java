/*
 * On every get, asks PrinterModule for an EpsonPrinter built from the provider's current Context
 * and rejects a null result with a NullPointerException. Nothing is cached, so repeated calls
 * return distinct printers, and the private constructor leaves create as the only way to get a
 * factory.
 */
package app.di.printer;

import android.content.Context;

import com.drasafen.print.epson.EpsonPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpsonPrinterFactory implements Factory<EpsonPrinter> {
    private final PrinterModule module;

    private final Provider<Context> contextProvider;

    private EpsonPrinterFactory(PrinterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EpsonPrinter get() {
        return Preconditions.checkNotNull(module.provideEpsonPrinter(contextProvider.get()));
    }

    public static EpsonPrinterFactory create(PrinterModule module, Provider<Context> contextProvider) {
        return new EpsonPrinterFactory(module, contextProvider);
    }
}
