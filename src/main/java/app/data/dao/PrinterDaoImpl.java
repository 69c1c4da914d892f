/*
 * Persists PrinterModel rows in the printer table and reads one back by location_printer_id.
 * insertAll upserts a whole list in one transaction through the adapter built in the constructor.
 * findByLocationPrinterId binds the id into a pooled query, copies the first matching row into a
 * new PrinterModel, and returns null when nothing matches.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivia.data.model.db.PrinterModel;

import java.util.Collections;
import java.util.List;

public final class PrinterDaoImpl implements PrinterDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter for insertAll; unlike the other tables here it has no nullif, because every
   * value, the id included, is supplied by the caller.
   */
  private final EntityInsertionAdapter<PrinterModel> __insertionAdapterOfPrinterModel;

  public PrinterDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinterModel = new EntityInsertionAdapter<PrinterModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes a row that conflicts on a unique key before inserting, so if a
        // list holds two printers whose values conflict on such a key, the later element's values
        // are the ones kept.
        return "INSERT OR REPLACE INTO `printer` (`location_printer_id`,`printer_name`,`mac_address`,`ip_address`,`port_number`,`printer_brand_name`,`printer_model_name`,`printer_model_code`,`printer_type`,`print_count`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PrinterModel value) {
        // Absent strings are bound as NULL; a row stored with a NULL location_printer_id can never
        // be found by findByLocationPrinterId, since = NULL matches nothing.
        if (value.getLocationPrinterId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLocationPrinterId());
        }
        if (value.getPrinterName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPrinterName());
        }
        if (value.getMacAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMacAddress());
        }
        if (value.getIpAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIpAddress());
        }
        if (value.getPortNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPortNumber());
        }
        if (value.getPrinterBrandName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPrinterBrandName());
        }
        if (value.getPrinterModelName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPrinterModelName());
        }
        // printer_model_code is the only non-string column: bound with bindLong and read back with
        // getInt, with no null check on either side.
        statement.bindLong(8, value.getPrinterModelCode());
        if (value.getPrinterType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPrinterType());
        }
        if (value.getPrintCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPrintCount());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<PrinterModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `printer` WHERE `location_printer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PrinterModel value) {
        if (value.getLocationPrinterId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLocationPrinterId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM printer";
        return _query;
      }
    };
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PrinterModel findByLocationPrinterId(final String location_printer_id) {
    // Only the first row of the result is read, because the code calls moveToFirst and never
    // iterates.
    final String _sql = "SELECT * FROM printer WHERE location_printer_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, matches no row, and the method returns null.
    if (location_printer_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location_printer_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name, so any column order from SELECT * works; a renamed or
      // missing column throws here.
      final int _cursorIndexOfLocationPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_printer_id");
      final int _cursorIndexOfPrinterName = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_name");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "port_number");
      final int _cursorIndexOfPrinterBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_brand_name");
      final int _cursorIndexOfPrinterModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_model_name");
      final int _cursorIndexOfPrinterModelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_model_code");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_type");
      final int _cursorIndexOfPrintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "print_count");
      final PrinterModel _result;
      if (_cursor.moveToFirst()) {
        _result = new PrinterModel();
        if (_cursor.isNull(_cursorIndexOfLocationPrinterId)) {
          _result.setLocationPrinterId(null);
        } else {
          _result.setLocationPrinterId(_cursor.getString(_cursorIndexOfLocationPrinterId));
        }
        if (_cursor.isNull(_cursorIndexOfPrinterName)) {
          _result.setPrinterName(null);
        } else {
          _result.setPrinterName(_cursor.getString(_cursorIndexOfPrinterName));
        }
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _result.setMacAddress(null);
        } else {
          _result.setMacAddress(_cursor.getString(_cursorIndexOfMacAddress));
        }
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _result.setIpAddress(null);
        } else {
          _result.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
        }
        if (_cursor.isNull(_cursorIndexOfPortNumber)) {
          _result.setPortNumber(null);
        } else {
          _result.setPortNumber(_cursor.getString(_cursorIndexOfPortNumber));
        }
        if (_cursor.isNull(_cursorIndexOfPrinterBrandName)) {
          _result.setPrinterBrandName(null);
        } else {
          _result.setPrinterBrandName(_cursor.getString(_cursorIndexOfPrinterBrandName));
        }
        if (_cursor.isNull(_cursorIndexOfPrinterModelName)) {
          _result.setPrinterModelName(null);
        } else {
          _result.setPrinterModelName(_cursor.getString(_cursorIndexOfPrinterModelName));
        }
        final int _tmpPrinterModelCode;
        // The model code is read through a primitive int without an isNull check, unlike the
        // string columns around it.
        _tmpPrinterModelCode = _cursor.getInt(_cursorIndexOfPrinterModelCode);
        _result.setPrinterModelCode(_tmpPrinterModelCode);
        if (_cursor.isNull(_cursorIndexOfPrinterType)) {
          _result.setPrinterType(null);
        } else {
          _result.setPrinterType(_cursor.getString(_cursorIndexOfPrinterType));
        }
        if (_cursor.isNull(_cursorIndexOfPrintCount)) {
          _result.setPrintCount(null);
        } else {
          _result.setPrintCount(_cursor.getString(_cursorIndexOfPrintCount));
        }
      } else {
        // No matching row gives null rather than an empty PrinterModel.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<PrinterModel> printerModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: a failure on any printer rolls back every insert of
      // the call.
      __insertionAdapterOfPrinterModel.insert(printerModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
