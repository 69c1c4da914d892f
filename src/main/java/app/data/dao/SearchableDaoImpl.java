/*
 * Keeps Searchable rows in the searchable table. insertAll upserts a list, clearAll empties the
 * table, and findByFormKeyAndSignInFlow returns every row matching a form key, sign-in flow and
 * registration type. The constructor builds the insertion adapter and the shared delete statement
 * once. Writes run inside a transaction, and the query always closes its cursor and releases its
 * pooled statement.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivia.data.model.db.Searchable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchableDaoImpl implements SearchableDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by insertAll; its eight bind positions follow the column list in
   * createQuery.
   */
  private final EntityInsertionAdapter<Searchable> __insertionAdapterOfSearchable;

  /**
   * Shared DELETE with no WHERE clause, acquired and released around each clearAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SearchableDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchable = new EntityInsertionAdapter<Searchable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a pk of 0 as NULL so SQLite can assign a new key. The searchKey
        // column is spelled in camel case unlike the others, and any query or cursor lookup must
        // use that exact name.
        return "INSERT OR REPLACE INTO `searchable` (`pk`,`form_key_id`,`signin_flow_id`,`is_singledropdown1_multiselection2`,`display_value`,`searchKey`,`search_id`,`is_registration_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Searchable value) {
        statement.bindLong(1, value.getPk());
        if (value.getFormKeyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFormKeyId());
        }
        if (value.getSigninFlowId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSigninFlowId());
        }
        if (value.getIsSingledropdown1Multiselection2() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIsSingledropdown1Multiselection2());
        }
        if (value.getDisplayValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDisplayValue());
        }
        if (value.getSearchKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSearchKey());
        }
        if (value.getSearchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSearchId());
        }
        // getRegistrationType fills the is_registration_type column, the same column the finder
        // filters on as its third condition.
        if (value.getRegistrationType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRegistrationType());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchable";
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
      // Removes all rows; if it throws, the transaction ends without being marked successful and
      // nothing is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<Searchable> searchables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in turn within one transaction, so either the whole list is
      // stored or, on an exception, none of it.
      __insertionAdapterOfSearchable.insert(searchables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Searchable> findByFormKeyAndSignInFlow(final String form_key_id,
      final String signin_flow_id, final String is_registration_type) {
    // All three conditions are equality tests, so a null in any argument matches no row and the
    // result is an empty list.
    final String _sql = "SELECT * FROM searchable WHERE form_key_id= ? AND signin_flow_id=? AND is_registration_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (form_key_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, form_key_id);
    }
    _argIndex = 2;
    if (signin_flow_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, signin_flow_id);
    }
    _argIndex = 3;
    if (is_registration_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, is_registration_type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfFormKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key_id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfIsSingledropdown1Multiselection2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_singledropdown1_multiselection2");
      final int _cursorIndexOfDisplayValue = CursorUtil.getColumnIndexOrThrow(_cursor, "display_value");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_id");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      // Presized to the row count; rows are added in the order the cursor returns them, which has
      // no ORDER BY and so is not fixed.
      final List<Searchable> _result = new ArrayList<Searchable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Searchable _item;
        _item = new Searchable();
        _item.setPk(_cursor.getInt(_cursorIndexOfPk));
        if (_cursor.isNull(_cursorIndexOfFormKeyId)) {
          _item.setFormKeyId(null);
        } else {
          _item.setFormKeyId(_cursor.getString(_cursorIndexOfFormKeyId));
        }
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _item.setSigninFlowId(null);
        } else {
          _item.setSigninFlowId(_cursor.getString(_cursorIndexOfSigninFlowId));
        }
        if (_cursor.isNull(_cursorIndexOfIsSingledropdown1Multiselection2)) {
          _item.setIsSingledropdown1Multiselection2(null);
        } else {
          _item.setIsSingledropdown1Multiselection2(_cursor.getString(_cursorIndexOfIsSingledropdown1Multiselection2));
        }
        if (_cursor.isNull(_cursorIndexOfDisplayValue)) {
          _item.setDisplayValue(null);
        } else {
          _item.setDisplayValue(_cursor.getString(_cursorIndexOfDisplayValue));
        }
        if (_cursor.isNull(_cursorIndexOfSearchKey)) {
          _item.setSearchKey(null);
        } else {
          _item.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        }
        if (_cursor.isNull(_cursorIndexOfSearchId)) {
          _item.setSearchId(null);
        } else {
          _item.setSearchId(_cursor.getString(_cursorIndexOfSearchId));
        }
        if (_cursor.isNull(_cursorIndexOfRegistrationType)) {
          _item.setRegistrationType(null);
        } else {
          _item.setRegistrationType(_cursor.getString(_cursorIndexOfRegistrationType));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens whether the loop completes
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
