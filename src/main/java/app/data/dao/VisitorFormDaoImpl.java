/*
 * Stores and loads visitor form field rows in the visitor_form SQLite table through Room, turning
 * each row into a VisitorFormDetail with an int key and twenty-five nullable strings. The
 * constructor builds the statements once against the held database. insertAll writes a whole list
 * in one transaction with insert-or-replace, and deleteAll empties the table in its own
 * transaction. findByEventAndForm and getAll run SELECT * queries and copy each row field by field
 * into a new object. Every public method first checks it is not inside a suspending transaction,
 * and each statement or cursor a method acquires is released in a finally block.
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

import com.syvivia.data.model.db.VisitorFormDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VisitorFormDetailDao on one RoomDatabase. An instance holds no row data, only the
 * database handle and reusable statement objects, so repeated calls reuse the same compiled SQL
 * for as long as this object lives.
 */
@SuppressWarnings("unchecked")
public final class VisitorFormDaoImpl implements VisitorFormDetailDao {
  /**
   * Database every method runs against; also supplies the transaction and suspension checks each
   * method performs before doing any work.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement for VisitorFormDetail; insertAll hands it whole lists, and it binds
   * each entity through bind below before executing.
   */
  private final EntityInsertionAdapter<VisitorFormDetail> __insertionAdapterOfVisitorFormDetail;

  /**
   * Shared, placeholder-free statement that deleteAll acquires and releases, so the DELETE is
   * compiled once and reused rather than rebuilt per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Only builds the statement objects; no SQL runs until one of the DAO methods is called, so
   * constructing this against a database that is not yet open touches nothing.
   */
  public VisitorFormDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisitorFormDetail = new EntityInsertionAdapter<VisitorFormDetail>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key or other unique column collides with an existing row
        // replaces it, so inserting pkId 7 twice leaves one row holding the second values. The
        // nullif(?, 0) on the first placeholder sends SQL NULL when pkId is 0 and the value
        // unchanged otherwise, e.g. 0 becomes NULL while 7 stays 7. The order of the 26 columns
        // here fixes the bind positions used below.
        return "INSERT OR REPLACE INTO `visitor_form` (`pk_id`,`form_key_id`,`label`,`place_holder`,`is_display_pwd_format`,`signin_flow_id`,`is_search_sign_out_for`,`is_required`,`conditional_rating`,`validation_message`,`master_form_field_type_id`,`is_dropdown_search_applicable`,`is_singledropdown1_multiselection2`,`display_dropdown_key`,`dropdown_or_radio_list`,`search_form_key`,`is_fullnm1_email2_mobilenm3`,`is_number1_smile2`,`master_form_field_parent_id`,`rating_type`,`is_default_field`,`is_reprint_field`,`is_send_invite_link`,`send_invite_message`,`is_registration_type`,`key_field_setting_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorFormDetail value) {
        // Position 1 is the key, fed to nullif in the SQL; getPkId's int is widened by bindLong,
        // and no null check is needed because the key is a primitive.
        stmt.bindLong(1, value.getPkId());
        // Positions 2 to 26 all follow one pattern: a null getter result is bound with bindNull so
        // the column stores SQL NULL, otherwise the string is bound as is. Moving a column in the
        // INSERT list without moving its bind index here would write values into the wrong
        // columns.
        if (value.getFormKeyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormKeyId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getPlaceHolder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceHolder());
        }
        if (value.getIsDisplayPwdFormat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIsDisplayPwdFormat());
        }
        if (value.getSigninFlowId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSigninFlowId());
        }
        // The getter spells SignoutFor while the column is is_search_sign_out_for; the read side
        // maps the same column back to setIsSearchSignoutFor, so both names must change together.
        if (value.getIsSearchSignoutFor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsSearchSignoutFor());
        }
        if (value.getIsRequired() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsRequired());
        }
        // Getter and setter use the plural ConditionalRatings but the column is the singular
        // conditional_rating; position 9 ties them.
        if (value.getConditionalRatings() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getConditionalRatings());
        }
        if (value.getValidationMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValidationMessage());
        }
        if (value.getMasterFormFieldTypeID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMasterFormFieldTypeID());
        }
        if (value.getIsDropdownSearchApplicable() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIsDropdownSearchApplicable());
        }
        if (value.getIsSingledropdown1Multiselection2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsSingledropdown1Multiselection2());
        }
        if (value.getDisplayDropdownKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDisplayDropdownKey());
        }
        if (value.getDropdownOrRadioList() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDropdownOrRadioList());
        }
        if (value.getSearchFormKey() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSearchFormKey());
        }
        if (value.getIsFullnm1Email2Mobilenm3() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIsFullnm1Email2Mobilenm3());
        }
        if (value.getIsNumber1Smile2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsNumber1Smile2());
        }
        // The getter spells Parant while the column is master_form_field_parent_id; renaming
        // either side needs the matching change in both cursor readers below.
        if (value.getMasterFormFieldParantID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMasterFormFieldParantID());
        }
        if (value.getRatingType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRatingType());
        }
        if (value.getIsDefaultField() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIsDefaultField());
        }
        if (value.getIsReprintField() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsReprintField());
        }
        if (value.getIsSendInviteLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIsSendInviteLink());
        }
        if (value.getSendInviteMessage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSendInviteMessage());
        }
        // getRegistrationType feeds the is_registration_type column, which is the same column
        // findByEventAndForm filters on with its second argument.
        if (value.getRegistrationType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegistrationType());
        }
        // Last placeholder; 26 bind positions here match the 26 columns and 26 question marks in
        // createQuery, so adding a field means extending all three.
        if (value.getKeyFieldSettingType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getKeyFieldSettingType());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<VisitorFormDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `visitor_form` WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorFormDetail value) {
        stmt.bindLong(1, value.getPkId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of visitor_form is removed whatever its pk_id; with no
        // placeholders nothing needs binding between reuses.
        final String _query = "DELETE FROM visitor_form";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every field this class maps is a String or the int key, which
   * SQLite handles directly, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

  @Override
  public void deleteAll() {
    // Room throws here if the call comes from inside a suspending transaction, before any
    // statement is taken from the shared pool.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE; it must be returned with release below or the
    // shared statement stays checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    // Wrapping the single DELETE in a transaction means that if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back, leaving the
    // table unchanged.
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by executeUpdateDelete is not used; an already empty
      // table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first, committing or rolling back, and only then is the statement
      // returned, so it is never released while its transaction is still open.
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<VisitorFormDetail> list) {
    // Same suspension guard as deleteAll, checked before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row fails, the exception skips
    // setTransactionSuccessful and endTransaction discards every row inserted in this call. An
    // empty list just commits an empty transaction.
    __db.beginTransaction();
    try {
      // The adapter binds and executes each entity in list order, so with OR REPLACE a later
      // duplicate key in the same list overwrites an earlier one, e.g. two items with pkId 3 leave
      // the second.
      __insertionAdapterOfVisitorFormDetail.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VisitorFormDetail> findByEventAndForm(final String myFCEventID,
      final String registrationType) {
    // Both filters use plain equality, so a null argument bound below compares as SQL NULL and
    // matches no row; findByEventAndForm(null, "x") therefore returns an empty list rather than
    // rows with a NULL signin_flow_id.
    final String _sql = "SELECT * FROM visitor_form WHERE signin_flow_id= ? AND is_registration_type=?";
    // Takes a pooled query object sized for two arguments; it goes back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound by position: index 1 is signin_flow_id, index 2 is is_registration_type,
    // matching the placeholder order in the SQL.
    int _argIndex = 1;
    if (myFCEventID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myFCEventID);
    }
    _argIndex = 2;
    if (registrationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, registrationType);
    }
    // Checked after binding but before the query runs, so a call from a suspending transaction
    // fails without opening a cursor.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the held database; the false and null arguments ask for no cursor copy and
    // no cancellation signal, so the cursor stays live until closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order SELECT * returns. A column missing from the table makes
      // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfFormKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final int _cursorIndexOfIsDisplayPwdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_pwd_format");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfIsSearchSignoutFor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_sign_out_for");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfConditionalRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "conditional_rating");
      final int _cursorIndexOfValidationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_message");
      final int _cursorIndexOfMasterFormFieldTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "master_form_field_type_id");
      final int _cursorIndexOfIsDropdownSearchApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dropdown_search_applicable");
      final int _cursorIndexOfIsSingledropdown1Multiselection2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_singledropdown1_multiselection2");
      final int _cursorIndexOfDisplayDropdownKey = CursorUtil.getColumnIndexOrThrow(_cursor, "display_dropdown_key");
      final int _cursorIndexOfDropdownOrRadioList = CursorUtil.getColumnIndexOrThrow(_cursor, "dropdown_or_radio_list");
      final int _cursorIndexOfSearchFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "search_form_key");
      final int _cursorIndexOfIsFullnm1Email2Mobilenm3 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fullnm1_email2_mobilenm3");
      final int _cursorIndexOfIsNumber1Smile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_number1_smile2");
      final int _cursorIndexOfMasterFormFieldParantID = CursorUtil.getColumnIndexOrThrow(_cursor, "master_form_field_parent_id");
      final int _cursorIndexOfRatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_type");
      final int _cursorIndexOfIsDefaultField = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_field");
      final int _cursorIndexOfIsReprintField = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reprint_field");
      final int _cursorIndexOfIsSendInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "is_send_invite_link");
      final int _cursorIndexOfSendInviteMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "send_invite_message");
      // is_registration_type is read into setRegistrationType, the same field that bound position
      // 25 on insert, so the names differ but the round trip is consistent.
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      final int _cursorIndexOfKeyFieldSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "key_field_setting_type");
      // The list is presized to the row count; with no matching rows the method returns this empty
      // list, never null.
      final List<VisitorFormDetail> _result = new ArrayList<VisitorFormDetail>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass builds one VisitorFormDetail from the
      // current row until the cursor is exhausted.
      while(_cursor.moveToNext()) {
        final VisitorFormDetail _item;
        _item = new VisitorFormDetail();
        final int _tmpPkId;
        // pk_id is read as an int and stored with setPkId, matching the int that insert widened
        // with bindLong.
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _item.setPkId(_tmpPkId);
        final String _tmpFormKeyId;
        // Each string column is tested with isNull first so a SQL NULL becomes a Java null rather
        // than whatever getString would yield; the same pattern repeats for all twenty-five string
        // columns.
        if (_cursor.isNull(_cursorIndexOfFormKeyId)) {
          _tmpFormKeyId = null;
        } else {
          _tmpFormKeyId = _cursor.getString(_cursorIndexOfFormKeyId);
        }
        _item.setFormKeyId(_tmpFormKeyId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpPlaceHolder;
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _tmpPlaceHolder = null;
        } else {
          _tmpPlaceHolder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
        _item.setPlaceHolder(_tmpPlaceHolder);
        final String _tmpIsDisplayPwdFormat;
        if (_cursor.isNull(_cursorIndexOfIsDisplayPwdFormat)) {
          _tmpIsDisplayPwdFormat = null;
        } else {
          _tmpIsDisplayPwdFormat = _cursor.getString(_cursorIndexOfIsDisplayPwdFormat);
        }
        _item.setIsDisplayPwdFormat(_tmpIsDisplayPwdFormat);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpIsSearchSignoutFor;
        if (_cursor.isNull(_cursorIndexOfIsSearchSignoutFor)) {
          _tmpIsSearchSignoutFor = null;
        } else {
          _tmpIsSearchSignoutFor = _cursor.getString(_cursorIndexOfIsSearchSignoutFor);
        }
        _item.setIsSearchSignoutFor(_tmpIsSearchSignoutFor);
        final String _tmpIsRequired;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmpIsRequired = null;
        } else {
          _tmpIsRequired = _cursor.getString(_cursorIndexOfIsRequired);
        }
        _item.setIsRequired(_tmpIsRequired);
        final String _tmpConditionalRatings;
        if (_cursor.isNull(_cursorIndexOfConditionalRatings)) {
          _tmpConditionalRatings = null;
        } else {
          _tmpConditionalRatings = _cursor.getString(_cursorIndexOfConditionalRatings);
        }
        _item.setConditionalRatings(_tmpConditionalRatings);
        final String _tmpValidationMessage;
        if (_cursor.isNull(_cursorIndexOfValidationMessage)) {
          _tmpValidationMessage = null;
        } else {
          _tmpValidationMessage = _cursor.getString(_cursorIndexOfValidationMessage);
        }
        _item.setValidationMessage(_tmpValidationMessage);
        final String _tmpMasterFormFieldTypeID;
        if (_cursor.isNull(_cursorIndexOfMasterFormFieldTypeID)) {
          _tmpMasterFormFieldTypeID = null;
        } else {
          _tmpMasterFormFieldTypeID = _cursor.getString(_cursorIndexOfMasterFormFieldTypeID);
        }
        _item.setMasterFormFieldTypeID(_tmpMasterFormFieldTypeID);
        final String _tmpIsDropdownSearchApplicable;
        if (_cursor.isNull(_cursorIndexOfIsDropdownSearchApplicable)) {
          _tmpIsDropdownSearchApplicable = null;
        } else {
          _tmpIsDropdownSearchApplicable = _cursor.getString(_cursorIndexOfIsDropdownSearchApplicable);
        }
        _item.setIsDropdownSearchApplicable(_tmpIsDropdownSearchApplicable);
        final String _tmpIsSingledropdown1Multiselection2;
        if (_cursor.isNull(_cursorIndexOfIsSingledropdown1Multiselection2)) {
          _tmpIsSingledropdown1Multiselection2 = null;
        } else {
          _tmpIsSingledropdown1Multiselection2 = _cursor.getString(_cursorIndexOfIsSingledropdown1Multiselection2);
        }
        _item.setIsSingledropdown1Multiselection2(_tmpIsSingledropdown1Multiselection2);
        final String _tmpDisplayDropdownKey;
        if (_cursor.isNull(_cursorIndexOfDisplayDropdownKey)) {
          _tmpDisplayDropdownKey = null;
        } else {
          _tmpDisplayDropdownKey = _cursor.getString(_cursorIndexOfDisplayDropdownKey);
        }
        _item.setDisplayDropdownKey(_tmpDisplayDropdownKey);
        final String _tmpDropdownOrRadioList;
        if (_cursor.isNull(_cursorIndexOfDropdownOrRadioList)) {
          _tmpDropdownOrRadioList = null;
        } else {
          _tmpDropdownOrRadioList = _cursor.getString(_cursorIndexOfDropdownOrRadioList);
        }
        _item.setDropdownOrRadioList(_tmpDropdownOrRadioList);
        final String _tmpSearchFormKey;
        if (_cursor.isNull(_cursorIndexOfSearchFormKey)) {
          _tmpSearchFormKey = null;
        } else {
          _tmpSearchFormKey = _cursor.getString(_cursorIndexOfSearchFormKey);
        }
        _item.setSearchFormKey(_tmpSearchFormKey);
        final String _tmpIsFullnm1Email2Mobilenm3;
        if (_cursor.isNull(_cursorIndexOfIsFullnm1Email2Mobilenm3)) {
          _tmpIsFullnm1Email2Mobilenm3 = null;
        } else {
          _tmpIsFullnm1Email2Mobilenm3 = _cursor.getString(_cursorIndexOfIsFullnm1Email2Mobilenm3);
        }
        _item.setIsFullnm1Email2Mobilenm3(_tmpIsFullnm1Email2Mobilenm3);
        final String _tmpIsNumber1Smile2;
        if (_cursor.isNull(_cursorIndexOfIsNumber1Smile2)) {
          _tmpIsNumber1Smile2 = null;
        } else {
          _tmpIsNumber1Smile2 = _cursor.getString(_cursorIndexOfIsNumber1Smile2);
        }
        _item.setIsNumber1Smile2(_tmpIsNumber1Smile2);
        final String _tmpMasterFormFieldParantID;
        if (_cursor.isNull(_cursorIndexOfMasterFormFieldParantID)) {
          _tmpMasterFormFieldParantID = null;
        } else {
          _tmpMasterFormFieldParantID = _cursor.getString(_cursorIndexOfMasterFormFieldParantID);
        }
        _item.setMasterFormFieldParantID(_tmpMasterFormFieldParantID);
        final String _tmpRatingType;
        if (_cursor.isNull(_cursorIndexOfRatingType)) {
          _tmpRatingType = null;
        } else {
          _tmpRatingType = _cursor.getString(_cursorIndexOfRatingType);
        }
        _item.setRatingType(_tmpRatingType);
        final String _tmpIsDefaultField;
        if (_cursor.isNull(_cursorIndexOfIsDefaultField)) {
          _tmpIsDefaultField = null;
        } else {
          _tmpIsDefaultField = _cursor.getString(_cursorIndexOfIsDefaultField);
        }
        _item.setIsDefaultField(_tmpIsDefaultField);
        final String _tmpIsReprintField;
        if (_cursor.isNull(_cursorIndexOfIsReprintField)) {
          _tmpIsReprintField = null;
        } else {
          _tmpIsReprintField = _cursor.getString(_cursorIndexOfIsReprintField);
        }
        _item.setIsReprintField(_tmpIsReprintField);
        final String _tmpIsSendInviteLink;
        if (_cursor.isNull(_cursorIndexOfIsSendInviteLink)) {
          _tmpIsSendInviteLink = null;
        } else {
          _tmpIsSendInviteLink = _cursor.getString(_cursorIndexOfIsSendInviteLink);
        }
        _item.setIsSendInviteLink(_tmpIsSendInviteLink);
        final String _tmpSendInviteMessage;
        if (_cursor.isNull(_cursorIndexOfSendInviteMessage)) {
          _tmpSendInviteMessage = null;
        } else {
          _tmpSendInviteMessage = _cursor.getString(_cursorIndexOfSendInviteMessage);
        }
        _item.setSendInviteMessage(_tmpSendInviteMessage);
        final String _tmpRegistrationType;
        if (_cursor.isNull(_cursorIndexOfRegistrationType)) {
          _tmpRegistrationType = null;
        } else {
          _tmpRegistrationType = _cursor.getString(_cursorIndexOfRegistrationType);
        }
        _item.setRegistrationType(_tmpRegistrationType);
        final String _tmpKeyFieldSettingType;
        if (_cursor.isNull(_cursorIndexOfKeyFieldSettingType)) {
          _tmpKeyFieldSettingType = null;
        } else {
          _tmpKeyFieldSettingType = _cursor.getString(_cursorIndexOfKeyFieldSettingType);
        }
        _item.setKeyFieldSettingType(_tmpKeyFieldSettingType);
        // Rows are appended in cursor order; the query has no ORDER BY, so the order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      // Returning from inside try still runs the finally block, so the cursor and the pooled query
      // are released before the caller gets the list.
      return _result;
    } finally {
      // Closing the cursor before releasing the query is the fixed order here; both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VisitorFormDetail> getAll() {
    // Unfiltered read of the whole table; it uses the same column mapping as findByEventAndForm,
    // so a change to one mapping needs the same change in the other.
    final String _sql = "SELECT * FROM visitor_form";
    // Zero argument slots because the SQL has no placeholders; the pooled query is still released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same query call as in findByEventAndForm: no cursor copy, no cancellation signal, cursor
    // owned here until closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are again resolved by name before iterating; a missing column throws before any
      // object is built.
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfFormKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_key_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_holder");
      final int _cursorIndexOfIsDisplayPwdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_pwd_format");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfIsSearchSignoutFor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_sign_out_for");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_required");
      final int _cursorIndexOfConditionalRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "conditional_rating");
      final int _cursorIndexOfValidationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_message");
      final int _cursorIndexOfMasterFormFieldTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "master_form_field_type_id");
      final int _cursorIndexOfIsDropdownSearchApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dropdown_search_applicable");
      final int _cursorIndexOfIsSingledropdown1Multiselection2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_singledropdown1_multiselection2");
      final int _cursorIndexOfDisplayDropdownKey = CursorUtil.getColumnIndexOrThrow(_cursor, "display_dropdown_key");
      final int _cursorIndexOfDropdownOrRadioList = CursorUtil.getColumnIndexOrThrow(_cursor, "dropdown_or_radio_list");
      final int _cursorIndexOfSearchFormKey = CursorUtil.getColumnIndexOrThrow(_cursor, "search_form_key");
      final int _cursorIndexOfIsFullnm1Email2Mobilenm3 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fullnm1_email2_mobilenm3");
      final int _cursorIndexOfIsNumber1Smile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "is_number1_smile2");
      final int _cursorIndexOfMasterFormFieldParantID = CursorUtil.getColumnIndexOrThrow(_cursor, "master_form_field_parent_id");
      final int _cursorIndexOfRatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_type");
      final int _cursorIndexOfIsDefaultField = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_field");
      final int _cursorIndexOfIsReprintField = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reprint_field");
      final int _cursorIndexOfIsSendInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "is_send_invite_link");
      final int _cursorIndexOfSendInviteMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "send_invite_message");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      final int _cursorIndexOfKeyFieldSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "key_field_setting_type");
      // Presized to the row count; an empty table yields an empty list.
      final List<VisitorFormDetail> _result = new ArrayList<VisitorFormDetail>(_cursor.getCount());
      // One new VisitorFormDetail per row, filled by setters in the same field order as the insert
      // bind.
      while(_cursor.moveToNext()) {
        final VisitorFormDetail _item;
        _item = new VisitorFormDetail();
        final int _tmpPkId;
        // The key is read with getInt without a null check, unlike the string columns below.
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        _item.setPkId(_tmpPkId);
        final String _tmpFormKeyId;
        // Null check before getString, repeated for each string column down to
        // key_field_setting_type.
        if (_cursor.isNull(_cursorIndexOfFormKeyId)) {
          _tmpFormKeyId = null;
        } else {
          _tmpFormKeyId = _cursor.getString(_cursorIndexOfFormKeyId);
        }
        _item.setFormKeyId(_tmpFormKeyId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpPlaceHolder;
        if (_cursor.isNull(_cursorIndexOfPlaceHolder)) {
          _tmpPlaceHolder = null;
        } else {
          _tmpPlaceHolder = _cursor.getString(_cursorIndexOfPlaceHolder);
        }
        _item.setPlaceHolder(_tmpPlaceHolder);
        final String _tmpIsDisplayPwdFormat;
        if (_cursor.isNull(_cursorIndexOfIsDisplayPwdFormat)) {
          _tmpIsDisplayPwdFormat = null;
        } else {
          _tmpIsDisplayPwdFormat = _cursor.getString(_cursorIndexOfIsDisplayPwdFormat);
        }
        _item.setIsDisplayPwdFormat(_tmpIsDisplayPwdFormat);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpIsSearchSignoutFor;
        if (_cursor.isNull(_cursorIndexOfIsSearchSignoutFor)) {
          _tmpIsSearchSignoutFor = null;
        } else {
          _tmpIsSearchSignoutFor = _cursor.getString(_cursorIndexOfIsSearchSignoutFor);
        }
        _item.setIsSearchSignoutFor(_tmpIsSearchSignoutFor);
        final String _tmpIsRequired;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmpIsRequired = null;
        } else {
          _tmpIsRequired = _cursor.getString(_cursorIndexOfIsRequired);
        }
        _item.setIsRequired(_tmpIsRequired);
        final String _tmpConditionalRatings;
        if (_cursor.isNull(_cursorIndexOfConditionalRatings)) {
          _tmpConditionalRatings = null;
        } else {
          _tmpConditionalRatings = _cursor.getString(_cursorIndexOfConditionalRatings);
        }
        _item.setConditionalRatings(_tmpConditionalRatings);
        final String _tmpValidationMessage;
        if (_cursor.isNull(_cursorIndexOfValidationMessage)) {
          _tmpValidationMessage = null;
        } else {
          _tmpValidationMessage = _cursor.getString(_cursorIndexOfValidationMessage);
        }
        _item.setValidationMessage(_tmpValidationMessage);
        final String _tmpMasterFormFieldTypeID;
        if (_cursor.isNull(_cursorIndexOfMasterFormFieldTypeID)) {
          _tmpMasterFormFieldTypeID = null;
        } else {
          _tmpMasterFormFieldTypeID = _cursor.getString(_cursorIndexOfMasterFormFieldTypeID);
        }
        _item.setMasterFormFieldTypeID(_tmpMasterFormFieldTypeID);
        final String _tmpIsDropdownSearchApplicable;
        if (_cursor.isNull(_cursorIndexOfIsDropdownSearchApplicable)) {
          _tmpIsDropdownSearchApplicable = null;
        } else {
          _tmpIsDropdownSearchApplicable = _cursor.getString(_cursorIndexOfIsDropdownSearchApplicable);
        }
        _item.setIsDropdownSearchApplicable(_tmpIsDropdownSearchApplicable);
        final String _tmpIsSingledropdown1Multiselection2;
        if (_cursor.isNull(_cursorIndexOfIsSingledropdown1Multiselection2)) {
          _tmpIsSingledropdown1Multiselection2 = null;
        } else {
          _tmpIsSingledropdown1Multiselection2 = _cursor.getString(_cursorIndexOfIsSingledropdown1Multiselection2);
        }
        _item.setIsSingledropdown1Multiselection2(_tmpIsSingledropdown1Multiselection2);
        final String _tmpDisplayDropdownKey;
        if (_cursor.isNull(_cursorIndexOfDisplayDropdownKey)) {
          _tmpDisplayDropdownKey = null;
        } else {
          _tmpDisplayDropdownKey = _cursor.getString(_cursorIndexOfDisplayDropdownKey);
        }
        _item.setDisplayDropdownKey(_tmpDisplayDropdownKey);
        final String _tmpDropdownOrRadioList;
        if (_cursor.isNull(_cursorIndexOfDropdownOrRadioList)) {
          _tmpDropdownOrRadioList = null;
        } else {
          _tmpDropdownOrRadioList = _cursor.getString(_cursorIndexOfDropdownOrRadioList);
        }
        _item.setDropdownOrRadioList(_tmpDropdownOrRadioList);
        final String _tmpSearchFormKey;
        if (_cursor.isNull(_cursorIndexOfSearchFormKey)) {
          _tmpSearchFormKey = null;
        } else {
          _tmpSearchFormKey = _cursor.getString(_cursorIndexOfSearchFormKey);
        }
        _item.setSearchFormKey(_tmpSearchFormKey);
        final String _tmpIsFullnm1Email2Mobilenm3;
        if (_cursor.isNull(_cursorIndexOfIsFullnm1Email2Mobilenm3)) {
          _tmpIsFullnm1Email2Mobilenm3 = null;
        } else {
          _tmpIsFullnm1Email2Mobilenm3 = _cursor.getString(_cursorIndexOfIsFullnm1Email2Mobilenm3);
        }
        _item.setIsFullnm1Email2Mobilenm3(_tmpIsFullnm1Email2Mobilenm3);
        final String _tmpIsNumber1Smile2;
        if (_cursor.isNull(_cursorIndexOfIsNumber1Smile2)) {
          _tmpIsNumber1Smile2 = null;
        } else {
          _tmpIsNumber1Smile2 = _cursor.getString(_cursorIndexOfIsNumber1Smile2);
        }
        _item.setIsNumber1Smile2(_tmpIsNumber1Smile2);
        final String _tmpMasterFormFieldParantID;
        if (_cursor.isNull(_cursorIndexOfMasterFormFieldParantID)) {
          _tmpMasterFormFieldParantID = null;
        } else {
          _tmpMasterFormFieldParantID = _cursor.getString(_cursorIndexOfMasterFormFieldParantID);
        }
        _item.setMasterFormFieldParantID(_tmpMasterFormFieldParantID);
        final String _tmpRatingType;
        if (_cursor.isNull(_cursorIndexOfRatingType)) {
          _tmpRatingType = null;
        } else {
          _tmpRatingType = _cursor.getString(_cursorIndexOfRatingType);
        }
        _item.setRatingType(_tmpRatingType);
        final String _tmpIsDefaultField;
        if (_cursor.isNull(_cursorIndexOfIsDefaultField)) {
          _tmpIsDefaultField = null;
        } else {
          _tmpIsDefaultField = _cursor.getString(_cursorIndexOfIsDefaultField);
        }
        _item.setIsDefaultField(_tmpIsDefaultField);
        final String _tmpIsReprintField;
        if (_cursor.isNull(_cursorIndexOfIsReprintField)) {
          _tmpIsReprintField = null;
        } else {
          _tmpIsReprintField = _cursor.getString(_cursorIndexOfIsReprintField);
        }
        _item.setIsReprintField(_tmpIsReprintField);
        final String _tmpIsSendInviteLink;
        if (_cursor.isNull(_cursorIndexOfIsSendInviteLink)) {
          _tmpIsSendInviteLink = null;
        } else {
          _tmpIsSendInviteLink = _cursor.getString(_cursorIndexOfIsSendInviteLink);
        }
        _item.setIsSendInviteLink(_tmpIsSendInviteLink);
        final String _tmpSendInviteMessage;
        if (_cursor.isNull(_cursorIndexOfSendInviteMessage)) {
          _tmpSendInviteMessage = null;
        } else {
          _tmpSendInviteMessage = _cursor.getString(_cursorIndexOfSendInviteMessage);
        }
        _item.setSendInviteMessage(_tmpSendInviteMessage);
        final String _tmpRegistrationType;
        if (_cursor.isNull(_cursorIndexOfRegistrationType)) {
          _tmpRegistrationType = null;
        } else {
          _tmpRegistrationType = _cursor.getString(_cursorIndexOfRegistrationType);
        }
        _item.setRegistrationType(_tmpRegistrationType);
        final String _tmpKeyFieldSettingType;
        if (_cursor.isNull(_cursorIndexOfKeyFieldSettingType)) {
          _tmpKeyFieldSettingType = null;
        } else {
          _tmpKeyFieldSettingType = _cursor.getString(_cursorIndexOfKeyFieldSettingType);
        }
        _item.setKeyFieldSettingType(_tmpKeyFieldSettingType);
        // Each fully populated item is appended before moving to the next row.
        _result.add(_item);
      }
      // The finally block runs after this return, so callers receive the list only after the
      // cursor is closed and the query released.
      return _result;
    } finally {
      // Cleanup mirrors findByEventAndForm: close the cursor, then return the query to its pool,
      // whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
