/*
 * Stores SyncHistory entries in the SQLite table sync_history and reads them back, mapping each
 * object to 29 columns and each result row back into a new object. Writes go through three
 * adapters that the constructor builds once against the shared database field: an insert that
 * replaces clashing rows, an update keyed by session_id and a delete keyed by session_id. Each
 * public write method wraps its adapter call in a transaction that rolls back if the write throws.
 * The five read methods run fixed SELECT filters over the sign-in, sign-out, sync and photo flags,
 * look up every column index once, and then copy each cursor row into an object field by field.
 * The two bulk flag updates build their IN list when called, so one statement covers any number of
 * session ids, and the flags they set are the same ones getPending and getAll filter on.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivia.data.model.db.SyncHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method here blocks the calling thread until SQLite finishes and never switches
 * threads, so callers decide where these calls run. The SQL strings name columns directly. The
 * readers look each column up by name and throw if it is missing, so the strings must stay in step
 * with the table's actual columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncHistoryDaoImpl implements SyncHistoryDao {
  // The one database handle that all three adapters, the five readers and the two bulk updates run
  // against. Its transaction calls bracket every write, so a write that throws leaves the table as
  // it was.
  private final RoomDatabase database;

  // Writes with INSERT OR REPLACE. Under SQLite's conflict rule, an existing row that clashes with
  // the new one on a unique or primary key constraint is deleted and the new row takes its place.
  // Inserting an entry whose key already exists therefore overwrites the old row instead of
  // throwing.
  private final EntityInsertionAdapter<SyncHistory> insertionAdapter;

  // Deletes by session_id alone: the bind step reads only the session id, so the other 28 values
  // on the passed entity play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<SyncHistory> deletionAdapter;

  // Rewrites all 29 columns of the row whose session_id equals the entity's. OR ABORT makes a
  // constraint violation cancel this statement and surface as an exception, which the caller's
  // transaction then rolls back.
  private final EntityDeletionOrUpdateAdapter<SyncHistory> updateAdapter;

  // Stores the database and builds the write adapters against it. No SQL runs here: each adapter
  // is a shared statement that compiles its query on first use and reuses it afterwards.
  public SyncHistoryDaoImpl(@androidx.annotation.NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<SyncHistory>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // The column order in this list sets the numbering the bind method must follow:
        // placeholder 1 is session_id, 8 is date_time, 22 is json and 29 is host_name. Adding,
        // removing or reordering a column means changing this list and every matching bind index
        // together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `sync_history` (`session_id`,`name`,`mobile`,`email`,`signin_flow_id`,`visitor_type_name`,`location_visitor_type_id`,`date_time`,`is_sign_out_applicable`,`sign_out_date_time`,`location_id`,`isSignIn`,`isSignOut`,`is_single_sync`,`isSync`,`isPhotoAvailable`,`photo_path`,`isPhotoSync`,`signout_search_1`,`signout_search_2`,`img_url`,`json`,`is_private_notes_applicable`,`private_notes`,`is_private_notes_updated`,`reprint_search_value`,`is_print_Enable`,`nda_image_path`,`host_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 29 placeholders for one entity before each execution. Every text field is tested
      // for null first and bound with bindNull, because bindString does not accept a null value.
      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
          final SyncHistory entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMobile());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getSigninFlowId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSigninFlowId());
        }
        if (entity.getVisitorTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVisitorTypeName());
        }
        if (entity.getLocationVisitorTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocationVisitorTypeId());
        }
        // The two timestamps and the sign-out-applicable value go in as integers with no null
        // branch, because the statement is bound with bindLong straight from the getters. The
        // readers reverse this with getLong and getInt.
        statement.bindLong(8, entity.getDateTime());
        statement.bindLong(9, entity.getSignOutApplicable());
        statement.bindLong(10, entity.getSignOutDateTime());
        if (entity.getLocationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocationId());
        }
        // Sign-in and sign-out state are bound as the entity's integer values, not mapped from
        // booleans. Any number the entity holds is stored as given, while findByType, findByFormId
        // and getPending only match the exact values 1 and 0.
        statement.bindLong(12, entity.getSignIn());
        statement.bindLong(13, entity.getSignOut());
        // Each boolean flag is stored as 1 for true and 0 for false. The readers turn it back with
        // a nonzero test, and the getPending, getAll and bulk-update SQL compares these columns
        // against the same 1 and 0.
        final int _tmp = entity.isSingleSync() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.isSync() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isPhotoAvailable() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getPhotoPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPhotoPath());
        }
        final int _tmp_3 = entity.isPhotoSync() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        if (entity.getSignoutSearch1() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSignoutSearch1());
        }
        if (entity.getSignoutSearch2() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSignoutSearch2());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getImgUrl());
        }
        // The JSON payload is stored as plain text, and nothing in this class parses or checks it.
        if (entity.getJsonValue() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getJsonValue());
        }
        // The private-note applicable and updated values are strings on the entity, so they are
        // bound as text, unlike the boolean flags around them. Whatever string the entity carries
        // is what gets stored.
        if (entity.getPrivateNoteApplicable() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPrivateNoteApplicable());
        }
        if (entity.getPrivateNotes() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPrivateNotes());
        }
        if (entity.getPrivateNoteUpdated() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPrivateNoteUpdated());
        }
        if (entity.getReprintSearchValue() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getReprintSearchValue());
        }
        if (entity.getPrintEnable() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getPrintEnable());
        }
        if (entity.getNdaImagePath() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getNdaImagePath());
        }
        if (entity.getHostName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getHostName());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SyncHistory>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // Binding a null session id makes this clause compare with NULL, which SQL never treats as
        // equal, so the statement deletes nothing and raises no error.
        return "DELETE FROM `sync_history` WHERE `session_id` = ?";
      }

      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
          final SyncHistory entity) {
        // Only placeholder 1 exists in the delete statement, so the session id is the single value
        // bound here.
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SyncHistory>(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        // Placeholders 1 to 29 follow the insert's column order, and placeholder 30 feeds the
        // WHERE clause. session_id is therefore both written and used to find the row. Because
        // both positions take the same getter's value, the key is rewritten to itself.
        return "UPDATE OR ABORT `sync_history` SET `session_id` = ?,`name` = ?,`mobile` = ?,`email` = ?,`signin_flow_id` = ?,`visitor_type_name` = ?,`location_visitor_type_id` = ?,`date_time` = ?,`is_sign_out_applicable` = ?,`sign_out_date_time` = ?,`location_id` = ?,`isSignIn` = ?,`isSignOut` = ?,`is_single_sync` = ?,`isSync` = ?,`isPhotoAvailable` = ?,`photo_path` = ?,`isPhotoSync` = ?,`signout_search_1` = ?,`signout_search_2` = ?,`img_url` = ?,`json` = ?,`is_private_notes_applicable` = ?,`private_notes` = ?,`is_private_notes_updated` = ?,`reprint_search_value` = ?,`is_print_Enable` = ?,`nda_image_path` = ?,`host_name` = ? WHERE `session_id` = ?";
      }

      @Override
      public void bind(@androidx.annotation.NonNull final SupportSQLiteStatement statement,
          final SyncHistory entity) {
        // Positions 1 to 29 must match the insert binder's numbering exactly, since both
        // statements list the columns in the same order.
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMobile());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getSigninFlowId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSigninFlowId());
        }
        if (entity.getVisitorTypeName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVisitorTypeName());
        }
        if (entity.getLocationVisitorTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocationVisitorTypeId());
        }
        // The integer and boolean columns are bound the same way as in the insert, so a value
        // written by insert and later by update is encoded identically.
        statement.bindLong(8, entity.getDateTime());
        statement.bindLong(9, entity.getSignOutApplicable());
        statement.bindLong(10, entity.getSignOutDateTime());
        if (entity.getLocationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocationId());
        }
        statement.bindLong(12, entity.getSignIn());
        statement.bindLong(13, entity.getSignOut());
        final int _tmp = entity.isSingleSync() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.isSync() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isPhotoAvailable() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getPhotoPath() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPhotoPath());
        }
        final int _tmp_3 = entity.isPhotoSync() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        if (entity.getSignoutSearch1() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSignoutSearch1());
        }
        if (entity.getSignoutSearch2() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSignoutSearch2());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getImgUrl());
        }
        if (entity.getJsonValue() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getJsonValue());
        }
        if (entity.getPrivateNoteApplicable() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPrivateNoteApplicable());
        }
        if (entity.getPrivateNotes() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPrivateNotes());
        }
        if (entity.getPrivateNoteUpdated() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPrivateNoteUpdated());
        }
        if (entity.getReprintSearchValue() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getReprintSearchValue());
        }
        if (entity.getPrintEnable() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getPrintEnable());
        }
        if (entity.getNdaImagePath() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getNdaImagePath());
        }
        if (entity.getHostName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getHostName());
        }
        // The key is bound a second time at position 30 for the WHERE clause. An entity whose
        // session id matches no row, or is null, updates nothing and causes no error.
        if (entity.getSessionId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getSessionId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sync_history";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @androidx.annotation.NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sync_history WHERE session_id =?";
        return _query;
      }
    };
  }

  // Returns an empty, immutable list, because every field here maps to text or an integer and
  // needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs one insert-or-replace in its own transaction. If binding or execution throws,
  // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the write
  // back before the exception reaches the caller.
  @Override
  public void insert(final SyncHistory history) {
    // Throws rather than blocking when the call comes from a coroutine context carried over from a
    // suspending transaction but is not running on that transaction's thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(history);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every row lands or, if any insert throws,
  // none do. An empty list commits an empty transaction. With INSERT OR REPLACE, later entries
  // override earlier ones that clash on a unique key: given entries A then B with the same key,
  // only B remains.
  @Override
  public void insertAllHistory(final List<SyncHistory> history) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter's list overload reuses one compiled statement and rebinds it for each entity
      // in list order, which is the order that decides which duplicate survives.
      insertionAdapter.insert(history);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Updates the row matched by the entity's session id, inside a transaction. The affected-row
  // count that handle returns is not passed on, so the caller cannot tell whether any row matched.
  @Override
  public void update(final SyncHistory history) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity into the 30-placeholder UPDATE and runs it once.
      updateAdapter.handle(history);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Deletes the row whose session_id equals the entity's, inside a transaction. The deleted-row
  // count is dropped, just as in update.
  @Override
  public void delete(final SyncHistory history) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(history);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns entries at the given location_id that are signed in (isSignIn=1) and not yet signed
  // out (isSignOut=0). There is no ORDER BY, so the order is whatever SQLite yields. A null id
  // binds NULL, which the equality never matches, giving an empty list rather than null.
  @Override
  public List<SyncHistory> findByType(final String id) {
    final String _sql = "SELECT * FROM sync_history WHERE isSignIn=1 AND isSignOut= 0 AND location_id =?";
    // Takes a pooled query object with one argument slot. The release call in the finally block
    // hands it back to the pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. The cursor stays
    // open until the finally block closes it, so every read has to finish inside the try.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, rather than once per row.
      // The lookup throws if the result set lacks the column, for example if host_name were
      // renamed in the table but not here.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfVisitorTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_type_name");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out_applicable");
      final int _cursorIndexOfSignOutDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_out_date_time");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignIn");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignOut");
      final int _cursorIndexOfSingleSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single_sync");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfPhotoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoAvailable");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoSync");
      final int _cursorIndexOfSignoutSearch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_1");
      final int _cursorIndexOfSignoutSearch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_2");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfJsonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfReprintSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprint_search_value");
      final int _cursorIndexOfPrintEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_print_Enable");
      final int _cursorIndexOfNdaImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nda_image_path");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      // The list is sized from the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<SyncHistory> _result = new ArrayList<SyncHistory>(_cursor.getCount());
      // Each row becomes a fresh SyncHistory filled through its setters. Every text column is
      // tested with isNull before getString, so a SQL NULL always arrives as a Java null.
      while (_cursor.moveToNext()) {
        final SyncHistory _item;
        _item = new SyncHistory();
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpVisitorTypeName;
        if (_cursor.isNull(_cursorIndexOfVisitorTypeName)) {
          _tmpVisitorTypeName = null;
        } else {
          _tmpVisitorTypeName = _cursor.getString(_cursorIndexOfVisitorTypeName);
        }
        _item.setVisitorTypeName(_tmpVisitorTypeName);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _item.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        // Timestamps come back as longs and the sign-out-applicable value as an int, read without
        // a null test, mirroring how the binders wrote them.
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setSignOutApplicable(_cursor.getInt(_cursorIndexOfSignOutApplicable));
        _item.setSignOutDateTime(_cursor.getLong(_cursorIndexOfSignOutDateTime));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        // The sign-in and sign-out values are copied as raw integers, so a row matched by this
        // query always carries 1 and 0 here.
        _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        final boolean _tmpIsSingleSync;
        // Flags are decoded by testing for nonzero: a stored 1 gives true, 0 gives false, and any
        // other number such as 2 would also read as true.
        _tmpIsSingleSync = _cursor.getInt(_cursorIndexOfSingleSync) != 0;
        _item.setSingleSync(_tmpIsSingleSync);
        final boolean _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsPhotoAvailable;
        _tmpIsPhotoAvailable = _cursor.getInt(_cursorIndexOfPhotoAvailable) != 0;
        _item.setPhotoAvailable(_tmpIsPhotoAvailable);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _item.setPhotoPath(_tmpPhotoPath);
        final boolean _tmpIsPhotoSync;
        _tmpIsPhotoSync = _cursor.getInt(_cursorIndexOfPhotoSync) != 0;
        _item.setPhotoSync(_tmpIsPhotoSync);
        final String _tmpSignoutSearch1;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch1)) {
          _tmpSignoutSearch1 = null;
        } else {
          _tmpSignoutSearch1 = _cursor.getString(_cursorIndexOfSignoutSearch1);
        }
        _item.setSignoutSearch1(_tmpSignoutSearch1);
        final String _tmpSignoutSearch2;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch2)) {
          _tmpSignoutSearch2 = null;
        } else {
          _tmpSignoutSearch2 = _cursor.getString(_cursorIndexOfSignoutSearch2);
        }
        _item.setSignoutSearch2(_tmpSignoutSearch2);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpJsonValue;
        if (_cursor.isNull(_cursorIndexOfJsonValue)) {
          _tmpJsonValue = null;
        } else {
          _tmpJsonValue = _cursor.getString(_cursorIndexOfJsonValue);
        }
        // The json column maps to the entity's JSON value field, the one column whose name differs
        // from the field name apart from case and underscores.
        _item.setJsonValue(_tmpJsonValue);
        final String _tmpPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteApplicable)) {
          _tmpPrivateNoteApplicable = null;
        } else {
          _tmpPrivateNoteApplicable = _cursor.getString(_cursorIndexOfPrivateNoteApplicable);
        }
        _item.setPrivateNoteApplicable(_tmpPrivateNoteApplicable);
        final String _tmpPrivateNotes;
        if (_cursor.isNull(_cursorIndexOfPrivateNotes)) {
          _tmpPrivateNotes = null;
        } else {
          _tmpPrivateNotes = _cursor.getString(_cursorIndexOfPrivateNotes);
        }
        _item.setPrivateNotes(_tmpPrivateNotes);
        final String _tmpPrivateNoteUpdated;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteUpdated)) {
          _tmpPrivateNoteUpdated = null;
        } else {
          _tmpPrivateNoteUpdated = _cursor.getString(_cursorIndexOfPrivateNoteUpdated);
        }
        _item.setPrivateNoteUpdated(_tmpPrivateNoteUpdated);
        final String _tmpReprintSearchValue;
        if (_cursor.isNull(_cursorIndexOfReprintSearchValue)) {
          _tmpReprintSearchValue = null;
        } else {
          _tmpReprintSearchValue = _cursor.getString(_cursorIndexOfReprintSearchValue);
        }
        _item.setReprintSearchValue(_tmpReprintSearchValue);
        final String _tmpPrintEnable;
        if (_cursor.isNull(_cursorIndexOfPrintEnable)) {
          _tmpPrintEnable = null;
        } else {
          _tmpPrintEnable = _cursor.getString(_cursorIndexOfPrintEnable);
        }
        _item.setPrintEnable(_tmpPrintEnable);
        final String _tmpNdaImagePath;
        if (_cursor.isNull(_cursorIndexOfNdaImagePath)) {
          _tmpNdaImagePath = null;
        } else {
          _tmpNdaImagePath = _cursor.getString(_cursorIndexOfNdaImagePath);
        }
        _item.setNdaImagePath(_tmpNdaImagePath);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        _item.setHostName(_tmpHostName);
        _result.add(_item);
      }
      // When nothing matches, the caller gets an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if a column
      // lookup threw partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns signed-in, not yet signed-out entries for the given signin_flow_id. It shares the
  // state filter of findByType but selects by flow id instead of location. A null id matches
  // nothing and yields an empty list.
  @Override
  public List<SyncHistory> findByFormId(final String id) {
    final String _sql = "SELECT * FROM sync_history WHERE signin_flow_id=? AND isSignIn = 1 AND isSignOut = 0";
    // One slot for the flow id. The 1 and 0 state values are literals in the SQL, so they need no
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The column lookups and the per-row copy below are the same in all five readers. A new
      // column must be added to each of them, or that reader leaves the new field at the entity's
      // default.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfVisitorTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_type_name");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out_applicable");
      final int _cursorIndexOfSignOutDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_out_date_time");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignIn");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignOut");
      final int _cursorIndexOfSingleSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single_sync");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfPhotoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoAvailable");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoSync");
      final int _cursorIndexOfSignoutSearch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_1");
      final int _cursorIndexOfSignoutSearch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_2");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfJsonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfReprintSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprint_search_value");
      final int _cursorIndexOfPrintEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_print_Enable");
      final int _cursorIndexOfNdaImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nda_image_path");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      // Again sized from the row count. Rows arrive in SQLite's natural order, since there is no
      // ORDER BY.
      final List<SyncHistory> _result = new ArrayList<SyncHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncHistory _item;
        _item = new SyncHistory();
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpVisitorTypeName;
        if (_cursor.isNull(_cursorIndexOfVisitorTypeName)) {
          _tmpVisitorTypeName = null;
        } else {
          _tmpVisitorTypeName = _cursor.getString(_cursorIndexOfVisitorTypeName);
        }
        _item.setVisitorTypeName(_tmpVisitorTypeName);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _item.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setSignOutApplicable(_cursor.getInt(_cursorIndexOfSignOutApplicable));
        _item.setSignOutDateTime(_cursor.getLong(_cursorIndexOfSignOutDateTime));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        final boolean _tmpIsSingleSync;
        _tmpIsSingleSync = _cursor.getInt(_cursorIndexOfSingleSync) != 0;
        _item.setSingleSync(_tmpIsSingleSync);
        final boolean _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsPhotoAvailable;
        _tmpIsPhotoAvailable = _cursor.getInt(_cursorIndexOfPhotoAvailable) != 0;
        _item.setPhotoAvailable(_tmpIsPhotoAvailable);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _item.setPhotoPath(_tmpPhotoPath);
        final boolean _tmpIsPhotoSync;
        _tmpIsPhotoSync = _cursor.getInt(_cursorIndexOfPhotoSync) != 0;
        _item.setPhotoSync(_tmpIsPhotoSync);
        final String _tmpSignoutSearch1;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch1)) {
          _tmpSignoutSearch1 = null;
        } else {
          _tmpSignoutSearch1 = _cursor.getString(_cursorIndexOfSignoutSearch1);
        }
        _item.setSignoutSearch1(_tmpSignoutSearch1);
        final String _tmpSignoutSearch2;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch2)) {
          _tmpSignoutSearch2 = null;
        } else {
          _tmpSignoutSearch2 = _cursor.getString(_cursorIndexOfSignoutSearch2);
        }
        _item.setSignoutSearch2(_tmpSignoutSearch2);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpJsonValue;
        if (_cursor.isNull(_cursorIndexOfJsonValue)) {
          _tmpJsonValue = null;
        } else {
          _tmpJsonValue = _cursor.getString(_cursorIndexOfJsonValue);
        }
        _item.setJsonValue(_tmpJsonValue);
        final String _tmpPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteApplicable)) {
          _tmpPrivateNoteApplicable = null;
        } else {
          _tmpPrivateNoteApplicable = _cursor.getString(_cursorIndexOfPrivateNoteApplicable);
        }
        _item.setPrivateNoteApplicable(_tmpPrivateNoteApplicable);
        final String _tmpPrivateNotes;
        if (_cursor.isNull(_cursorIndexOfPrivateNotes)) {
          _tmpPrivateNotes = null;
        } else {
          _tmpPrivateNotes = _cursor.getString(_cursorIndexOfPrivateNotes);
        }
        _item.setPrivateNotes(_tmpPrivateNotes);
        final String _tmpPrivateNoteUpdated;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteUpdated)) {
          _tmpPrivateNoteUpdated = null;
        } else {
          _tmpPrivateNoteUpdated = _cursor.getString(_cursorIndexOfPrivateNoteUpdated);
        }
        _item.setPrivateNoteUpdated(_tmpPrivateNoteUpdated);
        final String _tmpReprintSearchValue;
        if (_cursor.isNull(_cursorIndexOfReprintSearchValue)) {
          _tmpReprintSearchValue = null;
        } else {
          _tmpReprintSearchValue = _cursor.getString(_cursorIndexOfReprintSearchValue);
        }
        _item.setReprintSearchValue(_tmpReprintSearchValue);
        final String _tmpPrintEnable;
        if (_cursor.isNull(_cursorIndexOfPrintEnable)) {
          _tmpPrintEnable = null;
        } else {
          _tmpPrintEnable = _cursor.getString(_cursorIndexOfPrintEnable);
        }
        _item.setPrintEnable(_tmpPrintEnable);
        final String _tmpNdaImagePath;
        if (_cursor.isNull(_cursorIndexOfNdaImagePath)) {
          _tmpNdaImagePath = null;
        } else {
          _tmpNdaImagePath = _cursor.getString(_cursorIndexOfNdaImagePath);
        }
        _item.setNdaImagePath(_tmpNdaImagePath);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        _item.setHostName(_tmpHostName);
        _result.add(_item);
      }
      // An empty result gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one entry by session_id and returns null when no row matches, including when id is
  // null. If several rows shared the id, only the first one the cursor yields would be returned,
  // because the cursor is read once with moveToFirst.
  @Override
  public SyncHistory findById(final String id) {
    final String _sql = "SELECT * FROM sync_history WHERE session_id=?";
    // One slot for the session id. The pooled object is still returned in the finally block on the
    // null-result path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfVisitorTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_type_name");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out_applicable");
      final int _cursorIndexOfSignOutDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_out_date_time");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignIn");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignOut");
      final int _cursorIndexOfSingleSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single_sync");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfPhotoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoAvailable");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoSync");
      final int _cursorIndexOfSignoutSearch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_1");
      final int _cursorIndexOfSignoutSearch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_2");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfJsonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfReprintSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprint_search_value");
      final int _cursorIndexOfPrintEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_print_Enable");
      final int _cursorIndexOfNdaImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nda_image_path");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      // Declared final but without a value, so each branch below must assign it exactly once: a
      // filled object when a row exists, null otherwise.
      final SyncHistory _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new SyncHistory();
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _result.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpVisitorTypeName;
        if (_cursor.isNull(_cursorIndexOfVisitorTypeName)) {
          _tmpVisitorTypeName = null;
        } else {
          _tmpVisitorTypeName = _cursor.getString(_cursorIndexOfVisitorTypeName);
        }
        _result.setVisitorTypeName(_tmpVisitorTypeName);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _result.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        // The numeric columns are read the same way as in the list readers, so a single lookup
        // yields exactly the object the list readers would build for that row.
        _result.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _result.setSignOutApplicable(_cursor.getInt(_cursorIndexOfSignOutApplicable));
        _result.setSignOutDateTime(_cursor.getLong(_cursorIndexOfSignOutDateTime));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _result.setLocationId(_tmpLocationId);
        _result.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _result.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        final boolean _tmpIsSingleSync;
        _tmpIsSingleSync = _cursor.getInt(_cursorIndexOfSingleSync) != 0;
        _result.setSingleSync(_tmpIsSingleSync);
        final boolean _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _result.setSync(_tmpIsSync);
        final boolean _tmpIsPhotoAvailable;
        _tmpIsPhotoAvailable = _cursor.getInt(_cursorIndexOfPhotoAvailable) != 0;
        _result.setPhotoAvailable(_tmpIsPhotoAvailable);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _result.setPhotoPath(_tmpPhotoPath);
        final boolean _tmpIsPhotoSync;
        _tmpIsPhotoSync = _cursor.getInt(_cursorIndexOfPhotoSync) != 0;
        _result.setPhotoSync(_tmpIsPhotoSync);
        final String _tmpSignoutSearch1;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch1)) {
          _tmpSignoutSearch1 = null;
        } else {
          _tmpSignoutSearch1 = _cursor.getString(_cursorIndexOfSignoutSearch1);
        }
        _result.setSignoutSearch1(_tmpSignoutSearch1);
        final String _tmpSignoutSearch2;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch2)) {
          _tmpSignoutSearch2 = null;
        } else {
          _tmpSignoutSearch2 = _cursor.getString(_cursorIndexOfSignoutSearch2);
        }
        _result.setSignoutSearch2(_tmpSignoutSearch2);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpJsonValue;
        if (_cursor.isNull(_cursorIndexOfJsonValue)) {
          _tmpJsonValue = null;
        } else {
          _tmpJsonValue = _cursor.getString(_cursorIndexOfJsonValue);
        }
        _result.setJsonValue(_tmpJsonValue);
        final String _tmpPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteApplicable)) {
          _tmpPrivateNoteApplicable = null;
        } else {
          _tmpPrivateNoteApplicable = _cursor.getString(_cursorIndexOfPrivateNoteApplicable);
        }
        _result.setPrivateNoteApplicable(_tmpPrivateNoteApplicable);
        final String _tmpPrivateNotes;
        if (_cursor.isNull(_cursorIndexOfPrivateNotes)) {
          _tmpPrivateNotes = null;
        } else {
          _tmpPrivateNotes = _cursor.getString(_cursorIndexOfPrivateNotes);
        }
        _result.setPrivateNotes(_tmpPrivateNotes);
        final String _tmpPrivateNoteUpdated;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteUpdated)) {
          _tmpPrivateNoteUpdated = null;
        } else {
          _tmpPrivateNoteUpdated = _cursor.getString(_cursorIndexOfPrivateNoteUpdated);
        }
        _result.setPrivateNoteUpdated(_tmpPrivateNoteUpdated);
        final String _tmpReprintSearchValue;
        if (_cursor.isNull(_cursorIndexOfReprintSearchValue)) {
          _tmpReprintSearchValue = null;
        } else {
          _tmpReprintSearchValue = _cursor.getString(_cursorIndexOfReprintSearchValue);
        }
        _result.setReprintSearchValue(_tmpReprintSearchValue);
        final String _tmpPrintEnable;
        if (_cursor.isNull(_cursorIndexOfPrintEnable)) {
          _tmpPrintEnable = null;
        } else {
          _tmpPrintEnable = _cursor.getString(_cursorIndexOfPrintEnable);
        }
        _result.setPrintEnable(_tmpPrintEnable);
        final String _tmpNdaImagePath;
        if (_cursor.isNull(_cursorIndexOfNdaImagePath)) {
          _tmpNdaImagePath = null;
        } else {
          _tmpNdaImagePath = _cursor.getString(_cursorIndexOfNdaImagePath);
        }
        _result.setNdaImagePath(_tmpNdaImagePath);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        _result.setHostName(_tmpHostName);
      } else {
        // No matching row: the caller receives null, not an empty entity, and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns entries still waiting for upload. In SQL, AND binds tighter than OR, so the filter
  // reads (isSync=0 AND (is_single_sync=0 OR (isSignOut=1 AND is_single_sync=1))) OR
  // (is_private_notes_applicable=1 AND is_private_notes_updated=0). An unsynced single-sync entry
  // is only returned after sign-out, while a pending private note brings a row back even when it
  // is already synced.
  @Override
  public List<SyncHistory> getPending() {
    // Worked cases: isSync=0, is_single_sync=1, isSignOut=0 is excluded; isSync=0,
    // is_single_sync=1, isSignOut=1 is included; isSync=1, is_private_notes_applicable=1,
    // is_private_notes_updated=0 is included through the second branch alone.
    final String _sql = "SELECT * FROM sync_history WHERE  isSync=0 AND (is_single_sync=0 OR (isSignOut=1 AND is_single_sync=1)) OR  (is_private_notes_applicable = 1 AND is_private_notes_updated = 0)";
    // Zero argument slots, because every value in the filter is a literal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Rows the bulk updates have already marked remain in the table. They drop out of this result
    // only because their flags no longer match, not because anything removes them.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfVisitorTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_type_name");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out_applicable");
      final int _cursorIndexOfSignOutDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_out_date_time");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignIn");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignOut");
      final int _cursorIndexOfSingleSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single_sync");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfPhotoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoAvailable");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoSync");
      final int _cursorIndexOfSignoutSearch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_1");
      final int _cursorIndexOfSignoutSearch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_2");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfJsonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfReprintSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprint_search_value");
      final int _cursorIndexOfPrintEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_print_Enable");
      final int _cursorIndexOfNdaImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nda_image_path");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      // Capacity comes from the cursor's row count. An empty filter result produces an empty list.
      final List<SyncHistory> _result = new ArrayList<SyncHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncHistory _item;
        _item = new SyncHistory();
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpVisitorTypeName;
        if (_cursor.isNull(_cursorIndexOfVisitorTypeName)) {
          _tmpVisitorTypeName = null;
        } else {
          _tmpVisitorTypeName = _cursor.getString(_cursorIndexOfVisitorTypeName);
        }
        _item.setVisitorTypeName(_tmpVisitorTypeName);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _item.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setSignOutApplicable(_cursor.getInt(_cursorIndexOfSignOutApplicable));
        _item.setSignOutDateTime(_cursor.getLong(_cursorIndexOfSignOutDateTime));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        final boolean _tmpIsSingleSync;
        _tmpIsSingleSync = _cursor.getInt(_cursorIndexOfSingleSync) != 0;
        // isSync and is_single_sync are decoded here from the same columns the filter tested, so
        // each returned object shows the flag state that got it selected.
        _item.setSingleSync(_tmpIsSingleSync);
        final boolean _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsPhotoAvailable;
        _tmpIsPhotoAvailable = _cursor.getInt(_cursorIndexOfPhotoAvailable) != 0;
        _item.setPhotoAvailable(_tmpIsPhotoAvailable);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _item.setPhotoPath(_tmpPhotoPath);
        final boolean _tmpIsPhotoSync;
        _tmpIsPhotoSync = _cursor.getInt(_cursorIndexOfPhotoSync) != 0;
        _item.setPhotoSync(_tmpIsPhotoSync);
        final String _tmpSignoutSearch1;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch1)) {
          _tmpSignoutSearch1 = null;
        } else {
          _tmpSignoutSearch1 = _cursor.getString(_cursorIndexOfSignoutSearch1);
        }
        _item.setSignoutSearch1(_tmpSignoutSearch1);
        final String _tmpSignoutSearch2;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch2)) {
          _tmpSignoutSearch2 = null;
        } else {
          _tmpSignoutSearch2 = _cursor.getString(_cursorIndexOfSignoutSearch2);
        }
        _item.setSignoutSearch2(_tmpSignoutSearch2);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpJsonValue;
        if (_cursor.isNull(_cursorIndexOfJsonValue)) {
          _tmpJsonValue = null;
        } else {
          _tmpJsonValue = _cursor.getString(_cursorIndexOfJsonValue);
        }
        _item.setJsonValue(_tmpJsonValue);
        final String _tmpPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteApplicable)) {
          _tmpPrivateNoteApplicable = null;
        } else {
          _tmpPrivateNoteApplicable = _cursor.getString(_cursorIndexOfPrivateNoteApplicable);
        }
        _item.setPrivateNoteApplicable(_tmpPrivateNoteApplicable);
        final String _tmpPrivateNotes;
        if (_cursor.isNull(_cursorIndexOfPrivateNotes)) {
          _tmpPrivateNotes = null;
        } else {
          _tmpPrivateNotes = _cursor.getString(_cursorIndexOfPrivateNotes);
        }
        _item.setPrivateNotes(_tmpPrivateNotes);
        final String _tmpPrivateNoteUpdated;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteUpdated)) {
          _tmpPrivateNoteUpdated = null;
        } else {
          _tmpPrivateNoteUpdated = _cursor.getString(_cursorIndexOfPrivateNoteUpdated);
        }
        _item.setPrivateNoteUpdated(_tmpPrivateNoteUpdated);
        final String _tmpReprintSearchValue;
        if (_cursor.isNull(_cursorIndexOfReprintSearchValue)) {
          _tmpReprintSearchValue = null;
        } else {
          _tmpReprintSearchValue = _cursor.getString(_cursorIndexOfReprintSearchValue);
        }
        _item.setReprintSearchValue(_tmpReprintSearchValue);
        final String _tmpPrintEnable;
        if (_cursor.isNull(_cursorIndexOfPrintEnable)) {
          _tmpPrintEnable = null;
        } else {
          _tmpPrintEnable = _cursor.getString(_cursorIndexOfPrintEnable);
        }
        _item.setPrintEnable(_tmpPrintEnable);
        final String _tmpNdaImagePath;
        if (_cursor.isNull(_cursorIndexOfNdaImagePath)) {
          _tmpNdaImagePath = null;
        } else {
          _tmpNdaImagePath = _cursor.getString(_cursorIndexOfNdaImagePath);
        }
        _item.setNdaImagePath(_tmpNdaImagePath);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        _item.setHostName(_tmpHostName);
        _result.add(_item);
      }
      // Callers get a fresh list on each call, holding new objects that are not tied to the
      // cursor, which closes below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only entries with a photo marked available (isPhotoAvailable=1) whose photo has not
  // been synced (isPhotoSync=0), not every row. After updateStatuses sets isPhotoSync to true for
  // a session id, that row drops out of this result.
  @Override
  public List<SyncHistory> getAll() {
    // The binders store booleans as 1 and 0, so these literal comparisons match exactly the rows
    // whose flags hold true and false.
    final String _sql = "SELECT * FROM sync_history WHERE isPhotoAvailable=1 AND isPhotoSync=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Same cursor handling as the other readers: opened uncopied and closed in the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfVisitorTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_type_name");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sign_out_applicable");
      final int _cursorIndexOfSignOutDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_out_date_time");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignIn");
      final int _cursorIndexOfSignOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignOut");
      final int _cursorIndexOfSingleSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single_sync");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfPhotoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoAvailable");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoSync");
      final int _cursorIndexOfSignoutSearch1 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_1");
      final int _cursorIndexOfSignoutSearch2 = CursorUtil.getColumnIndexOrThrow(_cursor, "signout_search_2");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfJsonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfPrivateNoteApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfReprintSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "reprint_search_value");
      final int _cursorIndexOfPrintEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_print_Enable");
      final int _cursorIndexOfNdaImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nda_image_path");
      final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "host_name");
      // No row matching the photo filter gives an empty list, never null.
      final List<SyncHistory> _result = new ArrayList<SyncHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SyncHistory _item;
        _item = new SyncHistory();
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpVisitorTypeName;
        if (_cursor.isNull(_cursorIndexOfVisitorTypeName)) {
          _tmpVisitorTypeName = null;
        } else {
          _tmpVisitorTypeName = _cursor.getString(_cursorIndexOfVisitorTypeName);
        }
        _item.setVisitorTypeName(_tmpVisitorTypeName);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _item.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setSignOutApplicable(_cursor.getInt(_cursorIndexOfSignOutApplicable));
        _item.setSignOutDateTime(_cursor.getLong(_cursorIndexOfSignOutDateTime));
        final String _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        }
        _item.setLocationId(_tmpLocationId);
        _item.setSignIn(_cursor.getInt(_cursorIndexOfSignIn));
        _item.setSignOut(_cursor.getInt(_cursorIndexOfSignOut));
        final boolean _tmpIsSingleSync;
        _tmpIsSingleSync = _cursor.getInt(_cursorIndexOfSingleSync) != 0;
        _item.setSingleSync(_tmpIsSingleSync);
        final boolean _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfSync) != 0;
        _item.setSync(_tmpIsSync);
        final boolean _tmpIsPhotoAvailable;
        // isPhotoAvailable and isPhotoSync always decode to true and false here, since the filter
        // admitted only rows storing 1 and 0.
        _tmpIsPhotoAvailable = _cursor.getInt(_cursorIndexOfPhotoAvailable) != 0;
        _item.setPhotoAvailable(_tmpIsPhotoAvailable);
        final String _tmpPhotoPath;
        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
          _tmpPhotoPath = null;
        } else {
          _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        }
        _item.setPhotoPath(_tmpPhotoPath);
        final boolean _tmpIsPhotoSync;
        _tmpIsPhotoSync = _cursor.getInt(_cursorIndexOfPhotoSync) != 0;
        _item.setPhotoSync(_tmpIsPhotoSync);
        final String _tmpSignoutSearch1;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch1)) {
          _tmpSignoutSearch1 = null;
        } else {
          _tmpSignoutSearch1 = _cursor.getString(_cursorIndexOfSignoutSearch1);
        }
        _item.setSignoutSearch1(_tmpSignoutSearch1);
        final String _tmpSignoutSearch2;
        if (_cursor.isNull(_cursorIndexOfSignoutSearch2)) {
          _tmpSignoutSearch2 = null;
        } else {
          _tmpSignoutSearch2 = _cursor.getString(_cursorIndexOfSignoutSearch2);
        }
        _item.setSignoutSearch2(_tmpSignoutSearch2);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpJsonValue;
        if (_cursor.isNull(_cursorIndexOfJsonValue)) {
          _tmpJsonValue = null;
        } else {
          _tmpJsonValue = _cursor.getString(_cursorIndexOfJsonValue);
        }
        _item.setJsonValue(_tmpJsonValue);
        final String _tmpPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteApplicable)) {
          _tmpPrivateNoteApplicable = null;
        } else {
          _tmpPrivateNoteApplicable = _cursor.getString(_cursorIndexOfPrivateNoteApplicable);
        }
        _item.setPrivateNoteApplicable(_tmpPrivateNoteApplicable);
        final String _tmpPrivateNotes;
        if (_cursor.isNull(_cursorIndexOfPrivateNotes)) {
          _tmpPrivateNotes = null;
        } else {
          _tmpPrivateNotes = _cursor.getString(_cursorIndexOfPrivateNotes);
        }
        _item.setPrivateNotes(_tmpPrivateNotes);
        final String _tmpPrivateNoteUpdated;
        if (_cursor.isNull(_cursorIndexOfPrivateNoteUpdated)) {
          _tmpPrivateNoteUpdated = null;
        } else {
          _tmpPrivateNoteUpdated = _cursor.getString(_cursorIndexOfPrivateNoteUpdated);
        }
        _item.setPrivateNoteUpdated(_tmpPrivateNoteUpdated);
        final String _tmpReprintSearchValue;
        if (_cursor.isNull(_cursorIndexOfReprintSearchValue)) {
          _tmpReprintSearchValue = null;
        } else {
          _tmpReprintSearchValue = _cursor.getString(_cursorIndexOfReprintSearchValue);
        }
        _item.setReprintSearchValue(_tmpReprintSearchValue);
        final String _tmpPrintEnable;
        if (_cursor.isNull(_cursorIndexOfPrintEnable)) {
          _tmpPrintEnable = null;
        } else {
          _tmpPrintEnable = _cursor.getString(_cursorIndexOfPrintEnable);
        }
        _item.setPrintEnable(_tmpPrintEnable);
        final String _tmpNdaImagePath;
        if (_cursor.isNull(_cursorIndexOfNdaImagePath)) {
          _tmpNdaImagePath = null;
        } else {
          _tmpNdaImagePath = _cursor.getString(_cursorIndexOfNdaImagePath);
        }
        _item.setNdaImagePath(_tmpNdaImagePath);
        final String _tmpHostName;
        if (_cursor.isNull(_cursorIndexOfHostName)) {
          _tmpHostName = null;
        } else {
          _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
        }
        _item.setHostName(_tmpHostName);
        _result.add(_item);
      }
      // The list holds detached objects. Changing one does not touch the table until it is passed
      // to update or insert.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets is_single_sync and isSync to the same two values on every row whose session_id is in ids,
  // in one statement inside a transaction. Ids that match no row are ignored. Marking rows with
  // sync=true removes them from getPending's first branch, although a pending private note can
  // still bring them back through the second branch.
  @Override
  public void markSynced(final List<String> ids, final boolean isSingleSync, final boolean sync) {
    database.assertNotSuspendingTransaction();
    // The SQL is assembled on every call because the IN list needs one placeholder per id. The
    // statement therefore cannot be prepared once and shared the way the adapters are.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE sync_history SET is_single_sync=");
    _stringBuilder.append("?");
    _stringBuilder.append(", isSync=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE session_id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated placeholder per id, for example three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled before the transaction begins. Only its execution falls inside the
    // transaction.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // Placeholders 1 and 2 hold the two flags, so the ids start at 3. With ids [a, b, c], a binds
    // at 3, b at 4 and c at 5, matching the three question marks appended above.
    int _argIndex = 1;
    final int _tmp = isSingleSync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = sync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    for (String _item : ids) {
      // A null id is bound as NULL, which the IN test never matches, so it updates nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction makes the single UPDATE commit or roll back as a unit. If
    // executeUpdateDelete throws, no listed row changes.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Like markSynced but also sets isPhotoSync, so one call can settle both the record sync and the
  // photo sync for a batch. The photo flag it writes is the one getAll filters on.
  @Override
  public void updateStatuses(final List<String> ids, final boolean isSingleSync, final boolean sync,
      final boolean isPhotoSync) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With ids [a, b] the finished SQL is UPDATE sync_history SET is_single_sync=?,
    // isSync=?,isPhotoSync=? WHERE session_id IN (?,?).
    _stringBuilder.append("UPDATE sync_history SET is_single_sync=");
    _stringBuilder.append("?");
    _stringBuilder.append(", isSync=");
    _stringBuilder.append("?");
    _stringBuilder.append(",isPhotoSync=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE session_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // Placeholders 1 to 3 take the three flags as 1 or 0, so the ids start at 4. For ids [a, b], a
    // binds at 4 and b at 5.
    int _argIndex = 1;
    final int _tmp = isSingleSync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = sync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2 = isPhotoSync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    // Each id advances the index by one, so the last id binds at position 3 + ids.size(), the
    // final placeholder in the IN list.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One UPDATE inside one transaction, so all listed rows get the new flags together, or none do
    // if execution throws.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
