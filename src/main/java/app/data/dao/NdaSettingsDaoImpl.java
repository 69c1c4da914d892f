/*
 * Stores and reads NDASettings rows in the nda_settings table through Room. The constructor
 * prepares the upsert adapter and a shared delete-all statement once. insert and clearAll run
 * these inside a transaction that commits only when the statement completes. getSettings copies
 * the first row of a full-table query into a new NDASettings and returns null when the table is
 * empty.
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

import com.syvivia.data.model.db.NDASettings;

import java.util.Collections;
import java.util.List;

public final class NdaSettingsDaoImpl implements NdaSettingsDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by insert; positions 1 to 6 in bind follow the column order in
   * createQuery.
   */
  private final EntityInsertionAdapter<NDASettings> __insertionAdapterOfNDASettings;

  /**
   * Shared compiled DELETE with no WHERE clause, used by clearAll and released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public NdaSettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNDASettings = new EntityInsertionAdapter<NDASettings>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a pkId of 0 as NULL so SQLite can assign the key; a non-zero pkId
        // replaces the row holding that key, so inserting settings with pkId 3 twice still leaves
        // one row for key 3.
        return "INSERT OR REPLACE INTO `nda_settings` (`pk_id`,`form_ids`,`is_allow_vistior_to_decline_signin`,`is_nda_signin_applicable`,`location_nda_settings_id`,`nda_setting`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NDASettings value) {
        // Every field but pkId is a nullable string, including flag-like columns such as
        // is_nda_signin_applicable, which are stored exactly as the getters return them.
        statement.bindLong(1, value.getPkId());
        if (value.getFormIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFormIds());
        }
        if (value.getIsAllowVistiorToDeclineSignin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIsAllowVistiorToDeclineSignin());
        }
        if (value.getIsNdaSigninApplicable() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIsNdaSigninApplicable());
        }
        if (value.getLocationNdaSettingsId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLocationNdaSettingsId());
        }
        if (value.getNdaSetting() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNdaSetting());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<NDASettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `nda_settings` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NDASettings value) {
        statement.bindLong(1, value.getPkId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nda_settings";
        return _query;
      }
    };
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes all rows; an exception skips setTransactionSuccessful so endTransaction rolls the
      // delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void insert(final NDASettings ndaSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replace semantics mean a conflicting key overwrites the stored row instead of failing the
      // insert.
      __insertionAdapterOfNDASettings.insert(ndaSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NDASettings getSettings() {
    // No WHERE or ORDER BY: with more than one row, which row comes first is up to SQLite, and
    // only that one is returned.
    final String _sql = "SELECT * FROM nda_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfFormIds = CursorUtil.getColumnIndexOrThrow(_cursor, "form_ids");
      final int _cursorIndexOfIsAllowVistiorToDeclineSignin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_vistior_to_decline_signin");
      final int _cursorIndexOfIsNdaSigninApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nda_signin_applicable");
      final int _cursorIndexOfLocationNdaSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_nda_settings_id");
      final int _cursorIndexOfNdaSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "nda_setting");
      final NDASettings _result;
      // An empty table yields null, so callers have to handle settings being absent.
      if (_cursor.moveToFirst()) {
        _result = new NDASettings();
        _result.setPkId(_cursor.getInt(_cursorIndexOfPkId));
        if (_cursor.isNull(_cursorIndexOfFormIds)) {
          _result.setFormIds(null);
        } else {
          _result.setFormIds(_cursor.getString(_cursorIndexOfFormIds));
        }
        if (_cursor.isNull(_cursorIndexOfIsAllowVistiorToDeclineSignin)) {
          _result.setIsAllowVistiorToDeclineSignin(null);
        } else {
          _result.setIsAllowVistiorToDeclineSignin(_cursor.getString(_cursorIndexOfIsAllowVistiorToDeclineSignin));
        }
        if (_cursor.isNull(_cursorIndexOfIsNdaSigninApplicable)) {
          _result.setIsNdaSigninApplicable(null);
        } else {
          _result.setIsNdaSigninApplicable(_cursor.getString(_cursorIndexOfIsNdaSigninApplicable));
        }
        if (_cursor.isNull(_cursorIndexOfLocationNdaSettingsId)) {
          _result.setLocationNdaSettingsId(null);
        } else {
          _result.setLocationNdaSettingsId(_cursor.getString(_cursorIndexOfLocationNdaSettingsId));
        }
        if (_cursor.isNull(_cursorIndexOfNdaSetting)) {
          _result.setNdaSetting(null);
        } else {
          _result.setNdaSetting(_cursor.getString(_cursorIndexOfNdaSetting));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled query on both success and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
