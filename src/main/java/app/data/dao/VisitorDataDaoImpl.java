package app.data.dao;

import android.database.Cursor;

import a1.b_2;
import a1.c_2;

import androidx.room.q_2;
import androidx.room.r_2;
import androidx.room.s0_2;
import androidx.room.v0_2;
import androidx.room.y0_2;

import com.syvivia.data.model.db.VisitorData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every statement here works on the visitor_data table. All single-row reads and writes are keyed
 * by session_id in their WHERE clauses, not by any other column.
 */
public final class VisitorDataDaoImpl implements VisitorDataDao {
  private final s0_2 __db;

  private final r_2<VisitorData> __insertAdapterOfVisitorData;

  private final q_2<VisitorData> __deleteAdapterOfVisitorData;

  private final q_2<VisitorData> __updateAdapterOfVisitorData;

  private final y0_2 __preparedStmtOfDeleteAll;

  private final y0_2 __preparedStmtOfUpdateStatus;

  private final y0_2 __preparedStmtOfDeleteByEmail;

  private final y0_2 __preparedStmtOfDeleteByMobile;

  private final y0_2 __preparedStmtOfUpdateVisitorInfo;

  /**
   * Each statement object is created once, here, and reused by its method for the life of this
   * instance. All of them share the same __db.
   */
  public VisitorDataDaoImpl(final s0_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfVisitorData = new r_2<VisitorData>(__db) {
      @Override
      public String d() {
        // The 21 columns here fix the bind indices used below. Adding, removing or reordering a
        // column means renumbering every bind call in g. With OR REPLACE, a row that clashes on a
        // uniqueness constraint is deleted before the new row goes in.
        return "INSERT OR REPLACE INTO `visitor_data` (`full_name`,`mobile_number`,`host_name`,`profile_photo`,`date_time`,`pre_register_date_time`,`is_bell_icon_display`,`is_unread_notify`,`total_count`,`is_sign_out`,`form_submit_signin_data`,`visitor_signin_guest_id`,`session_id`,`signin_flow_id`,`location_id`,`host_id`,`form_type_id`,`is_private_notes_applicable`,`private_notes`,`is_private_notes_updated`,`is_registration_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(b1.k_2 statement, VisitorData value) {
        if (value.getFullName() == null) {
          statement.a1(1);
        } else {
          statement.M(1, value.getFullName());
        }
        if (value.getMobileNumber() == null) {
          statement.a1(2);
        } else {
          statement.M(2, value.getMobileNumber());
        }
        if (value.getHostName() == null) {
          statement.a1(3);
        } else {
          statement.M(3, value.getHostName());
        }
        if (value.getProfilePhoto() == null) {
          statement.a1(4);
        } else {
          statement.M(4, value.getProfilePhoto());
        }
        // date_time and pre_register_date_time have no null branch and are read back with getLong.
        statement.t0(5, value.getDateTime());
        statement.t0(6, value.getPreRegisterDateTime());
        if (value.getBellIconDisplay() == null) {
          statement.a1(7);
        } else {
          statement.M(7, value.getBellIconDisplay());
        }
        if (value.getUnreadNotify() == null) {
          statement.a1(8);
        } else {
          statement.M(8, value.getUnreadNotify());
        }
        // total_count and is_sign_out have no null branch and are read back with getInt.
        statement.t0(9, value.getTotalCount());
        statement.t0(10, value.getSignOut());
        if (value.getFormSubmitSigninData() == null) {
          statement.a1(11);
        } else {
          statement.M(11, value.getFormSubmitSigninData());
        }
        if (value.getVisitorSigninGuestId() == null) {
          statement.a1(12);
        } else {
          statement.M(12, value.getVisitorSigninGuestId());
        }
        if (value.getSessionId() == null) {
          statement.a1(13);
        } else {
          statement.M(13, value.getSessionId());
        }
        if (value.getSigninFlowId() == null) {
          statement.a1(14);
        } else {
          statement.M(14, value.getSigninFlowId());
        }
        if (value.getLocationId() == null) {
          statement.a1(15);
        } else {
          statement.M(15, value.getLocationId());
        }
        if (value.getLocationEmployeesHostId() == null) {
          statement.a1(16);
        } else {
          statement.M(16, value.getLocationEmployeesHostId());
        }
        if (value.getLocationVisitorTypeId() == null) {
          statement.a1(17);
        } else {
          statement.M(17, value.getLocationVisitorTypeId());
        }
        if (value.getPrivateNoteApplicable() == null) {
          statement.a1(18);
        } else {
          statement.M(18, value.getPrivateNoteApplicable());
        }
        if (value.getPrivateNotes() == null) {
          statement.a1(19);
        } else {
          statement.M(19, value.getPrivateNotes());
        }
        if (value.getPrivateNoteUpdated() == null) {
          statement.a1(20);
        } else {
          statement.M(20, value.getPrivateNoteUpdated());
        }
        if (value.getRegistrationType() == null) {
          statement.a1(21);
        } else {
          statement.M(21, value.getRegistrationType());
        }
      }
    };
    this.__deleteAdapterOfVisitorData = new q_2<VisitorData>(__db) {
      @Override
      public String d() {
        // Rows are matched on session_id alone, and the other fields of the passed object are
        // ignored. A null session id binds via a1 at index 1.
        return "DELETE FROM `visitor_data` WHERE `session_id` = ?";
      }

      @Override
      public void g(b1.k_2 statement, VisitorData value) {
        if (value.getSessionId() == null) {
          statement.a1(1);
        } else {
          statement.M(1, value.getSessionId());
        }
      }
    };
    this.__updateAdapterOfVisitorData = new q_2<VisitorData>(__db) {
      @Override
      public String d() {
        // There are 22 placeholders. The 21 in SET follow the insert column order, and the last
        // one belongs to the WHERE clause. With OR ABORT, a constraint violation ends the
        // statement and undoes its changes.
        return "UPDATE OR ABORT `visitor_data` SET `full_name` = ?,`mobile_number` = ?,`host_name` = ?,`profile_photo` = ?,`date_time` = ?,`pre_register_date_time` = ?,`is_bell_icon_display` = ?,`is_unread_notify` = ?,`total_count` = ?,`is_sign_out` = ?,`form_submit_signin_data` = ?,`visitor_signin_guest_id` = ?,`session_id` = ?,`signin_flow_id` = ?,`location_id` = ?,`host_id` = ?,`form_type_id` = ?,`is_private_notes_applicable` = ?,`private_notes` = ?,`is_private_notes_updated` = ?,`is_registration_type` = ? WHERE `session_id` = ?";
      }

      // Only the WHERE value is bound. Every row whose session_id equals it is affected.
      @Override
      public void g(b1.k_2 statement, VisitorData value) {
        if (value.getFullName() == null) {
          statement.a1(1);
        } else {
          statement.M(1, value.getFullName());
        }
        if (value.getMobileNumber() == null) {
          statement.a1(2);
        } else {
          statement.M(2, value.getMobileNumber());
        }
        if (value.getHostName() == null) {
          statement.a1(3);
        } else {
          statement.M(3, value.getHostName());
        }
        if (value.getProfilePhoto() == null) {
          statement.a1(4);
        } else {
          statement.M(4, value.getProfilePhoto());
        }
        statement.t0(5, value.getDateTime());
        statement.t0(6, value.getPreRegisterDateTime());
        if (value.getBellIconDisplay() == null) {
          statement.a1(7);
        } else {
          statement.M(7, value.getBellIconDisplay());
        }
        if (value.getUnreadNotify() == null) {
          statement.a1(8);
        } else {
          statement.M(8, value.getUnreadNotify());
        }
        statement.t0(9, value.getTotalCount());
        statement.t0(10, value.getSignOut());
        if (value.getFormSubmitSigninData() == null) {
          statement.a1(11);
        } else {
          statement.M(11, value.getFormSubmitSigninData());
        }
        if (value.getVisitorSigninGuestId() == null) {
          statement.a1(12);
        } else {
          statement.M(12, value.getVisitorSigninGuestId());
        }
        if (value.getSessionId() == null) {
          statement.a1(13);
        } else {
          statement.M(13, value.getSessionId());
        }
        if (value.getSigninFlowId() == null) {
          statement.a1(14);
        } else {
          statement.M(14, value.getSigninFlowId());
        }
        if (value.getLocationId() == null) {
          statement.a1(15);
        } else {
          statement.M(15, value.getLocationId());
        }
        if (value.getLocationEmployeesHostId() == null) {
          statement.a1(16);
        } else {
          statement.M(16, value.getLocationEmployeesHostId());
        }
        if (value.getLocationVisitorTypeId() == null) {
          statement.a1(17);
        } else {
          statement.M(17, value.getLocationVisitorTypeId());
        }
        if (value.getPrivateNoteApplicable() == null) {
          statement.a1(18);
        } else {
          statement.M(18, value.getPrivateNoteApplicable());
        }
        if (value.getPrivateNotes() == null) {
          statement.a1(19);
        } else {
          statement.M(19, value.getPrivateNotes());
        }
        if (value.getPrivateNoteUpdated() == null) {
          statement.a1(20);
        } else {
          statement.M(20, value.getPrivateNoteUpdated());
        }
        if (value.getRegistrationType() == null) {
          statement.a1(21);
        } else {
          statement.M(21, value.getRegistrationType());
        }
        // The session id is bound twice, at 13 for SET and at 22 for WHERE. Both come from the
        // same getter, so session_id is rewritten to the value it is matched on. Changing one
        // without the other would move the row or miss it.
        if (value.getSessionId() == null) {
          statement.a1(22);
        } else {
          statement.M(22, value.getSessionId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new y0_2(__db) {
      @Override
      public String d() {
        // With no WHERE clause, every row in the table is removed.
        final String query = "DELETE FROM visitor_data";
        return query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new y0_2(__db) {
      @Override
      public String d() {
        // The placeholder order is total_count, then is_unread_notify, then session_id. This
        // differs from the method's parameter order.
        final String query = "UPDATE visitor_data SET total_count=?,is_unread_notify=?  WHERE session_id = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByEmail = new y0_2(__db) {
      @Override
      public String d() {
        // No row is removed. Every row with this session id keeps its data and only gets
        // is_unread_notify set to the integer 0, which getString later reads back as "0".
        final String query = "UPDATE visitor_data SET is_unread_notify=0 WHERE session_id = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByMobile = new y0_2(__db) {
      @Override
      public String d() {
        // No row is removed. Matching rows only get is_sign_out set to 1.
        final String query = "UPDATE visitor_data SET is_sign_out=1 WHERE session_id = ?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateVisitorInfo = new y0_2(__db) {
      @Override
      public String d() {
        // is_private_notes_updated is set to 1 on every call, even when both new values are null.
        // A null argument stores NULL rather than leaving the old value in place.
        final String query = "UPDATE visitor_data SET private_notes=?,form_submit_signin_data=?, is_private_notes_updated=1 WHERE session_id = ?";
        return query;
      }
    };
    // Built but never stored or used.
    new y0_2(__db) {
      @Override
      public String d() {
        final String query = "DELETE FROM visitor_data WHERE session_id = ?";
        return query;
      }
    };
  }

  @Override
  public void insertAll(final List<VisitorData> insertionData) {
    // The other write methods follow the same order: d, then e, then the write and A inside try,
    // with i in finally so it runs even when the write throws.
    __db.d();
    __db.e();
    try {
      // An empty list reaches h unchanged. Each element is written with the INSERT OR REPLACE
      // statement above.
      __insertAdapterOfVisitorData.h(insertionData);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void insert(final VisitorData insertionData) {
    __db.d();
    __db.e();
    try {
      // The passed object is handled by the session_id delete statement, so only its session id is
      // used.
      __deleteAdapterOfVisitorData.h(insertionData);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void delete(final VisitorData visitorData) {
    __db.d();
    __db.e();
    try {
      // The object is passed to i on the insert adapter, which carries the INSERT OR REPLACE
      // statement.
      __insertAdapterOfVisitorData.i(visitorData);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void update(final VisitorData loginData) {
    __db.d();
    __db.e();
    try {
      // The row is found by the object's current session id, so an object with a null session id
      // binds NULL in the WHERE clause.
      __updateAdapterOfVisitorData.h(loginData);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    // The statement is acquired before the transaction starts. It is handed back with f only after
    // i, in the same finally, so a throw during execution still releases it.
    final b1.k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.V();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void updateStatus(final String sessionId, final String is_bell_icon_display,
                           final int total_count) {
    __db.d();
    // Arguments are bound before e is called, so a binding failure never enters the try block.
    final b1.k_2 _stmt = __preparedStmtOfUpdateStatus.a();
    int _argIndex = 1;
    // The third parameter fills the first placeholder.
    _stmt.t0(_argIndex, total_count);
    // The is_bell_icon_display argument is written to the is_unread_notify column, not to
    // is_bell_icon_display.
    _argIndex = 2;
    if (is_bell_icon_display == null) {
      _stmt.a1(_argIndex);
    } else {
      _stmt.M(_argIndex, is_bell_icon_display);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.a1(_argIndex);
    } else {
      _stmt.M(_argIndex, sessionId);
    }
    __db.e();
    try {
      _stmt.V();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfUpdateStatus.f(_stmt);
    }
  }

  @Override
  public void deleteByEmail(final String sessionId) {
    __db.d();
    final b1.k_2 _stmt = __preparedStmtOfDeleteByEmail.a();
    int _argIndex = 1;
    if (sessionId == null) {
      _stmt.a1(_argIndex);
    } else {
      _stmt.M(_argIndex, sessionId);
    }
    __db.e();
    try {
      _stmt.V();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfDeleteByEmail.f(_stmt);
    }
  }

  @Override
  public void deleteByMobile(final String sessionId) {
    __db.d();
    final b1.k_2 _stmt = __preparedStmtOfDeleteByMobile.a();
    int _argIndex = 1;
    if (sessionId == null) {
      _stmt.a1(_argIndex);
    } else {
      _stmt.M(_argIndex, sessionId);
    }
    __db.e();
    try {
      _stmt.V();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfDeleteByMobile.f(_stmt);
    }
  }

  @Override
  public void updateVisitorInfo(final String sessionId, final String privateNotes,
                                final String formSubmitSignInData) {
    __db.d();
    // The acquired statement belongs to this call until f returns it in the finally below.
    final b1.k_2 _stmt = __preparedStmtOfUpdateVisitorInfo.a();
    int _argIndex = 1;
    // The notes go to placeholder 1 and the form data to 2, which matches the SET order, not the
    // method's parameter order.
    if (privateNotes == null) {
      _stmt.a1(_argIndex);
    } else {
      _stmt.M(_argIndex, privateNotes);
    }
    _argIndex = 2;
    if (formSubmitSignInData == null) {
      _stmt.a1(_argIndex);
    } else {
      _stmt.M(_argIndex, formSubmitSignInData);
    }
    _argIndex = 3;
    if (sessionId == null) {
      _stmt.a1(_argIndex);
    } else {
      _stmt.M(_argIndex, sessionId);
    }
    __db.e();
    try {
      _stmt.V();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfUpdateVisitorInfo.f(_stmt);
    }
  }

  @Override
  public VisitorData findByEmail(final String sessionId) {
    // No ORDER BY is given. When several rows share the session id, which one comes first is not
    // fixed by this query.
    final String _sql = "SELECT * FROM visitor_data WHERE session_id = ?";
    final v0_2 _statement = v0_2.c(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.a1(_argIndex);
    } else {
      _statement.M(_argIndex, sessionId);
    }
    __db.d();
    // The cursor must be closed on every path, and the finally below does it, including when
    // reading a column throws.
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      // Indices are computed once per query, outside the row handling, so the column order of
      // SELECT * does not matter.
      final int _cursorIndexOfFullName = b_2.e(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = b_2.e(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = b_2.e(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = b_2.e(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = b_2.e(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = b_2.e(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = b_2.e(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = b_2.e(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = b_2.e(_cursor, "total_count");
      final int _cursorIndexOfSignOut = b_2.e(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = b_2.e(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = b_2.e(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = b_2.e(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = b_2.e(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = b_2.e(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = b_2.e(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = b_2.e(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = b_2.e(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = b_2.e(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = b_2.e(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = b_2.e(_cursor, "is_registration_type");
      final VisitorData _result;
      // An empty result gives null, not an empty object. Only the first row is read, and any
      // further matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = new VisitorData();
        _result.setFullName(_cursor.isNull(_cursorIndexOfFullName) ? null : _cursor.getString(_cursorIndexOfFullName));
        _result.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _result.setHostName(_cursor.isNull(_cursorIndexOfHostName) ? null : _cursor.getString(_cursorIndexOfHostName));
        _result.setProfilePhoto(_cursor.isNull(_cursorIndexOfProfilePhoto) ? null : _cursor.getString(_cursorIndexOfProfilePhoto));
        // Numeric columns skip the isNull check. A NULL stored in them is converted by SQLite and
        // reads back as 0.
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
      _statement.i();
    }
  }

  @Override
  public List<VisitorData> findAllByName(final String signOut) {
    // The sign-out filter is bound as text while is_sign_out is read with getInt. The newest
    // date_time comes first.
    final String _sql = "SELECT * FROM visitor_data WHERE is_sign_out = ? ORDER BY date_time DESC";
    final v0_2 _statement = v0_2.c(_sql, 1);
    int _argIndex = 1;
    if (signOut == null) {
      _statement.a1(_argIndex);
    } else {
      _statement.M(_argIndex, signOut);
    }
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = b_2.e(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = b_2.e(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = b_2.e(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = b_2.e(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = b_2.e(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = b_2.e(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = b_2.e(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = b_2.e(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = b_2.e(_cursor, "total_count");
      final int _cursorIndexOfSignOut = b_2.e(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = b_2.e(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = b_2.e(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = b_2.e(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = b_2.e(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = b_2.e(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = b_2.e(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = b_2.e(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = b_2.e(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = b_2.e(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = b_2.e(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = b_2.e(_cursor, "is_registration_type");
      // The cursor's row count is used only as the starting capacity. An empty result gives an
      // empty list, never null.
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
        // A new VisitorData is made for each row, so list entries never share an instance.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }

  @Override
  public List<VisitorData> findAllByEvent(final String registrationType) {
    // Rows are filtered on is_registration_type and sorted by date_time, newest first. A null
    // argument binds via a1, and the method returns an empty list rather than null when nothing
    // matches.
    final String _sql = "SELECT * FROM visitor_data WHERE is_registration_type = ? ORDER BY date_time DESC";
    final v0_2 _statement = v0_2.c(_sql, 1);
    int _argIndex = 1;
    if (registrationType == null) {
      _statement.a1(_argIndex);
    } else {
      _statement.M(_argIndex, registrationType);
    }
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = b_2.e(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = b_2.e(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = b_2.e(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = b_2.e(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = b_2.e(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = b_2.e(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = b_2.e(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = b_2.e(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = b_2.e(_cursor, "total_count");
      final int _cursorIndexOfSignOut = b_2.e(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = b_2.e(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = b_2.e(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = b_2.e(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = b_2.e(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = b_2.e(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = b_2.e(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = b_2.e(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = b_2.e(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = b_2.e(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = b_2.e(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = b_2.e(_cursor, "is_registration_type");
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
      _statement.i();
    }
  }

  @Override
  public List<VisitorData> findLatest(final int count) {
    // The last `count` rows in table order.
    final String _sql = "SELECT * FROM visitor_data LIMIT (?) OFFSET (SELECT COUNT(*) FROM visitor_data)-(?)";
    final v0_2 _statement = v0_2.c(_sql, 2);
    int _argIndex = 1;
    // Binding order matters only by position here, since both placeholders take the same value.
    // The result is not sorted by date_time, unlike the other list queries.
    _statement.t0(_argIndex, count);
    _argIndex = 2;
    _statement.t0(_argIndex, count);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = b_2.e(_cursor, "full_name");
      final int _cursorIndexOfMobileNumber = b_2.e(_cursor, "mobile_number");
      final int _cursorIndexOfHostName = b_2.e(_cursor, "host_name");
      final int _cursorIndexOfProfilePhoto = b_2.e(_cursor, "profile_photo");
      final int _cursorIndexOfDateTime = b_2.e(_cursor, "date_time");
      final int _cursorIndexOfPreRegisterDateTime = b_2.e(_cursor, "pre_register_date_time");
      final int _cursorIndexOfBellIconDisplay = b_2.e(_cursor, "is_bell_icon_display");
      final int _cursorIndexOfUnreadNotify = b_2.e(_cursor, "is_unread_notify");
      final int _cursorIndexOfTotalCount = b_2.e(_cursor, "total_count");
      final int _cursorIndexOfSignOut = b_2.e(_cursor, "is_sign_out");
      final int _cursorIndexOfFormSubmitSigninData = b_2.e(_cursor, "form_submit_signin_data");
      final int _cursorIndexOfVisitorSigninGuestId = b_2.e(_cursor, "visitor_signin_guest_id");
      final int _cursorIndexOfSessionId = b_2.e(_cursor, "session_id");
      final int _cursorIndexOfSigninFlowId = b_2.e(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationId = b_2.e(_cursor, "location_id");
      final int _cursorIndexOfLocationEmployeesHostId = b_2.e(_cursor, "host_id");
      final int _cursorIndexOfLocationVisitorTypeId = b_2.e(_cursor, "form_type_id");
      final int _cursorIndexOfPrivateNoteApplicable = b_2.e(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfPrivateNotes = b_2.e(_cursor, "private_notes");
      final int _cursorIndexOfPrivateNoteUpdated = b_2.e(_cursor, "is_private_notes_updated");
      final int _cursorIndexOfRegistrationType = b_2.e(_cursor, "is_registration_type");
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
      _statement.i();
    }
  }

  /**
   * Every column is read with a plain string, long or int cursor getter, so this DAO lists no
   * converters.
   */
  public static List<Class<?>> __getRequiredConverters() {
    return Collections.emptyList();
  }
}
