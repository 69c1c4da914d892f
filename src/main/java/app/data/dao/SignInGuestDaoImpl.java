/*
 * Stores and reads signin_guest rows through a RoomDatabase on the caller's thread. The
 * constructor builds the insert and update adapters and the clear-all statement once, and the
 * methods reuse them; each write opens its own transaction, which commits only if the statement
 * finishes. The two lookups each bind one string, match it against visitor_email or
 * visitor_mobile, and map the row with the highest pk_id into a SignInGuest, or return null when
 * nothing matches.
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

import com.syvivia.data.model.db.SignInGuest;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignInGuestDaoImpl implements SignInGuestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SignInGuest> __insertionAdapterOfSignInGuest;

  // Rewrites every column of the row whose pk_id equals the entity's pk_id; used only by update.
  private final EntityDeletionOrUpdateAdapter<SignInGuest> __updateAdapterOfSignInGuest;

  // Compiled DELETE of the whole table; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SignInGuestDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSignInGuest = new EntityInsertionAdapter<SignInGuest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif writes a pk_id of 0 as NULL and any other value as given; OR REPLACE makes a row
        // that clashes on a unique key, such as the same pk_id, overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `signin_guest` (`visitor_email`,`visitor_name`,`visitor_mobile`,`pk_id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SignInGuest entity) {
        // Bind positions follow the column list of the INSERT, with absent strings bound as SQL
        // NULL.
        if (entity.getVisitorEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisitorEmail());
        }
        if (entity.getVisitorName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitorName());
        }
        if (entity.getVisitorMobile() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVisitorMobile());
        }
        statement.bindLong(4, entity.getPkId());
      }
    };
    // The deletion adapter is built but never kept or used.
    new EntityDeletionOrUpdateAdapter<SignInGuest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `signin_guest` WHERE `pk_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SignInGuest entity) {
        statement.bindLong(1, entity.getPkId());
      }
    };
    this.__updateAdapterOfSignInGuest = new EntityDeletionOrUpdateAdapter<SignInGuest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes this statement and throws on a constraint clash.
        return "UPDATE OR ABORT `signin_guest` SET `visitor_email` = ?,`visitor_name` = ?,`visitor_mobile` = ?,`pk_id` = ? WHERE `pk_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SignInGuest entity) {
        if (entity.getVisitorEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVisitorEmail());
        }
        if (entity.getVisitorName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVisitorName());
        }
        if (entity.getVisitorMobile() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVisitorMobile());
        }
        // The same pk_id fills both slots, so the row keeps its key and is found by it; a pk_id
        // that matches no row changes nothing.
        statement.bindLong(4, entity.getPkId());
        statement.bindLong(5, entity.getPkId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM signin_guest";
        return _query;
      }
    };
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    // Runs in a transaction so that, if the delete throws, endTransaction without
    // setTransactionSuccessful rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // handed out again.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public SignInGuest findGuestById(final String guestId) {
    // guestId is compared with visitor_email; among rows with that value the highest pk_id wins,
    // e.g. rows with pk_id 3 and 7 give the row with 7.
    final String _sql = "SELECT * FROM signin_guest WHERE visitor_email = ? ORDER BY pk_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and visitor_email = NULL matches no row, so a null guestId
    // returns null.
    if (guestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guestId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the SELECT * order does not matter, and a missing column
      // throws.
      final int _cursorIndexOfVisitorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_email");
      final int _cursorIndexOfVisitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_name");
      final int _cursorIndexOfVisitorMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_mobile");
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final SignInGuest _result;
      // Each text column is checked for NULL so it maps to Java null; pk_id is read with getInt.
      if (_cursor.moveToFirst()) {
        _result = new SignInGuest();
        final String _tmpVisitorEmail;
        if (_cursor.isNull(_cursorIndexOfVisitorEmail)) {
          _tmpVisitorEmail = null;
        } else {
          _tmpVisitorEmail = _cursor.getString(_cursorIndexOfVisitorEmail);
        }
        _result.setVisitorEmail(_tmpVisitorEmail);
        final String _tmpVisitorName;
        if (_cursor.isNull(_cursorIndexOfVisitorName)) {
          _tmpVisitorName = null;
        } else {
          _tmpVisitorName = _cursor.getString(_cursorIndexOfVisitorName);
        }
        _result.setVisitorName(_tmpVisitorName);
        final String _tmpVisitorMobile;
        if (_cursor.isNull(_cursorIndexOfVisitorMobile)) {
          _tmpVisitorMobile = null;
        } else {
          _tmpVisitorMobile = _cursor.getString(_cursorIndexOfVisitorMobile);
        }
        _result.setVisitorMobile(_tmpVisitorMobile);
        final int _tmpPkId;
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _result.setPkId(_tmpPkId);
      } else {
        // No matching row gives null, not an empty SignInGuest.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every path, including an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<SignInGuest> guests) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: a failure on any row rolls back those already
    // written, and an empty list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignInGuest.insert(guests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SignInGuest findGuestByToken(final String guestToken) {
    // guestToken is compared with visitor_mobile; the highest pk_id wins and null matches nothing,
    // as in findGuestById.
    final String _sql = "SELECT * FROM signin_guest WHERE visitor_mobile = ? ORDER BY pk_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guestToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guestToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVisitorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_email");
      final int _cursorIndexOfVisitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_name");
      final int _cursorIndexOfVisitorMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_mobile");
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final SignInGuest _result;
      // Row mapping repeats findGuestById, so a column change must be made in both.
      if (_cursor.moveToFirst()) {
        _result = new SignInGuest();
        final String _tmpVisitorEmail;
        if (_cursor.isNull(_cursorIndexOfVisitorEmail)) {
          _tmpVisitorEmail = null;
        } else {
          _tmpVisitorEmail = _cursor.getString(_cursorIndexOfVisitorEmail);
        }
        _result.setVisitorEmail(_tmpVisitorEmail);
        final String _tmpVisitorName;
        if (_cursor.isNull(_cursorIndexOfVisitorName)) {
          _tmpVisitorName = null;
        } else {
          _tmpVisitorName = _cursor.getString(_cursorIndexOfVisitorName);
        }
        _result.setVisitorName(_tmpVisitorName);
        final String _tmpVisitorMobile;
        if (_cursor.isNull(_cursorIndexOfVisitorMobile)) {
          _tmpVisitorMobile = null;
        } else {
          _tmpVisitorMobile = _cursor.getString(_cursorIndexOfVisitorMobile);
        }
        _result.setVisitorMobile(_tmpVisitorMobile);
        final int _tmpPkId;
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _result.setPkId(_tmpPkId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final SignInGuest guest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignInGuest.insert(guest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SignInGuest guest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an update that
      // matched no row gives the caller no sign.
      __updateAdapterOfSignInGuest.handle(guest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a String or int, which need no converter.
    return Collections.emptyList();
  }
}
