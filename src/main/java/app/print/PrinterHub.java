/*
 * A Singleton with an injected constructor that takes a BrotherPrinter and an EpsonPrinter and
 * keeps neither.
 */
package app.print;

import com.drasafen.print.brother.BrotherPrinter;
import com.drasafen.print.epson.EpsonPrinter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PrinterHub {

    @Inject
    public PrinterHub(
            BrotherPrinter brotherPrinter,
            EpsonPrinter epsonPrinter
    ) {
    }

}
