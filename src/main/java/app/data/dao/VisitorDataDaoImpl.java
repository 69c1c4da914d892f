/*
 * Stores and reads visitor rows in the SQLite table visitor_data through Room, mapping each
 * VisitorData object to 21 columns. Writes use reusable compiled statements. Entity adapters
 * handle whole-object insert, delete and update, and shared statements change one or a few
 * columns. Each write statement is acquired, bound, executed inside a transaction on the shared
 * database, then released. Reads borrow a pooled query, open a cursor, find column positions by
 * name, copy each row into a new VisitorData, then close the cursor and return the query. Per-row
 * deletes, per-row updates and the single-row lookup all match on session_id; the list reads
 * filter on is_sign_out or is_registration_type, or take a slice by row count.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivia.data.model.db.VisitorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Methods run synchronously on the caller's thread. Each write opens and ends its own transaction,
 * so a caller that wants several writes to commit together must wrap them in an outer transaction
 * on the same database.
 */
public final class VisitorDataDaoImpl implements VisitorDataDao {
  /**
   * Database every statement is compiled against and every transaction is opened on; all adapters
   * and shared statements below are tied to this instance.
   */
  private final RoomDatabase __db;

  /**
   * Whole-object insert statement; a row that clashes with an existing one on a unique constraint
   * replaces it instead of failing.
   */
  private final EntityInsertionAdapter<VisitorData> __insertAdapterOfVisitorData;

  /**
   * Whole-object delete that uses only the object's session id to pick the row; every other field
   * of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<VisitorData> __deleteAdapterOfVisitorData;

  /**
   * Whole-object update that rewrites all 21 columns of the row whose session_id equals the
   * object's session id.
   */
  private final EntityDeletionOrUpdateAdapter<VisitorData> __updateAdapterOfVisitorData;

  /**
   * Empties visitor_data; takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets total_count and is_unread_notify on one session's row; bound by updateStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Sets is_unread_notify to 0 on one session's row; used by deleteByEmail, which removes nothing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEmail;

  /**
   * Sets is_sign_out to 1 on one session's row; used by deleteByMobile, which removes nothing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMobile;

  /**
   * Writes private notes and form sign-in data and sets is_private_notes_updated to 1, all for one
   * session's row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVisitorInfo;

  /**
   * Only builds the statement holders; no SQL is run here. Each holder compiles its query against
   * __db when it is first acquired, and later calls reuse the compiled statement.
   */
  public VisitorDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVisitorData = new EntityInsertionAdapter<VisitorData>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions used in bind below: position 1 is full_name,
        // through position 21, is_registration_type. Reordering columns without reordering the
        // binds would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `visitor_data` (`full_name`,`mobile_number`,`host_name`,`profile_photo`,`date_time`,`pre_register_date_time`,`is_bell_icon_display`,`is_unread_notify`,`total_count`,`is_sign_out`,`form_submit_signin_data`,`visitor_signin_guest_id`,`session_id`,`signin_flow_id`,`location_id`,`host_id`,`form_type_id`,`is_private_notes_applicable`,`private_notes`,`is_private_notes_updated`,`is_registration_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VisitorData value) {
        if (value.getFullName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFullName());
        }
        if (value.getMobileNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMobileNumber());
        }
        if (value.getHostName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHostName());
        }
        if (value.getProfilePhoto() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfilePhoto());
        }
        // The two timestamps are bound as long integers with no null branch, so they are always
        // written as numbers.
        statement.bindLong(5, value.getDateTime());
        statement.bindLong(6, value.getPreRegisterDateTime());
        if (value.getBellIconDisplay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBellIconDisplay());
        }
        if (value.getUnreadNotify() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUnreadNotify());
        }
        // Count and sign-out state are bound as integers with no null branch; is_sign_out is the
        // column that deleteByMobile sets to 1 and findAllByName filters on.
        statement.bindLong(9, value.getTotalCount());
        statement.bindLong(10, value.getSignOut());
        if (value.getFormSubmitSigninData() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getFormSubmitSigninData());
        }
        if (value.getVisitorSigninGuestId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getVisitorSigninGuestId());
        }
        if (value.getSessionId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSessionId());
        }
        if (value.getSigninFlowId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSigninFlowId());
        }
        if (value.getLocationId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLocationId());
        }
        // host_id at position 16 takes getLocationEmployeesHostId and form_type_id at position 17
        // takes getLocationVisitorTypeId; the read methods map these columns back to the same
        // setters.
        if (value.getLocationEmployeesHostId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLocationEmployeesHostId());
        }
        if (value.getLocationVisitorTypeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLocationVisitorTypeId());
        }
        // The three private-note fields are stored as text, not integers, even though
        // updateVisitorInfo sets is_private_notes_updated to the number 1.
        if (value.getPrivateNoteApplicable() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getPrivateNoteApplicable());
        }
        if (value.getPrivateNotes() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getPrivateNotes());
        }
        if (value.getPrivateNoteUpdated() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPrivateNoteUpdated());
        }
        if (value.getRegistrationType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getRegistrationType());
        }
      }
    };
    this.__deleteAdapterOfVisitorData = new EntityDeletionOrUpdateAdapter<VisitorData>(__db) {
      @Override
      public String createQuery() {
        // A null session id binds NULL. A comparison with NULL is never true, so no row is deleted
        // in that case.
        return "DELETE FROM `visitor_data` WHERE `session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VisitorData value) {
        // Only parameter 1 exists, so the object's session id is the sole value bound.
        if (value.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSessionId());
        }
      }
    };
    this.__updateAdapterOfVisitorData = new EntityDeletionOrUpdateAdapter<VisitorData>(__db) {
      @Override
      public String createQuery() {
        // Takes 22 parameters: 21 SET values in the same column order as the insert, then the
        // session id for the WHERE clause. OR ABORT makes a constraint violation fail the
        // statement rather than replace or skip rows.
        return "UPDATE OR ABORT `visitor_data` SET `full_name` = ?,`mobile_number` = ?,`host_name` = ?,`profile_photo` = ?,`date_time` = ?,`pre_register_date_time` = ?,`is_bell_icon_display` = ?,`is_unread_notify` = ?,`total_count` = ?,`is_sign_out` = ?,`form_submit_signin_data` = ?,`visitor_signin_guest_id` = ?,`session_id` = ?,`signin_flow_id` = ?,`location_id` = ?,`host_id` = ?,`form_type_id` = ?,`is_private_notes_applicable` = ?,`private_notes` = ?,`is_private_notes_updated` = ?,`is_registration_type` = ? WHERE `session_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VisitorData value) {
        if (value.getFullName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFullName());
        }
        if (value.getMobileNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMobileNumber());
        }
        if (value.getHostName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHostName());
        }
        if (value.getProfilePhoto() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfilePhoto());
        }
        statement.bindLong(5, value.getDateTime());
        statement.bindLong(6, value.getPreRegisterDateTime());
        if (value.getBellIconDisplay() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBellIconDisplay());
        }
        if (value.getUnreadNotify() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUnreadNotify());
        }
        statement.bindLong(9, value.getTotalCount());
        statement.bindLong(10, value.getSignOut());
        if (value.getFormSubmitSigninData() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getFormSubmitSigninData());
        }
        if (value.getVisitorSigninGuestId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getVisitorSigninGuestId());
        }
        // session_id is set to the object's own session id, which is also the WHERE value at
        // position 22, so the matched row keeps its key.
        if (value.getSessionId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSessionId());
        }
        if (value.getSigninFlowId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSigninFlowId());
        }
        if (value.getLocationId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLocationId());
        }
        if (value.getLocationEmployeesHostId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLocationEmployeesHostId());
        }
        if (value.getLocationVisitorTypeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLocationVisitorTypeId());
        }
        if (value.getPrivateNoteApplicable() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getPrivateNoteApplicable());
        }
        if (value.getPrivateNotes() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getPrivateNotes());
        }
        if (value.getPrivateNoteUpdated() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPrivateNoteUpdated());
        }
        if (value.getRegistrationType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getRegistrationType());
        }
        // Same value as position 13. A null session id binds NULL here, so the WHERE matches
        // nothing and no row changes.
        if (value.getSessionId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getSessionId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed in one statement.
        final String query = "DELETE FROM visitor_data";
        return query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is total_count, then is_unread_notify, then session_id; updateStatus
        // binds them in that order.
        final String query = "UPDATE visitor_data SET total_count=?,is_unread_notify=?  WHERE session_id = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only is_unread_notify changes; the row stays in the table.
        final String query = "UPDATE visitor_data SET is_unread_notify=0 WHERE session_id = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByMobile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the row signed out by setting is_sign_out to 1; the row stays in the table.
        final String query = "UPDATE visitor_data SET is_sign_out=1 WHERE session_id = ?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateVisitorInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // is_private_notes_updated is set to 1 by the SQL itself, so callers supply only the
        // notes, the form data and the session id.
        final String query = "UPDATE visitor_data SET private_notes=?,form_submit_signin_data=?, is_private_notes_updated=1 WHERE session_id = ?";
        return query;
      }
    };
    // Built but never stored or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM visitor_data WHERE session_id = ?";
        return query;
      }
    };
  }

  @Override
  public void insertAll(final List<VisitorData> insertionData) {
    // Fails fast if a suspending transaction is open on this thread, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfVisitorData.insert(insertionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final VisitorData insertionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The object is written with the INSERT OR REPLACE statement.
      __insertAdapterOfVisitorData.insert(insertionData);
      // Reached only if the insert did not throw; without this call endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VisitorData visitorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and executes the delete; the affected-row count it returns is
      // discarded here.
      __deleteAdapterOfVisitorData.handle(visitorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VisitorData loginData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisitorData.handle(loginData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // ends. Releasing it earlier would let another call reuse and rebind it while this call still
    // needs it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in the finally block, so the statement is
      // returned even when execution throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final String sessionId, final String is_bell_icon_display,
                           final int total_count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // Bind positions follow the placeholder order in the SQL: count at 1, flag at 2, session id at
    // 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, total_count);
    _argIndex = 2;
    // A null flag stores SQL NULL in is_unread_notify.
    if (is_bell_icon_display == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, is_bell_icon_display);
    }
    _argIndex = 3;
    // A null session id makes the WHERE clause match no row, so the call succeeds without changing
    // anything.
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    // Only execution happens inside the transaction; binding was done beforehand on the acquired
    // statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteByEmail(final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEmail.acquire();
    int _argIndex = 1;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEmail.release(_stmt);
    }
  }

  @Override
  public void deleteByMobile(final String sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMobile.acquire();
    int _argIndex = 1;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMobile.release(_stmt);
    }
  }

  @Override
  public void updateVisitorInfo(final String sessionId, final String privateNotes,
                                final String formSubmitSignInData) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisitorInfo.acquire();
    // Bind positions follow the SQL: notes at 1, form data at 2, session id at 3.
    int _argIndex = 1;
    if (privateNotes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, privateNotes);
    }
    _argIndex = 2;
    if (formSubmitSignInData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formSubmitSignInData);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    // The single UPDATE runs in its own transaction and commits only if it does not throw.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so a failed update still returns the statement for the next call.
      __preparedStmtOfUpdateVisitorInfo.release(_stmt);
    }
  }

  @Override
  public VisitorData findByEmail(final String sessionId) {
    final String _sql = "SELECT * FROM visitor_data WHERE session_id = ?";
    // Borrows a pooled query object with one argument slot; it is returned to the pool in the
    // finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null session id binds NULL, which matches no row, so the method returns null.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor with no copying of its contents and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here, before any object is built.
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = CursorUtil.getColumnIndexOrThrow(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      final VisitorData _result;
      // moveToFirst returns false on an empty result, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new VisitorData();
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null
        // rather than whatever getString would return.
        _result.setFullName(_cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName));
        _result.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _result.setHostName(_cursor.isNull(_cursorIndexOfHostName) ? null : _cursor.getString(_cursorIndexOfHostName));
        _result.setProfilePhoto(_cursor.isNull(_cursorIndexOfProfilePhoto) ? null : _cursor.getString(_cursorIndexOfProfilePhoto));
        // Timestamps are read as longs and the two counters as ints, with no null check, matching
        // how the insert binds them.
        _result.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _result.setPreRegisterDateTime(_cursor.getLong(_cursorIndexOfPreRegisterDateTime));
        _result.setBellIconDisplay(_cursor.isNull(_cursorIndexOfBellIconDisplay) ? null : _cursor.getString(_cursorIndexOfBellIconDisplay));
        _result.setUnreadNotify(_cursor.isNull(_cursorIndexOfUnreadNotify) ? null : _cursor.getString(_cursorIndexOfUnreadNotify));
        _result.setTotalCount(_cursor.getInt(_cursorIndexOfTotalCount));
        _result.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        _result.setFormSubmitSigninData(_cursor.isNull(_cursorIndexOfFormSubmitSigninData) ? null : _cursor.getString(_cursorIndexOfFormSubmitSigninData));
        _result.setVisitorSigninGuestId(_cursor.isNull(_cursorIndexOfVisitorSigninGuestId) ? null : _cursor.getString(_cursorIndexOfVisitorSigninGuestId));
        _result.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
        _result.setSigninFlowId(_cursor.isNull(_cursorIndexOfSigninFlowId) ? null : _cursor.getString(_cursorIndexOfSigninFlowId));
        _result.setLocationId(_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId));
        _result.setLocationEmployeesHostId(_cursor.isNull(_cursorIndexOfLocationEmployeesHostId) ? null : _cursor.getString(_cursorIndexOfLocationEmployeesHostId));
        _result.setLocationVisitorTypeId(_cursor.isNull(_cursorIndexOfLocationVisitorTypeId) ? null : _cursor.getString(_cursorIndexOfLocationVisitorTypeId));
        _result.setPrivateNoteApplicable(_cursor.isNull(_cursorIndexOfPrivateNoteApplicable) ? null : _cursor.getString(_cursorIndexOfPrivateNoteApplicable));
        _result.setPrivateNotes(_cursor.isNull(_cursorIndexOfPrivateNotes) ? null : _cursor.getString(_cursorIndexOfPrivateNotes));
        _result.setPrivateNoteUpdated(_cursor.isNull(_cursorIndexOfPrivateNoteUpdated) ? null : _cursor.getString(_cursorIndexOfPrivateNoteUpdated));
        _result.setRegistrationType(_cursor.isNull(_cursorIndexOfRegistrationType) ? null : _cursor.getString(_cursorIndexOfRegistrationType));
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
  public List<VisitorData> findAllByName(final String signOut) {
    final String _sql = "SELECT * FROM visitor_data WHERE is_sign_out = ? ORDER BY date_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (signOut == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The value is bound as text, although is_sign_out is written by the binds and the SQL as an
      // integer.
      _statement.bindString(_argIndex, signOut);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = CursorUtil.getColumnIndexOrThrow(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      // Sized to the cursor's row count, so adding the rows never grows the list.
      final List<VisitorData> _result = new ArrayList<VisitorData>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one; the loop
      // ends when no rows remain, leaving an empty list for no matches.
      while (_cursor.moveToNext()) {
        final VisitorData _item;
        _item = new VisitorData();
        _item.setFullName(_cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName));
        _item.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _item.setHostName(_cursor.isNull(_cursorIndexOfHostName) ? null : _cursor.getString(_cursorIndexOfHostName));
        _item.setProfilePhoto(_cursor.isNull(_cursorIndexOfProfilePhoto) ? null : _cursor.getString(_cursorIndexOfProfilePhoto));
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setPreRegisterDateTime(_cursor.getLong(_cursorIndexOfPreRegisterDateTime));
        _item.setBellIconDisplay(_cursor.isNull(_cursorIndexOfBellIconDisplay) ? null : _cursor.getString(_cursorIndexOfBellIconDisplay));
        _item.setUnreadNotify(_cursor.isNull(_cursorIndexOfUnreadNotify) ? null : _cursor.getString(_cursorIndexOfUnreadNotify));
        _item.setTotalCount(_cursor.getInt(_cursorIndexOfTotalCount));
        _item.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        _item.setFormSubmitSigninData(_cursor.isNull(_cursorIndexOfFormSubmitSigninData) ? null : _cursor.getString(_cursorIndexOfFormSubmitSigninData));
        _item.setVisitorSigninGuestId(_cursor.isNull(_cursorIndexOfVisitorSigninGuestId) ? null : _cursor.getString(_cursorIndexOfVisitorSigninGuestId));
        _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
        _item.setSigninFlowId(_cursor.isNull(_cursorIndexOfSigninFlowId) ? null : _cursor.getString(_cursorIndexOfSigninFlowId));
        _item.setLocationId(_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId));
        _item.setLocationEmployeesHostId(_cursor.isNull(_cursorIndexOfLocationEmployeesHostId) ? null : _cursor.getString(_cursorIndexOfLocationEmployeesHostId));
        _item.setLocationVisitorTypeId(_cursor.isNull(_cursorIndexOfLocationVisitorTypeId) ? null : _cursor.getString(_cursorIndexOfLocationVisitorTypeId));
        _item.setPrivateNoteApplicable(_cursor.isNull(_cursorIndexOfPrivateNoteApplicable) ? null : _cursor.getString(_cursorIndexOfPrivateNoteApplicable));
        _item.setPrivateNotes(_cursor.isNull(_cursorIndexOfPrivateNotes) ? null : _cursor.getString(_cursorIndexOfPrivateNotes));
        _item.setPrivateNoteUpdated(_cursor.isNull(_cursorIndexOfPrivateNoteUpdated) ? null : _cursor.getString(_cursorIndexOfPrivateNoteUpdated));
        _item.setRegistrationType(_cursor.isNull(_cursorIndexOfRegistrationType) ? null : _cursor.getString(_cursorIndexOfRegistrationType));
        _result.add(_item);
      }
      // A fresh list is returned each call; rows with no match produce an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VisitorData> findAllByEvent(final String registrationType) {
    final String _sql = "SELECT * FROM visitor_data WHERE is_registration_type = ? ORDER BY date_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (registrationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as text, matching how the insert and update store is_registration_type.
      _statement.bindString(_argIndex, registrationType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = CursorUtil.getColumnIndexOrThrow(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      // Built and filled the same way as in findAllByName: presized from the cursor count and
      // filled in cursor order.
      final List<VisitorData> _result = new ArrayList<VisitorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VisitorData _item;
        _item = new VisitorData();
        _item.setFullName(_cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName));
        _item.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _item.setHostName(_cursor.isNull(_cursorIndexOfHostName) ? null : _cursor.getString(_cursorIndexOfHostName));
        _item.setProfilePhoto(_cursor.isNull(_cursorIndexOfProfilePhoto) ? null : _cursor.getString(_cursorIndexOfProfilePhoto));
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setPreRegisterDateTime(_cursor.getLong(_cursorIndexOfPreRegisterDateTime));
        _item.setBellIconDisplay(_cursor.isNull(_cursorIndexOfBellIconDisplay) ? null : _cursor.getString(_cursorIndexOfBellIconDisplay));
        _item.setUnreadNotify(_cursor.isNull(_cursorIndexOfUnreadNotify) ? null : _cursor.getString(_cursorIndexOfUnreadNotify));
        _item.setTotalCount(_cursor.getInt(_cursorIndexOfTotalCount));
        _item.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        _item.setFormSubmitSigninData(_cursor.isNull(_cursorIndexOfFormSubmitSigninData) ? null : _cursor.getString(_cursorIndexOfFormSubmitSigninData));
        _item.setVisitorSigninGuestId(_cursor.isNull(_cursorIndexOfVisitorSigninGuestId) ? null : _cursor.getString(_cursorIndexOfVisitorSigninGuestId));
        _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
        _item.setSigninFlowId(_cursor.isNull(_cursorIndexOfSigninFlowId) ? null : _cursor.getString(_cursorIndexOfSigninFlowId));
        _item.setLocationId(_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId));
        _item.setLocationEmployeesHostId(_cursor.isNull(_cursorIndexOfLocationEmployeesHostId) ? null : _cursor.getString(_cursorIndexOfLocationEmployeesHostId));
        _item.setLocationVisitorTypeId(_cursor.isNull(_cursorIndexOfLocationVisitorTypeId) ? null : _cursor.getString(_cursorIndexOfLocationVisitorTypeId));
        _item.setPrivateNoteApplicable(_cursor.isNull(_cursorIndexOfPrivateNoteApplicable) ? null : _cursor.getString(_cursorIndexOfPrivateNoteApplicable));
        _item.setPrivateNotes(_cursor.isNull(_cursorIndexOfPrivateNotes) ? null : _cursor.getString(_cursorIndexOfPrivateNotes));
        _item.setPrivateNoteUpdated(_cursor.isNull(_cursorIndexOfPrivateNoteUpdated) ? null : _cursor.getString(_cursorIndexOfPrivateNoteUpdated));
        _item.setRegistrationType(_cursor.isNull(_cursorIndexOfRegistrationType) ? null : _cursor.getString(_cursorIndexOfRegistrationType));
        _result.add(_item);
      }
      // Returned without further sorting, so order comes only from the SQL ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VisitorData> findLatest(final int count) {
    // The last `count` rows in table order.
    final String _sql = "SELECT * FROM visitor_data LIMIT (?) OFFSET (SELECT COUNT(*) FROM visitor_data)-(?)";
    // Two argument slots, one for the LIMIT and one subtracted in the OFFSET expression.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders receive the same count; changing only one would break the OFFSET
    // arithmetic.
    _statement.bindLong(_argIndex, count);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    // The row count and the slice are read in one statement, so the OFFSET uses the table size at
    // query time.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = CursorUtil.getColumnIndexOrThrow(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      // Rows are mapped the same way as the other reads and kept in the order the query returns
      // them.
      final List<VisitorData> _result = new ArrayList<VisitorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VisitorData _item;
        _item = new VisitorData();
        _item.setFullName(_cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName));
        _item.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _item.setHostName(_cursor.isNull(_cursorIndexOfHostName) ? null : _cursor.getString(_cursorIndexOfHostName));
        _item.setProfilePhoto(_cursor.isNull(_cursorIndexOfProfilePhoto) ? null : _cursor.getString(_cursorIndexOfProfilePhoto));
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setPreRegisterDateTime(_cursor.getLong(_cursorIndexOfPreRegisterDateTime));
        _item.setBellIconDisplay(_cursor.isNull(_cursorIndexOfBellIconDisplay) ? null : _cursor.getString(_cursorIndexOfBellIconDisplay));
        _item.setUnreadNotify(_cursor.isNull(_cursorIndexOfUnreadNotify) ? null : _cursor.getString(_cursorIndexOfUnreadNotify));
        _item.setTotalCount(_cursor.getInt(_cursorIndexOfTotalCount));
        _item.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        _item.setFormSubmitSigninData(_cursor.isNull(_cursorIndexOfFormSubmitSigninData) ? null : _cursor.getString(_cursorIndexOfFormSubmitSigninData));
        _item.setVisitorSigninGuestId(_cursor.isNull(_cursorIndexOfVisitorSigninGuestId) ? null : _cursor.getString(_cursorIndexOfVisitorSigninGuestId));
        _item.setSessionId(_cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId));
        _item.setSigninFlowId(_cursor.isNull(_cursorIndexOfSigninFlowId) ? null : _cursor.getString(_cursorIndexOfSigninFlowId));
        _item.setLocationId(_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getString(_cursorIndexOfLocationId));
        _item.setLocationEmployeesHostId(_cursor.isNull(_cursorIndexOfLocationEmployeesHostId) ? null : _cursor.getString(_cursorIndexOfLocationEmployeesHostId));
        _item.setLocationVisitorTypeId(_cursor.isNull(_cursorIndexOfLocationVisitorTypeId) ? null : _cursor.getString(_cursorIndexOfLocationVisitorTypeId));
        _item.setPrivateNoteApplicable(_cursor.isNull(_cursorIndexOfPrivateNoteApplicable) ? null : _cursor.getString(_cursorIndexOfPrivateNoteApplicable));
        _item.setPrivateNotes(_cursor.isNull(_cursorIndexOfPrivateNotes) ? null : _cursor.getString(_cursorIndexOfPrivateNotes));
        _item.setPrivateNoteUpdated(_cursor.isNull(_cursorIndexOfPrivateNoteUpdated) ? null : _cursor.getString(_cursorIndexOfPrivateNoteUpdated));
        _item.setRegistrationType(_cursor.isNull(_cursorIndexOfRegistrationType) ? null : _cursor.getString(_cursorIndexOfRegistrationType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type-converter classes are needed, since every column here is read and written
   * as text or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
