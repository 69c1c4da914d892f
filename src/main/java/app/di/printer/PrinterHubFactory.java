/*
 * Assembles a PrinterHub on each get by pulling one printer from each provider and handing both to
 * PrinterModule. checkNotNull throws if the module returns null. Both providers are called on
 * every get, so unless they cache, each hub gets its own new pair of printers. The printers are
 * requested Brother first, then Epson, matching the order of the module method's parameters.
 */
package app.di.printer;

import app.print.PrinterHub;

import com.drasafen.print.brother.BrotherPrinter;
import com.drasafen.print.epson.EpsonPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrinterHubFactory implements Factory<PrinterHub> {
    private final PrinterModule module;

    private final Provider<BrotherPrinter> brotherPrinterProvider;

    private final Provider<EpsonPrinter> epsonPrinterProvider;

    private PrinterHubFactory(PrinterModule module, Provider<BrotherPrinter> brotherPrinterProvider,
            Provider<EpsonPrinter> epsonPrinterProvider) {
        this.module = module;
        this.brotherPrinterProvider = brotherPrinterProvider;
        this.epsonPrinterProvider = epsonPrinterProvider;
    }

    @Override
    public PrinterHub get() {
        return Preconditions.checkNotNull(module.providePrinterHub(brotherPrinterProvider.get(), epsonPrinterProvider.get()));
    }

    public static PrinterHubFactory create(PrinterModule module,
            Provider<BrotherPrinter> brotherPrinterProvider, Provider<EpsonPrinter> epsonPrinterProvider) {
        return new PrinterHubFactory(module, brotherPrinterProvider, epsonPrinterProvider);
    }
}
