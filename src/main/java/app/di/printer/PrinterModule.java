/*
 * Plain constructors behind the printer factories: each method builds a new object from its
 * arguments, and the hub method takes the two printers the others produce. The methods are
 * package-private, so only code in app.di.printer can call them.
 */
package app.di.printer;

import android.content.Context;

import app.print.PrinterHub;

import com.drasafen.print.brother.BrotherPrinter;
import com.drasafen.print.epson.EpsonPrinter;

/**
 * Provides the two printers and the hub that holds them, one of each for the application.
 */
public final class PrinterModule {

    BrotherPrinter provideBrotherPrinter(Context context) {
        return new BrotherPrinter(context);
    }

    EpsonPrinter provideEpsonPrinter(Context context) {
        return new EpsonPrinter(context);
    }

    PrinterHub providePrinterHub(BrotherPrinter brotherPrinter, EpsonPrinter epsonPrinter) {
        return new PrinterHub(brotherPrinter, epsonPrinter);
    }
}
