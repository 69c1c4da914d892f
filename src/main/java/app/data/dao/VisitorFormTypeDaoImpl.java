/*
 * Stores and reads form_type rows as VisitorFormType objects through a RoomDatabase given at
 * construction. The constructor prepares one reusable INSERT OR REPLACE adapter, which binds the
 * entity's nineteen fields by position, and one shared DELETE statement; insertAll and deleteAll
 * run these inside a transaction. The four readers each run a SELECT *, look up column positions
 * by name once, then copy every column into a new VisitorFormType. They turn SQL NULL into Java
 * null and pass the printer field setting through PrintFieldSettingsConverter, which the writer
 * also uses in the other direction. Each method acquires its statement or cursor and gives it back
 * in a finally block, so the methods need no particular call order.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivia.data.local.db.converter.PrintFieldSettingsConverter;
import com.syvivia.data.model.db.VisitorFormType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FormTypeDao for VisitorFormType. The three final fields are set once in the
 * constructor and shared by every later call on this instance.
 */
public final class VisitorFormTypeDaoImpl implements FormTypeDao {
  /**
   * Database that every statement and cursor runs against; it also supplies the transaction calls
   * used by the two writers.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter built once in the constructor; it holds the INSERT OR REPLACE text and the bind
   * logic that maps one entity onto its placeholders.
   */
  private final EntityInsertionAdapter<VisitorFormType> __insertionAdapter;

  /**
   * Compiled DELETE of every form_type row. deleteAll borrows it with acquire and must hand it
   * back with release so it can be reused.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  /**
   * Builds both statements against the given database without running any SQL; nothing touches the
   * table until insertAll or deleteAll is called.
   */
  public VisitorFormTypeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<VisitorFormType>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind: placeholder 1 is id, 2 is
        // signin_flow_id, and so on up to 19 for printer_print_field_setting. Adding or moving a
        // column therefore means renumbering bind to match. nullif(?, 0) turns a bound id of 0
        // into NULL, so an entity with id 0 never stores 0 as its id, while id 7 is written as 7.
        // OR REPLACE means that a row breaking a unique or primary key constraint, such as an
        // existing row with the same key, is deleted and the new one is inserted in its place.
        return "INSERT OR REPLACE INTO `form_type` (`id`,`signin_flow_id`,`location_visitor_type_id`,`visitor_form_number`,`visitor_form_name`,`is_profile_photo_applicable`,`is_profile_photo_mandatory`,`is_visitor_sign_out_applicable`,`form_type_code`,`conditional_rating`,`is_private_notes_applicable`,`is_enable_printer_applicable`,`is_search_front_desk_print_applicable`,`is_search_visitor_print_applicable`,`form_work_order_template_id`,`is_registration_type`,`is_nda_settings_applicable`,`location_printer_id`,`printer_print_field_setting`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the adapter; each getter feeds the placeholder whose number
      // matches its column's position in the INSERT text.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VisitorFormType entity) {
        // The id has no null check, unlike every other field; the value bound here is what nullif
        // compares with 0.
        statement.bindLong(1, entity.getId());
        // Every text field follows this shape. bindString throws on a null value, so a null getter
        // result is bound explicitly with bindNull and the column gets SQL NULL instead.
        if (entity.getSigninFlowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSigninFlowId());
        }
        // Placeholder 3 is location_visitor_type_id, and 4 and 5 below are the form number and
        // form name, all kept in the INSERT column order.
        if (entity.getLocationVisitorTypeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocationVisitorTypeId());
        }
        if (entity.getVisitorFormNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVisitorFormNumber());
        }
        if (entity.getVisitorFormName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getVisitorFormName());
        }
        // The is_* flags are bound as Java Strings, so whatever text the entity holds is passed as
        // is; no Java-side conversion to a number happens here.
        if (entity.getIsProfilePhotoApplicable() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIsProfilePhotoApplicable());
        }
        if (entity.getIsProfilePhotoMandatory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIsProfilePhotoMandatory());
        }
        if (entity.getIsVisitorSignOutApplicable() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIsVisitorSignOutApplicable());
        }
        // Placeholder 9, form_type_code, then 10, conditional_rating; both are plain text with the
        // same null handling.
        if (entity.getFormTypeCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFormTypeCode());
        }
        if (entity.getConditionalRating() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getConditionalRating());
        }
        // The getter is named for a single private note, but its value lands in placeholder 11,
        // the is_private_notes_applicable column.
        if (entity.getIsPrivateNoteApplicable() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIsPrivateNoteApplicable());
        }
        if (entity.getIsEnablePrinterApplicable() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getIsEnablePrinterApplicable());
        }
        // The front-desk print flag goes to placeholder 13, column
        // is_search_front_desk_print_applicable; the column name has a search part that the getter
        // name lacks.
        if (entity.getIsFrontDeskPrintApplicable() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getIsFrontDeskPrintApplicable());
        }
        // Likewise the visitor print flag goes to placeholder 14, column
        // is_search_visitor_print_applicable.
        if (entity.getIsVisitorPrintApplicable() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIsVisitorPrintApplicable());
        }
        if (entity.getFormWorkOrderTemplateID() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getFormWorkOrderTemplateID());
        }
        // getRegistrationType feeds placeholder 16, the is_registration_type column that the three
        // filtered readers compare against.
        if (entity.getRegistrationType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRegistrationType());
        }
        if (entity.getIsNdaSettingsApplicable() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getIsNdaSettingsApplicable());
        }
        // Placeholder 18 is the last plain text column; the one after it is stored through a
        // converter.
        if (entity.getLocationPrinterId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLocationPrinterId());
        }
        // The printer field setting object is not stored directly.
        // PrintFieldSettingsConverter.toJson2 first turns it into a String, and a null result from
        // the converter stores SQL NULL. The readers reverse this with fromJson2, so the two
        // converter methods must stay inverse for a row to read back equal to what was written.
        final String _tmp = PrintFieldSettingsConverter.toJson2(entity.getPrinterPrintFieldSetting());
        if (_tmp == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp);
        }
      }
    };
    // Shared statement with no parameters, so the same compiled form can be handed out on every
    // deleteAll call.
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of form_type is removed, whoever wrote it.
        return "DELETE FROM form_type";
      }
    };
  }

  /**
   * Returns an empty list, so this class declares no converter instances for the database to
   * supply; PrintFieldSettingsConverter is called through its static methods instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws IllegalStateException when the thread is already inside a suspending transaction,
    // where this blocking access is refused. The readers and insertAll make the same check before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and returned only after it ends, in
    // the finally block, so it is given back even when the delete fails.
    final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
    // Begin, mark successful, end. If executeUpdateDelete throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the delete back, so the table ends up either fully emptied
    // or untouched.
    __db.beginTransaction();
    try {
      // The affected-row count it returns is dropped; on an empty table the call simply removes
      // nothing and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release and commits only when setTransactionSuccessful was
      // reached.
      __db.endTransaction();
      __deleteAdapter.release(_stmt);
    }
  }

  /**
   * Writes every entity of the list in one transaction, so either all rows are stored or, if any
   * insert throws, none of them are.
   */
  @Override
  public void insertAll(final List<VisitorFormType> filters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT once per element, in list order. Because of OR
      // REPLACE, two elements sharing a key leave only the later one in the table. An empty list
      // inserts nothing, and the transaction commits with no change.
      __insertionAdapter.insert(filters);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs: it commits when the line above was reached and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table into a new list in cursor order; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<VisitorFormType> getAll() {
    final String _sql = "SELECT * FROM form_type";
    // Borrows a pooled query object sized for zero arguments; release in the finally block returns
    // it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor instead of an in-memory copy, and null means no cancellation
    // signal. The cursor therefore stays open on the database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // name missing from the result throws IllegalArgumentException, so renaming a table column
      // without updating these strings fails on the first read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfVisitorFormNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_number");
      final int _cursorIndexOfVisitorFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_name");
      final int _cursorIndexOfIsProfilePhotoApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_applicable");
      final int _cursorIndexOfIsProfilePhotoMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_mandatory");
      final int _cursorIndexOfIsVisitorSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visitor_sign_out_applicable");
      final int _cursorIndexOfFormTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_code");
      final int _cursorIndexOfConditionalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "conditional_rating");
      final int _cursorIndexOfIsPrivateNotesApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfIsEnablePrinterApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_printer_applicable");
      // The front-desk and visitor print columns keep their search part here, matching the names
      // used in the INSERT text.
      final int _cursorIndexOfIsFrontDeskPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_front_desk_print_applicable");
      final int _cursorIndexOfIsVisitorPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_visitor_print_applicable");
      final int _cursorIndexOfFormWorkOrderTemplateID = CursorUtil.getColumnIndexOrThrow(_cursor, "form_work_order_template_id");
      // The registration column is named with an is_ prefix, but it is read into the
      // registrationType property.
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      final int _cursorIndexOfIsNdaSettingsApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nda_settings_applicable");
      final int _cursorIndexOfLocationPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_printer_id");
      final int _cursorIndexOfPrinterPrintFieldSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_print_field_setting");
      // The initial capacity comes from the cursor's row count, so the list does not grow while it
      // is being filled.
      final List<VisitorFormType> _result = new ArrayList<VisitorFormType>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and is skipped
      // entirely when there are none.
      while(_cursor.moveToNext()) {
        final VisitorFormType _item;
        _item = new VisitorFormType();
        final int _tmpId;
        // id is read with getInt and has no null check, matching the write side, which binds it
        // without one.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSigninFlowId;
        // For every text column the null check comes first. SQL NULL is mapped to Java null
        // explicitly before getString is tried, while a stored empty string stays an empty string.
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _item.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        final String _tmpVisitorFormNumber;
        if (_cursor.isNull(_cursorIndexOfVisitorFormNumber)) {
          _tmpVisitorFormNumber = null;
        } else {
          _tmpVisitorFormNumber = _cursor.getString(_cursorIndexOfVisitorFormNumber);
        }
        _item.setVisitorFormNumber(_tmpVisitorFormNumber);
        final String _tmpVisitorFormName;
        if (_cursor.isNull(_cursorIndexOfVisitorFormName)) {
          _tmpVisitorFormName = null;
        } else {
          _tmpVisitorFormName = _cursor.getString(_cursorIndexOfVisitorFormName);
        }
        _item.setVisitorFormName(_tmpVisitorFormName);
        final String _tmpIsProfilePhotoApplicable;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoApplicable)) {
          _tmpIsProfilePhotoApplicable = null;
        } else {
          _tmpIsProfilePhotoApplicable = _cursor.getString(_cursorIndexOfIsProfilePhotoApplicable);
        }
        _item.setIsProfilePhotoApplicable(_tmpIsProfilePhotoApplicable);
        final String _tmpIsProfilePhotoMandatory;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoMandatory)) {
          _tmpIsProfilePhotoMandatory = null;
        } else {
          _tmpIsProfilePhotoMandatory = _cursor.getString(_cursorIndexOfIsProfilePhotoMandatory);
        }
        _item.setIsProfilePhotoMandatory(_tmpIsProfilePhotoMandatory);
        final String _tmpIsVisitorSignOutApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorSignOutApplicable)) {
          _tmpIsVisitorSignOutApplicable = null;
        } else {
          _tmpIsVisitorSignOutApplicable = _cursor.getString(_cursorIndexOfIsVisitorSignOutApplicable);
        }
        _item.setIsVisitorSignOutApplicable(_tmpIsVisitorSignOutApplicable);
        final String _tmpFormTypeCode;
        if (_cursor.isNull(_cursorIndexOfFormTypeCode)) {
          _tmpFormTypeCode = null;
        } else {
          _tmpFormTypeCode = _cursor.getString(_cursorIndexOfFormTypeCode);
        }
        _item.setFormTypeCode(_tmpFormTypeCode);
        final String _tmpConditionalRating;
        if (_cursor.isNull(_cursorIndexOfConditionalRating)) {
          _tmpConditionalRating = null;
        } else {
          _tmpConditionalRating = _cursor.getString(_cursorIndexOfConditionalRating);
        }
        _item.setConditionalRating(_tmpConditionalRating);
        final String _tmpIsPrivateNoteApplicable;
        // Column is_private_notes_applicable feeds setIsPrivateNoteApplicable, the same pairing as
        // placeholder 11 on the write side.
        if (_cursor.isNull(_cursorIndexOfIsPrivateNotesApplicable)) {
          _tmpIsPrivateNoteApplicable = null;
        } else {
          _tmpIsPrivateNoteApplicable = _cursor.getString(_cursorIndexOfIsPrivateNotesApplicable);
        }
        _item.setIsPrivateNoteApplicable(_tmpIsPrivateNoteApplicable);
        final String _tmpIsEnablePrinterApplicable;
        if (_cursor.isNull(_cursorIndexOfIsEnablePrinterApplicable)) {
          _tmpIsEnablePrinterApplicable = null;
        } else {
          _tmpIsEnablePrinterApplicable = _cursor.getString(_cursorIndexOfIsEnablePrinterApplicable);
        }
        _item.setIsEnablePrinterApplicable(_tmpIsEnablePrinterApplicable);
        final String _tmpIsFrontDeskPrintApplicable;
        // is_search_front_desk_print_applicable is read into the front-desk print flag, mirroring
        // placeholder 13.
        if (_cursor.isNull(_cursorIndexOfIsFrontDeskPrintApplicable)) {
          _tmpIsFrontDeskPrintApplicable = null;
        } else {
          _tmpIsFrontDeskPrintApplicable = _cursor.getString(_cursorIndexOfIsFrontDeskPrintApplicable);
        }
        _item.setIsFrontDeskPrintApplicable(_tmpIsFrontDeskPrintApplicable);
        final String _tmpIsVisitorPrintApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorPrintApplicable)) {
          _tmpIsVisitorPrintApplicable = null;
        } else {
          _tmpIsVisitorPrintApplicable = _cursor.getString(_cursorIndexOfIsVisitorPrintApplicable);
        }
        _item.setIsVisitorPrintApplicable(_tmpIsVisitorPrintApplicable);
        final String _tmpFormWorkOrderTemplateID;
        if (_cursor.isNull(_cursorIndexOfFormWorkOrderTemplateID)) {
          _tmpFormWorkOrderTemplateID = null;
        } else {
          _tmpFormWorkOrderTemplateID = _cursor.getString(_cursorIndexOfFormWorkOrderTemplateID);
        }
        _item.setFormWorkOrderTemplateID(_tmpFormWorkOrderTemplateID);
        final String _tmpRegistrationType;
        // is_registration_type is read back as text into registrationType, in the same String form
        // that bind wrote.
        if (_cursor.isNull(_cursorIndexOfRegistrationType)) {
          _tmpRegistrationType = null;
        } else {
          _tmpRegistrationType = _cursor.getString(_cursorIndexOfRegistrationType);
        }
        _item.setRegistrationType(_tmpRegistrationType);
        final String _tmpIsNdaSettingsApplicable;
        if (_cursor.isNull(_cursorIndexOfIsNdaSettingsApplicable)) {
          _tmpIsNdaSettingsApplicable = null;
        } else {
          _tmpIsNdaSettingsApplicable = _cursor.getString(_cursorIndexOfIsNdaSettingsApplicable);
        }
        _item.setIsNdaSettingsApplicable(_tmpIsNdaSettingsApplicable);
        final String _tmpLocationPrinterId;
        if (_cursor.isNull(_cursorIndexOfLocationPrinterId)) {
          _tmpLocationPrinterId = null;
        } else {
          _tmpLocationPrinterId = _cursor.getString(_cursorIndexOfLocationPrinterId);
        }
        _item.setLocationPrinterId(_tmpLocationPrinterId);
        final String _tmp;
        // The last column is read as a String, possibly null, and fromJson2 rebuilds the setting
        // object from it; fromJson2 receives null whenever the column is NULL.
        if (_cursor.isNull(_cursorIndexOfPrinterPrintFieldSetting)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrinterPrintFieldSetting);
        }
        _item.setPrinterPrintFieldSetting(PrintFieldSettingsConverter.fromJson2(_tmp));
        // Each row gets its own VisitorFormType, and no instance is shared across rows, so callers
        // may change one item without affecting others.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement is released, whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getAll, but the WHERE clause keeps only rows whose printer flag
   * column equals 1 and whose registration column equals 0.
   */
  @Override
  public List<VisitorFormType> getPrinterEnabledNonRegistration() {
    final String _sql = "SELECT * FROM form_type WHERE is_enable_printer_applicable = 1 AND is_registration_type = 0";
    // Zero arguments, since both filter values are literals in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This block must list the same column names as the other readers. A change to the table's
      // columns needs the same edit in all four readers and in the INSERT text.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfVisitorFormNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_number");
      final int _cursorIndexOfVisitorFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_name");
      final int _cursorIndexOfIsProfilePhotoApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_applicable");
      final int _cursorIndexOfIsProfilePhotoMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_mandatory");
      final int _cursorIndexOfIsVisitorSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visitor_sign_out_applicable");
      final int _cursorIndexOfFormTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_code");
      final int _cursorIndexOfConditionalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "conditional_rating");
      final int _cursorIndexOfIsPrivateNotesApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfIsEnablePrinterApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_printer_applicable");
      final int _cursorIndexOfIsFrontDeskPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_front_desk_print_applicable");
      final int _cursorIndexOfIsVisitorPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_visitor_print_applicable");
      final int _cursorIndexOfFormWorkOrderTemplateID = CursorUtil.getColumnIndexOrThrow(_cursor, "form_work_order_template_id");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      final int _cursorIndexOfIsNdaSettingsApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nda_settings_applicable");
      final int _cursorIndexOfLocationPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_printer_id");
      final int _cursorIndexOfPrinterPrintFieldSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_print_field_setting");
      // The list stays empty when no row satisfies both conditions.
      final List<VisitorFormType> _result = new ArrayList<VisitorFormType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitorFormType _item;
        _item = new VisitorFormType();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _item.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        final String _tmpVisitorFormNumber;
        if (_cursor.isNull(_cursorIndexOfVisitorFormNumber)) {
          _tmpVisitorFormNumber = null;
        } else {
          _tmpVisitorFormNumber = _cursor.getString(_cursorIndexOfVisitorFormNumber);
        }
        _item.setVisitorFormNumber(_tmpVisitorFormNumber);
        final String _tmpVisitorFormName;
        if (_cursor.isNull(_cursorIndexOfVisitorFormName)) {
          _tmpVisitorFormName = null;
        } else {
          _tmpVisitorFormName = _cursor.getString(_cursorIndexOfVisitorFormName);
        }
        _item.setVisitorFormName(_tmpVisitorFormName);
        final String _tmpIsProfilePhotoApplicable;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoApplicable)) {
          _tmpIsProfilePhotoApplicable = null;
        } else {
          _tmpIsProfilePhotoApplicable = _cursor.getString(_cursorIndexOfIsProfilePhotoApplicable);
        }
        _item.setIsProfilePhotoApplicable(_tmpIsProfilePhotoApplicable);
        final String _tmpIsProfilePhotoMandatory;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoMandatory)) {
          _tmpIsProfilePhotoMandatory = null;
        } else {
          _tmpIsProfilePhotoMandatory = _cursor.getString(_cursorIndexOfIsProfilePhotoMandatory);
        }
        _item.setIsProfilePhotoMandatory(_tmpIsProfilePhotoMandatory);
        final String _tmpIsVisitorSignOutApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorSignOutApplicable)) {
          _tmpIsVisitorSignOutApplicable = null;
        } else {
          _tmpIsVisitorSignOutApplicable = _cursor.getString(_cursorIndexOfIsVisitorSignOutApplicable);
        }
        _item.setIsVisitorSignOutApplicable(_tmpIsVisitorSignOutApplicable);
        final String _tmpFormTypeCode;
        if (_cursor.isNull(_cursorIndexOfFormTypeCode)) {
          _tmpFormTypeCode = null;
        } else {
          _tmpFormTypeCode = _cursor.getString(_cursorIndexOfFormTypeCode);
        }
        _item.setFormTypeCode(_tmpFormTypeCode);
        final String _tmpConditionalRating;
        if (_cursor.isNull(_cursorIndexOfConditionalRating)) {
          _tmpConditionalRating = null;
        } else {
          _tmpConditionalRating = _cursor.getString(_cursorIndexOfConditionalRating);
        }
        _item.setConditionalRating(_tmpConditionalRating);
        final String _tmpIsPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfIsPrivateNotesApplicable)) {
          _tmpIsPrivateNoteApplicable = null;
        } else {
          _tmpIsPrivateNoteApplicable = _cursor.getString(_cursorIndexOfIsPrivateNotesApplicable);
        }
        _item.setIsPrivateNoteApplicable(_tmpIsPrivateNoteApplicable);
        final String _tmpIsEnablePrinterApplicable;
        if (_cursor.isNull(_cursorIndexOfIsEnablePrinterApplicable)) {
          _tmpIsEnablePrinterApplicable = null;
        } else {
          _tmpIsEnablePrinterApplicable = _cursor.getString(_cursorIndexOfIsEnablePrinterApplicable);
        }
        _item.setIsEnablePrinterApplicable(_tmpIsEnablePrinterApplicable);
        final String _tmpIsFrontDeskPrintApplicable;
        if (_cursor.isNull(_cursorIndexOfIsFrontDeskPrintApplicable)) {
          _tmpIsFrontDeskPrintApplicable = null;
        } else {
          _tmpIsFrontDeskPrintApplicable = _cursor.getString(_cursorIndexOfIsFrontDeskPrintApplicable);
        }
        _item.setIsFrontDeskPrintApplicable(_tmpIsFrontDeskPrintApplicable);
        final String _tmpIsVisitorPrintApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorPrintApplicable)) {
          _tmpIsVisitorPrintApplicable = null;
        } else {
          _tmpIsVisitorPrintApplicable = _cursor.getString(_cursorIndexOfIsVisitorPrintApplicable);
        }
        _item.setIsVisitorPrintApplicable(_tmpIsVisitorPrintApplicable);
        final String _tmpFormWorkOrderTemplateID;
        if (_cursor.isNull(_cursorIndexOfFormWorkOrderTemplateID)) {
          _tmpFormWorkOrderTemplateID = null;
        } else {
          _tmpFormWorkOrderTemplateID = _cursor.getString(_cursorIndexOfFormWorkOrderTemplateID);
        }
        _item.setFormWorkOrderTemplateID(_tmpFormWorkOrderTemplateID);
        final String _tmpRegistrationType;
        if (_cursor.isNull(_cursorIndexOfRegistrationType)) {
          _tmpRegistrationType = null;
        } else {
          _tmpRegistrationType = _cursor.getString(_cursorIndexOfRegistrationType);
        }
        _item.setRegistrationType(_tmpRegistrationType);
        final String _tmpIsNdaSettingsApplicable;
        if (_cursor.isNull(_cursorIndexOfIsNdaSettingsApplicable)) {
          _tmpIsNdaSettingsApplicable = null;
        } else {
          _tmpIsNdaSettingsApplicable = _cursor.getString(_cursorIndexOfIsNdaSettingsApplicable);
        }
        _item.setIsNdaSettingsApplicable(_tmpIsNdaSettingsApplicable);
        final String _tmpLocationPrinterId;
        if (_cursor.isNull(_cursorIndexOfLocationPrinterId)) {
          _tmpLocationPrinterId = null;
        } else {
          _tmpLocationPrinterId = _cursor.getString(_cursorIndexOfLocationPrinterId);
        }
        _item.setLocationPrinterId(_tmpLocationPrinterId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrinterPrintFieldSetting)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrinterPrintFieldSetting);
        }
        // This is the same conversion as in getAll: the stored text becomes the printer field
        // setting through fromJson2.
        _item.setPrinterPrintFieldSetting(PrintFieldSettingsConverter.fromJson2(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even when a column lookup above throws, so the pooled statement is not lost.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one VisitorFormType: the first row matching both the sign-in flow id and the
   * registration value, or null when no row matches.
   */
  @Override
  public VisitorFormType findBySigninFlowAndRegistrationType(final String signinFlowId,
      final String regiType) {
    // Two placeholders: 1 for signin_flow_id and 2 for is_registration_type, numbered in the order
    // they appear in the SQL.
    final String _sql = "SELECT * FROM form_type WHERE signin_flow_id =? AND is_registration_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null signinFlowId is bound as NULL. In SQL, signin_flow_id = NULL is never true, so a null
    // argument yields no row and a null result, even when a row's column is NULL.
    if (signinFlowId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, signinFlowId);
    }
    _argIndex = 2;
    // regiType is bound as text. The same NULL rule holds, so passing null here also ends in a
    // null result.
    if (regiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, regiType);
    }
    __db.assertNotSuspendingTransaction();
    // Only the first row is read below, so a cursor with several matches is read just once and the
    // rest are ignored.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfVisitorFormNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_number");
      final int _cursorIndexOfVisitorFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_name");
      final int _cursorIndexOfIsProfilePhotoApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_applicable");
      final int _cursorIndexOfIsProfilePhotoMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_mandatory");
      final int _cursorIndexOfIsVisitorSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visitor_sign_out_applicable");
      final int _cursorIndexOfFormTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_code");
      final int _cursorIndexOfConditionalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "conditional_rating");
      final int _cursorIndexOfIsPrivateNotesApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfIsEnablePrinterApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_printer_applicable");
      final int _cursorIndexOfIsFrontDeskPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_front_desk_print_applicable");
      final int _cursorIndexOfIsVisitorPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_visitor_print_applicable");
      final int _cursorIndexOfFormWorkOrderTemplateID = CursorUtil.getColumnIndexOrThrow(_cursor, "form_work_order_template_id");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      final int _cursorIndexOfIsNdaSettingsApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nda_settings_applicable");
      final int _cursorIndexOfLocationPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_printer_id");
      final int _cursorIndexOfPrinterPrintFieldSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_print_field_setting");
      final VisitorFormType _result;
      // moveToFirst picks the outcome. When it is true, the object is built from the first row;
      // when it is false, the result was empty and the method returns null. With no ORDER BY,
      // SQLite decides which row comes first when several match.
      if (_cursor.moveToFirst()) {
        _result = new VisitorFormType();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _result.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _result.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        final String _tmpVisitorFormNumber;
        if (_cursor.isNull(_cursorIndexOfVisitorFormNumber)) {
          _tmpVisitorFormNumber = null;
        } else {
          _tmpVisitorFormNumber = _cursor.getString(_cursorIndexOfVisitorFormNumber);
        }
        _result.setVisitorFormNumber(_tmpVisitorFormNumber);
        final String _tmpVisitorFormName;
        if (_cursor.isNull(_cursorIndexOfVisitorFormName)) {
          _tmpVisitorFormName = null;
        } else {
          _tmpVisitorFormName = _cursor.getString(_cursorIndexOfVisitorFormName);
        }
        _result.setVisitorFormName(_tmpVisitorFormName);
        final String _tmpIsProfilePhotoApplicable;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoApplicable)) {
          _tmpIsProfilePhotoApplicable = null;
        } else {
          _tmpIsProfilePhotoApplicable = _cursor.getString(_cursorIndexOfIsProfilePhotoApplicable);
        }
        _result.setIsProfilePhotoApplicable(_tmpIsProfilePhotoApplicable);
        final String _tmpIsProfilePhotoMandatory;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoMandatory)) {
          _tmpIsProfilePhotoMandatory = null;
        } else {
          _tmpIsProfilePhotoMandatory = _cursor.getString(_cursorIndexOfIsProfilePhotoMandatory);
        }
        _result.setIsProfilePhotoMandatory(_tmpIsProfilePhotoMandatory);
        final String _tmpIsVisitorSignOutApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorSignOutApplicable)) {
          _tmpIsVisitorSignOutApplicable = null;
        } else {
          _tmpIsVisitorSignOutApplicable = _cursor.getString(_cursorIndexOfIsVisitorSignOutApplicable);
        }
        _result.setIsVisitorSignOutApplicable(_tmpIsVisitorSignOutApplicable);
        final String _tmpFormTypeCode;
        if (_cursor.isNull(_cursorIndexOfFormTypeCode)) {
          _tmpFormTypeCode = null;
        } else {
          _tmpFormTypeCode = _cursor.getString(_cursorIndexOfFormTypeCode);
        }
        _result.setFormTypeCode(_tmpFormTypeCode);
        final String _tmpConditionalRating;
        if (_cursor.isNull(_cursorIndexOfConditionalRating)) {
          _tmpConditionalRating = null;
        } else {
          _tmpConditionalRating = _cursor.getString(_cursorIndexOfConditionalRating);
        }
        _result.setConditionalRating(_tmpConditionalRating);
        final String _tmpIsPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfIsPrivateNotesApplicable)) {
          _tmpIsPrivateNoteApplicable = null;
        } else {
          _tmpIsPrivateNoteApplicable = _cursor.getString(_cursorIndexOfIsPrivateNotesApplicable);
        }
        _result.setIsPrivateNoteApplicable(_tmpIsPrivateNoteApplicable);
        final String _tmpIsEnablePrinterApplicable;
        if (_cursor.isNull(_cursorIndexOfIsEnablePrinterApplicable)) {
          _tmpIsEnablePrinterApplicable = null;
        } else {
          _tmpIsEnablePrinterApplicable = _cursor.getString(_cursorIndexOfIsEnablePrinterApplicable);
        }
        _result.setIsEnablePrinterApplicable(_tmpIsEnablePrinterApplicable);
        final String _tmpIsFrontDeskPrintApplicable;
        if (_cursor.isNull(_cursorIndexOfIsFrontDeskPrintApplicable)) {
          _tmpIsFrontDeskPrintApplicable = null;
        } else {
          _tmpIsFrontDeskPrintApplicable = _cursor.getString(_cursorIndexOfIsFrontDeskPrintApplicable);
        }
        _result.setIsFrontDeskPrintApplicable(_tmpIsFrontDeskPrintApplicable);
        final String _tmpIsVisitorPrintApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorPrintApplicable)) {
          _tmpIsVisitorPrintApplicable = null;
        } else {
          _tmpIsVisitorPrintApplicable = _cursor.getString(_cursorIndexOfIsVisitorPrintApplicable);
        }
        _result.setIsVisitorPrintApplicable(_tmpIsVisitorPrintApplicable);
        final String _tmpFormWorkOrderTemplateID;
        if (_cursor.isNull(_cursorIndexOfFormWorkOrderTemplateID)) {
          _tmpFormWorkOrderTemplateID = null;
        } else {
          _tmpFormWorkOrderTemplateID = _cursor.getString(_cursorIndexOfFormWorkOrderTemplateID);
        }
        _result.setFormWorkOrderTemplateID(_tmpFormWorkOrderTemplateID);
        final String _tmpRegistrationType;
        if (_cursor.isNull(_cursorIndexOfRegistrationType)) {
          _tmpRegistrationType = null;
        } else {
          _tmpRegistrationType = _cursor.getString(_cursorIndexOfRegistrationType);
        }
        _result.setRegistrationType(_tmpRegistrationType);
        final String _tmpIsNdaSettingsApplicable;
        if (_cursor.isNull(_cursorIndexOfIsNdaSettingsApplicable)) {
          _tmpIsNdaSettingsApplicable = null;
        } else {
          _tmpIsNdaSettingsApplicable = _cursor.getString(_cursorIndexOfIsNdaSettingsApplicable);
        }
        _result.setIsNdaSettingsApplicable(_tmpIsNdaSettingsApplicable);
        final String _tmpLocationPrinterId;
        if (_cursor.isNull(_cursorIndexOfLocationPrinterId)) {
          _tmpLocationPrinterId = null;
        } else {
          _tmpLocationPrinterId = _cursor.getString(_cursorIndexOfLocationPrinterId);
        }
        _result.setLocationPrinterId(_tmpLocationPrinterId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrinterPrintFieldSetting)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrinterPrintFieldSetting);
        }
        _result.setPrinterPrintFieldSetting(PrintFieldSettingsConverter.fromJson2(_tmp));
      } else {
        // Callers must handle null here; no empty placeholder object is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row whose is_registration_type equals regiType, in cursor order, using the same
   * mapping as getAll.
   */
  @Override
  public List<VisitorFormType> getByRegistrationType(final String regiType) {
    final String _sql = "SELECT * FROM form_type where is_registration_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null regiType binds NULL, and since = NULL matches nothing, the result is then an empty
    // list.
    if (regiType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, regiType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSigninFlowId = CursorUtil.getColumnIndexOrThrow(_cursor, "signin_flow_id");
      final int _cursorIndexOfLocationVisitorTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_visitor_type_id");
      final int _cursorIndexOfVisitorFormNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_number");
      final int _cursorIndexOfVisitorFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitor_form_name");
      final int _cursorIndexOfIsProfilePhotoApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_applicable");
      final int _cursorIndexOfIsProfilePhotoMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_photo_mandatory");
      final int _cursorIndexOfIsVisitorSignOutApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visitor_sign_out_applicable");
      final int _cursorIndexOfFormTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type_code");
      final int _cursorIndexOfConditionalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "conditional_rating");
      final int _cursorIndexOfIsPrivateNotesApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_notes_applicable");
      final int _cursorIndexOfIsEnablePrinterApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enable_printer_applicable");
      final int _cursorIndexOfIsFrontDeskPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_front_desk_print_applicable");
      final int _cursorIndexOfIsVisitorPrintApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_search_visitor_print_applicable");
      final int _cursorIndexOfFormWorkOrderTemplateID = CursorUtil.getColumnIndexOrThrow(_cursor, "form_work_order_template_id");
      final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registration_type");
      final int _cursorIndexOfIsNdaSettingsApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nda_settings_applicable");
      final int _cursorIndexOfLocationPrinterId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_printer_id");
      final int _cursorIndexOfPrinterPrintFieldSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_print_field_setting");
      // When no row has the given registration value, the list comes back empty rather than null.
      final List<VisitorFormType> _result = new ArrayList<VisitorFormType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitorFormType _item;
        _item = new VisitorFormType();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSigninFlowId;
        if (_cursor.isNull(_cursorIndexOfSigninFlowId)) {
          _tmpSigninFlowId = null;
        } else {
          _tmpSigninFlowId = _cursor.getString(_cursorIndexOfSigninFlowId);
        }
        _item.setSigninFlowId(_tmpSigninFlowId);
        final String _tmpLocationVisitorTypeId;
        if (_cursor.isNull(_cursorIndexOfLocationVisitorTypeId)) {
          _tmpLocationVisitorTypeId = null;
        } else {
          _tmpLocationVisitorTypeId = _cursor.getString(_cursorIndexOfLocationVisitorTypeId);
        }
        _item.setLocationVisitorTypeId(_tmpLocationVisitorTypeId);
        final String _tmpVisitorFormNumber;
        if (_cursor.isNull(_cursorIndexOfVisitorFormNumber)) {
          _tmpVisitorFormNumber = null;
        } else {
          _tmpVisitorFormNumber = _cursor.getString(_cursorIndexOfVisitorFormNumber);
        }
        _item.setVisitorFormNumber(_tmpVisitorFormNumber);
        final String _tmpVisitorFormName;
        if (_cursor.isNull(_cursorIndexOfVisitorFormName)) {
          _tmpVisitorFormName = null;
        } else {
          _tmpVisitorFormName = _cursor.getString(_cursorIndexOfVisitorFormName);
        }
        _item.setVisitorFormName(_tmpVisitorFormName);
        final String _tmpIsProfilePhotoApplicable;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoApplicable)) {
          _tmpIsProfilePhotoApplicable = null;
        } else {
          _tmpIsProfilePhotoApplicable = _cursor.getString(_cursorIndexOfIsProfilePhotoApplicable);
        }
        _item.setIsProfilePhotoApplicable(_tmpIsProfilePhotoApplicable);
        final String _tmpIsProfilePhotoMandatory;
        if (_cursor.isNull(_cursorIndexOfIsProfilePhotoMandatory)) {
          _tmpIsProfilePhotoMandatory = null;
        } else {
          _tmpIsProfilePhotoMandatory = _cursor.getString(_cursorIndexOfIsProfilePhotoMandatory);
        }
        _item.setIsProfilePhotoMandatory(_tmpIsProfilePhotoMandatory);
        final String _tmpIsVisitorSignOutApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorSignOutApplicable)) {
          _tmpIsVisitorSignOutApplicable = null;
        } else {
          _tmpIsVisitorSignOutApplicable = _cursor.getString(_cursorIndexOfIsVisitorSignOutApplicable);
        }
        _item.setIsVisitorSignOutApplicable(_tmpIsVisitorSignOutApplicable);
        final String _tmpFormTypeCode;
        if (_cursor.isNull(_cursorIndexOfFormTypeCode)) {
          _tmpFormTypeCode = null;
        } else {
          _tmpFormTypeCode = _cursor.getString(_cursorIndexOfFormTypeCode);
        }
        _item.setFormTypeCode(_tmpFormTypeCode);
        final String _tmpConditionalRating;
        if (_cursor.isNull(_cursorIndexOfConditionalRating)) {
          _tmpConditionalRating = null;
        } else {
          _tmpConditionalRating = _cursor.getString(_cursorIndexOfConditionalRating);
        }
        _item.setConditionalRating(_tmpConditionalRating);
        final String _tmpIsPrivateNoteApplicable;
        if (_cursor.isNull(_cursorIndexOfIsPrivateNotesApplicable)) {
          _tmpIsPrivateNoteApplicable = null;
        } else {
          _tmpIsPrivateNoteApplicable = _cursor.getString(_cursorIndexOfIsPrivateNotesApplicable);
        }
        _item.setIsPrivateNoteApplicable(_tmpIsPrivateNoteApplicable);
        final String _tmpIsEnablePrinterApplicable;
        if (_cursor.isNull(_cursorIndexOfIsEnablePrinterApplicable)) {
          _tmpIsEnablePrinterApplicable = null;
        } else {
          _tmpIsEnablePrinterApplicable = _cursor.getString(_cursorIndexOfIsEnablePrinterApplicable);
        }
        _item.setIsEnablePrinterApplicable(_tmpIsEnablePrinterApplicable);
        final String _tmpIsFrontDeskPrintApplicable;
        if (_cursor.isNull(_cursorIndexOfIsFrontDeskPrintApplicable)) {
          _tmpIsFrontDeskPrintApplicable = null;
        } else {
          _tmpIsFrontDeskPrintApplicable = _cursor.getString(_cursorIndexOfIsFrontDeskPrintApplicable);
        }
        _item.setIsFrontDeskPrintApplicable(_tmpIsFrontDeskPrintApplicable);
        final String _tmpIsVisitorPrintApplicable;
        if (_cursor.isNull(_cursorIndexOfIsVisitorPrintApplicable)) {
          _tmpIsVisitorPrintApplicable = null;
        } else {
          _tmpIsVisitorPrintApplicable = _cursor.getString(_cursorIndexOfIsVisitorPrintApplicable);
        }
        _item.setIsVisitorPrintApplicable(_tmpIsVisitorPrintApplicable);
        final String _tmpFormWorkOrderTemplateID;
        if (_cursor.isNull(_cursorIndexOfFormWorkOrderTemplateID)) {
          _tmpFormWorkOrderTemplateID = null;
        } else {
          _tmpFormWorkOrderTemplateID = _cursor.getString(_cursorIndexOfFormWorkOrderTemplateID);
        }
        _item.setFormWorkOrderTemplateID(_tmpFormWorkOrderTemplateID);
        final String _tmpRegistrationType;
        if (_cursor.isNull(_cursorIndexOfRegistrationType)) {
          _tmpRegistrationType = null;
        } else {
          _tmpRegistrationType = _cursor.getString(_cursorIndexOfRegistrationType);
        }
        _item.setRegistrationType(_tmpRegistrationType);
        final String _tmpIsNdaSettingsApplicable;
        if (_cursor.isNull(_cursorIndexOfIsNdaSettingsApplicable)) {
          _tmpIsNdaSettingsApplicable = null;
        } else {
          _tmpIsNdaSettingsApplicable = _cursor.getString(_cursorIndexOfIsNdaSettingsApplicable);
        }
        _item.setIsNdaSettingsApplicable(_tmpIsNdaSettingsApplicable);
        final String _tmpLocationPrinterId;
        if (_cursor.isNull(_cursorIndexOfLocationPrinterId)) {
          _tmpLocationPrinterId = null;
        } else {
          _tmpLocationPrinterId = _cursor.getString(_cursorIndexOfLocationPrinterId);
        }
        _item.setLocationPrinterId(_tmpLocationPrinterId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrinterPrintFieldSetting)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrinterPrintFieldSetting);
        }
        // The setting object is rebuilt per row from its stored text, just as in the other
        // readers.
        _item.setPrinterPrintFieldSetting(PrintFieldSettingsConverter.fromJson2(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to the pool only after the cursor that used it is closed.
      _cursor.close();
      _statement.release();
    }
  }
}
