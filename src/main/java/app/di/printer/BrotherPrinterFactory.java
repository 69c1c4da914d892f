/*
 * Creates a BrotherPrinter on every get by passing PrinterModule a Context drawn fresh from the
 * provider; checkNotNull turns a null result into a NullPointerException. Each call yields a new
 * printer, because the module method constructs one, so keeping a single instance is up to
 * whatever caches this factory.
 */
package app.di.printer;

import android.content.Context;

import com.drasafen.print.brother.BrotherPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrotherPrinterFactory implements Factory<BrotherPrinter> {
    private final PrinterModule module;

    private final Provider<Context> contextProvider;

    private BrotherPrinterFactory(PrinterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BrotherPrinter get() {
        return Preconditions.checkNotNull(module.provideBrotherPrinter(contextProvider.get()));
    }

    public static BrotherPrinterFactory create(PrinterModule module, Provider<Context> contextProvider) {
        return new BrotherPrinterFactory(module, contextProvider);
    }
}
