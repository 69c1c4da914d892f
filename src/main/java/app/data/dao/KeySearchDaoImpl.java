/*
 * Maps KeySearch objects to and from rows of the key_search table through Room's runtime classes.
 * The constructor builds the reusable insert adapter and the two shared delete statements once,
 * and the write methods run them against the RoomDatabase held in __db. Writes run inside a
 * transaction that commits only if the statement completes. Reads bind their arguments into a
 * pooled query, copy each cursor row into a new KeySearch, and always close the cursor and release
 * the query in a finally block.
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

import com.syvivia.data.model.db.KeySearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeySearchDaoImpl implements KeySearchDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by insertAll; the positions 1 to 6 in bind must stay in step with the
   * column list in createQuery, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<KeySearch> __insertionAdapterOfKeySearch;

  /**
   * Shared compiled DELETE with no WHERE clause, used by deleteAll; each acquire is paired with a
   * release in a finally block so later calls reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Shared DELETE filtered on session_id, used by deleteByKey; its one placeholder is bound again
   * on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySession;

  public KeySearchDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeySearch = new EntityInsertionAdapter<KeySearch>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a pk of 0 as NULL so SQLite can assign a new key, while a non-zero pk
        // replaces the row holding that key: a KeySearch with pk 0 adds a row, and one with pk 7
        // overwrites row 7.
        return "INSERT OR REPLACE INTO `key_search` (`pk`,`session_id`,`signin_flow_id`,`form_key_id`,`key_value`,`key_field_setting_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KeySearch value) {
        // The pk is bound as a number and is never null; every other column is a nullable string,
        // bound as SQL NULL when its getter returns null.
        statement.bindLong(1, value.getPk());
        if (value.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSessionId());
        }
        if (value.getSignInFlowId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSignInFlowId());
        }
        if (value.getFormKeyID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFormKeyID());
        }
        if (value.getKeyValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getKeyValue());
        }
        if (value.getKeyFieldSettingType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getKeyFieldSettingType());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<KeySearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `key_search` WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KeySearch value) {
        statement.bindLong(1, value.getPk());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM key_search";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM key_search WHERE session_id= ?";
        return _query;
      }
    };
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room guard that throws if this blocking call is made inside a suspending transaction; it
    // runs before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next deleteAll reuse this compiled statement
      // instead of compiling another.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<KeySearch> keySearchs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes through the same compiled statement inside one transaction, so a
      // failure on any element rolls back the whole batch; an empty list commits with no change.
      __insertionAdapterOfKeySearch.insert(keySearchs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KeySearch findByKeys(final String signInFlowId, final String formId, final String keyValue) {
    // COLLATE NOCASE applies to the key_value comparison only, so key_value matches ignoring ASCII
    // letter case ('ABC' finds 'abc') while signin_flow_id and form_key_id must match exactly.
    // When several rows match, ORDER BY session_id DESC LIMIT 1 keeps the one with the greatest
    // session_id; if that column holds text, values compare as strings, so '9' ranks above '10'.
    final String _sql = "SELECT * FROM key_search WHERE signin_flow_id= ? AND form_key_id=? AND key_value=? COLLATE NOCASE ORDER BY session_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and a comparison with NULL is never true, so a null
    // among the three arguments makes the method return null.
    if (signInFlowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, signInFlowId);
    }
    _argIndex = 2;
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formId);
    }
    _argIndex = 3;
    if (keyValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyValue);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any row is read, so SELECT * may return
      // columns in any order; a missing column throws here.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSignInFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfFormKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key_id");
      final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "key_value");
      final int _cursorIndexOfKeyFieldSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "key_field_setting_type");
      final KeySearch _result;
      // Only the first row is read; with no row the method returns null, not an empty KeySearch.
      if (_cursor.moveToFirst()) {
        _result = new KeySearch();
        _result.setPk(_cursor.getInt(_cursorIndexOfPk));
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _result.setSessionId(null);
        } else {
          _result.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
        }
        if (_cursor.isNull(_cursorIndexOfSignInFlowId)) {
          _result.setSignInFlowId(null);
        } else {
          _result.setSignInFlowId(_cursor.getString(_cursorIndexOfSignInFlowId));
        }
        if (_cursor.isNull(_cursorIndexOfFormKeyID)) {
          _result.setFormKeyID(null);
        } else {
          _result.setFormKeyID(_cursor.getString(_cursorIndexOfFormKeyID));
        }
        if (_cursor.isNull(_cursorIndexOfKeyValue)) {
          _result.setKeyValue(null);
        } else {
          _result.setKeyValue(_cursor.getString(_cursorIndexOfKeyValue));
        }
        if (_cursor.isNull(_cursorIndexOfKeyFieldSettingType)) {
          _result.setKeyFieldSettingType(null);
        } else {
          _result.setKeyFieldSettingType(_cursor.getString(_cursorIndexOfKeyFieldSettingType));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool, on both return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KeySearch> getKeySearches(final String sessionId, final String formKey) {
    // Returns the rows of one session whose form_key_id differs from formKey. Since != with NULL
    // is never true, rows with a NULL form_key_id are left out, and a null sessionId or null
    // formKey gives an empty list.
    final String _sql = "SELECT * FROM key_search WHERE session_id= ? AND form_key_id !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (formKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSignInFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfFormKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key_id");
      final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "key_value");
      final int _cursorIndexOfKeyFieldSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "key_field_setting_type");
      // The list is presized to the row count; an empty cursor gives an empty list, never null.
      final List<KeySearch> _result = new ArrayList<KeySearch>(_cursor.getCount());
      // The cursor starts before the first row, so each row, the first included, is converted once
      // and appended in cursor order.
      while (_cursor.moveToNext()) {
        final KeySearch _item;
        _item = new KeySearch();
        _item.setPk(_cursor.getInt(_cursorIndexOfPk));
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.setSessionId(null);
        } else {
          _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
        }
        if (_cursor.isNull(_cursorIndexOfSignInFlowId)) {
          _item.setSignInFlowId(null);
        } else {
          _item.setSignInFlowId(_cursor.getString(_cursorIndexOfSignInFlowId));
        }
        if (_cursor.isNull(_cursorIndexOfFormKeyID)) {
          _item.setFormKeyID(null);
        } else {
          _item.setFormKeyID(_cursor.getString(_cursorIndexOfFormKeyID));
        }
        if (_cursor.isNull(_cursorIndexOfKeyValue)) {
          _item.setKeyValue(null);
        } else {
          _item.setKeyValue(_cursor.getString(_cursorIndexOfKeyValue));
        }
        if (_cursor.isNull(_cursorIndexOfKeyFieldSettingType)) {
          _item.setKeyFieldSettingType(null);
        } else {
          _item.setKeyFieldSettingType(_cursor.getString(_cursorIndexOfKeyFieldSettingType));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KeySearch> getKeySearchesBy(final String sessionId) {
    // Returns every row of the session, in the order SQLite yields them since there is no ORDER
    // BY; a null sessionId matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM key_search WHERE session_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSignInFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfFormKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key_id");
      final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "key_value");
      final int _cursorIndexOfKeyFieldSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "key_field_setting_type");
      final List<KeySearch> _result = new ArrayList<KeySearch>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KeySearch _item;
        _item = new KeySearch();
        _item.setPk(_cursor.getInt(_cursorIndexOfPk));
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.setSessionId(null);
        } else {
          _item.setSessionId(_cursor.getString(_cursorIndexOfSessionId));
        }
        if (_cursor.isNull(_cursorIndexOfSignInFlowId)) {
          _item.setSignInFlowId(null);
        } else {
          _item.setSignInFlowId(_cursor.getString(_cursorIndexOfSignInFlowId));
        }
        if (_cursor.isNull(_cursorIndexOfFormKeyID)) {
          _item.setFormKeyID(null);
        } else {
          _item.setFormKeyID(_cursor.getString(_cursorIndexOfFormKeyID));
        }
        if (_cursor.isNull(_cursorIndexOfKeyValue)) {
          _item.setKeyValue(null);
        } else {
          _item.setKeyValue(_cursor.getString(_cursorIndexOfKeyValue));
        }
        if (_cursor.isNull(_cursorIndexOfKeyFieldSettingType)) {
          _item.setKeyFieldSettingType(null);
        } else {
          _item.setKeyFieldSettingType(_cursor.getString(_cursorIndexOfKeyFieldSettingType));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByKey(final String session_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySession.acquire();
    int _argIndex = 1;
    if (session_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, session_id);
    }
    __db.beginTransaction();
    try {
      // The delete commits only if it completes; an exception skips setTransactionSuccessful and
      // endTransaction rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back even when the delete fails, so the next call can reuse
      // it.
      __preparedStmtOfDeleteBySession.release(_stmt);
    }
  }
}
