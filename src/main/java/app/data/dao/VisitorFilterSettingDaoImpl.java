/*
 * Keeps visitor_filter_setting as a replaceable list of settings: insertAll adds or overwrites
 * rows in one transaction, getAll reads every row into a VisitorFilterSetting, and deleteAll
 * empties the table. The insert adapter and the delete statement are built once in the constructor
 * and reused by each call. Every method runs on the caller's thread against the RoomDatabase
 * passed in.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivia.data.model.db.VisitorFilterSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitorFilterSettingDaoImpl implements VisitorFilterSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VisitorFilterSetting> __insertionAdapterOfVisitorFilterSetting;

  // Compiled DELETE of the whole table; deleteAll acquires it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VisitorFilterSettingDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitorFilterSetting = new EntityInsertionAdapter<VisitorFilterSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // pk_id is the first value here, so positions are 1 for pk_id and 2 to 4 for the strings;
        // nullif writes a pk_id of 0 as NULL, and OR REPLACE overwrites a row that clashes on a
        // unique key.
        return "INSERT OR REPLACE INTO `visitor_filter_setting` (`pk_id`,`master_filter_type_id`,`title`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VisitorFilterSetting entity) {
        statement.bindLong(1, entity.getPkId());
        // Absent strings are bound as SQL NULL so every position stays filled.
        if (entity.getMasterFilterTypeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMasterFilterTypeId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    // The deletion adapter is built but never kept or used.
    new EntityDeletionOrUpdateAdapter<VisitorFilterSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `visitor_filter_setting` WHERE `pk_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VisitorFilterSetting entity) {
        statement.bindLong(1, entity.getPkId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM visitor_filter_setting";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If the delete throws, endTransaction runs without setTransactionSuccessful and rolls it
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the statement can be handed out
      // again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<VisitorFilterSetting> settings) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the list: a failure on any setting rolls back those already written,
    // and an empty list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVisitorFilterSetting.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VisitorFilterSetting> getAll() {
    // No ORDER BY, so the list order is whatever SQLite returns and must not be relied on.
    final String _sql = "SELECT * FROM visitor_filter_setting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, and a missing one throws instead of reading the wrong column.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfMasterFilterTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_filter_type_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // An empty table gives an empty list, never null.
      final List<VisitorFilterSetting> _result = new ArrayList<VisitorFilterSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VisitorFilterSetting _item;
        _item = new VisitorFilterSetting();
        final int _tmpPkId;
        // pk_id is read with getInt; each text column maps SQL NULL to Java null.
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _item.setPkId(_tmpPkId);
        final String _tmpMasterFilterTypeId;
        if (_cursor.isNull(_cursorIndexOfMasterFilterTypeId)) {
          _tmpMasterFilterTypeId = null;
        } else {
          _tmpMasterFilterTypeId = _cursor.getString(_cursorIndexOfMasterFilterTypeId);
        }
        _item.setMasterFilterTypeId(_tmpMasterFilterTypeId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released on every path, including an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a String or int.
    return Collections.emptyList();
  }
}
