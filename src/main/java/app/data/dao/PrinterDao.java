/*
 * Declares lookup of one PrinterModel by location printer id and bulk insert.
 */
package app.data.dao;

import com.syvivia.data.model.db.PrinterModel;

import java.util.List;

public interface PrinterDao {
    PrinterModel findByLocationPrinterId(String location_printer_id);


    void insertAll(List<PrinterModel> printerModels);
}
