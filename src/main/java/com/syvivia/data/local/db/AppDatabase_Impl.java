/*
 * Implements AppDatabase on top of Room's open helper. It creates, checks, clears and drops twelve
 * tables, hands out one lazily built DAO object per DAO type, and feeds table changes to an
 * InvalidationTracker. The open helper from createOpenHelper drives the lifecycle. For a new file
 * it runs createAllTables and then the registered onCreate callbacks. On every open it stores the
 * database in mDatabase and starts the tracker before the onOpen callbacks. It also uses
 * onValidateSchema to compare each live table with the layout expected here. The same twelve table
 * names appear in createInvalidationTracker, createAllTables, dropAllTables, onValidateSchema and
 * clearAllTables, and those lists must change together.
 */
package com.syvivia.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ClassListProvider;
import app.data.dao.CommonDetailDao;
import app.data.dao.CommonDetailDaoImpl;
import app.data.dao.EmptyClassListProvider;
import app.data.dao.FormTypeDao;
import app.data.dao.KeySearchDao;
import app.data.dao.KeySearchDaoImpl;
import app.data.dao.NdaSettingsDao;
import app.data.dao.NdaSettingsDaoImpl;
import app.data.dao.PrinterDao;
import app.data.dao.PrinterDaoImpl;
import app.data.dao.SearchableDao;
import app.data.dao.SearchableDaoImpl;
import app.data.dao.SignInGuestDao;
import app.data.dao.SignInGuestDaoImpl;
import app.data.dao.SyncHistoryDao;
import app.data.dao.SyncHistoryDaoImpl;
import app.data.dao.VisitorDataDao;
import app.data.dao.VisitorDataDaoImpl;
import app.data.dao.VisitorFilterSettingDao;
import app.data.dao.VisitorFilterSettingDaoImpl;
import app.data.dao.VisitorFormDetailDao;
import app.data.dao.VisitorFormDaoImpl;
import app.data.dao.VisitorFormTypeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the CommonDetailDao built on the first call to getCommonDetailDao. It is volatile so
   * that the unlocked null check there sees a fully constructed object once another thread has
   * stored it, not a half-initialised reference.
   */
  private volatile CommonDetailDao _commonDetailDao;

  /**
   * Holds the SignInGuestDao built on the first call to getSignInGuestDao; it is volatile for the
   * same unlocked fast-path read.
   */
  private volatile SignInGuestDao _signInGuestDao;

  /**
   * Holds the VisitorFormDetailDao created by getVisitorFormDetailDao. The object stored is a
   * VisitorFormDaoImpl, whose name does not match the interface.
   */
  private volatile VisitorFormDetailDao _visitorFormDetailDao;

  /**
   * Holds the SearchableDao built on the first call to getSearchableDao; it stays null until then.
   */
  private volatile SearchableDao _searchableDao;

  /**
   * Holds the SyncHistoryDao built on the first call to getSyncHistoryDao; it stays null until
   * then.
   */
  private volatile SyncHistoryDao _syncHistoryDao;

  /**
   * Holds the FormTypeDao created by getFormTypeDao. The implementation stored is
   * VisitorFormTypeDaoImpl.
   */
  private volatile FormTypeDao _formTypeDao;

  /**
   * Holds the VisitorFilterSettingDao built on the first call to getVisitorFilterSettingDao.
   */
  private volatile VisitorFilterSettingDao _visitorFilterSettingDao;

  /**
   * Holds the VisitorDataDao built on the first call to getVisitorDataDao.
   */
  private volatile VisitorDataDao _visitorDataDao;

  /**
   * Holds the KeySearchDao built on the first call to getKeySearchDao.
   */
  private volatile KeySearchDao _keySearchDao;

  /**
   * Holds the NdaSettingsDao built on the first call to getNdaSettingsDao.
   */
  private volatile NdaSettingsDao _ndaSettingsDao;

  /**
   * Holds the PrinterDao built on the first call to getPrinterDao.
   */
  private volatile PrinterDao _printerDao;

  /**
   * Uses double-checked locking. Once the DAO exists, the first read returns it without taking a
   * lock. Inside synchronized(this) the null test is repeated because two threads can both see
   * null outside the lock. Without the second test, each thread would build its own
   * CommonDetailDaoImpl and callers could hold different instances. The lock is the database
   * object itself, so all eleven getters here share one monitor.
   */
  @Override
  public CommonDetailDao getCommonDetailDao() {
    if (_commonDetailDao != null) {
      return _commonDetailDao;
    }
    synchronized (this) {
      if (_commonDetailDao == null) {
        _commonDetailDao = new CommonDetailDaoImpl(this);
      }
      return _commonDetailDao;
    }
  }

  /**
   * Follows the same check, lock, re-check pattern as getCommonDetailDao. The interface
   * FormTypeDao is served by VisitorFormTypeDaoImpl, which receives this database instance.
   */
  @Override
  public FormTypeDao getFormTypeDao() {
    if (_formTypeDao != null) {
      return _formTypeDao;
    }
    synchronized (this) {
      if (_formTypeDao == null) {
        _formTypeDao = new VisitorFormTypeDaoImpl(this);
      }
      return _formTypeDao;
    }
  }

  /**
   * Returns the single KeySearchDaoImpl for this database and creates it under the lock on first
   * use.
   */
  @Override
  public KeySearchDao getKeySearchDao() {
    if (_keySearchDao != null) {
      return _keySearchDao;
    }
    synchronized (this) {
      if (_keySearchDao == null) {
        _keySearchDao = new KeySearchDaoImpl(this);
      }
      return _keySearchDao;
    }
  }

  /**
   * Returns the single NdaSettingsDaoImpl for this database and creates it under the lock on first
   * use.
   */
  @Override
  public NdaSettingsDao getNdaSettingsDao() {
    if (_ndaSettingsDao != null) {
      return _ndaSettingsDao;
    }
    synchronized (this) {
      if (_ndaSettingsDao == null) {
        _ndaSettingsDao = new NdaSettingsDaoImpl(this);
      }
      return _ndaSettingsDao;
    }
  }

  /**
   * Returns the single PrinterDaoImpl for this database and creates it under the lock on first
   * use.
   */
  @Override
  public PrinterDao getPrinterDao() {
    if (_printerDao != null) {
      return _printerDao;
    }
    synchronized (this) {
      if (_printerDao == null) {
        _printerDao = new PrinterDaoImpl(this);
      }
      return _printerDao;
    }
  }

  /**
   * Returns the single SearchableDaoImpl for this database and creates it under the lock on first
   * use.
   */
  @Override
  public SearchableDao getSearchableDao() {
    if (_searchableDao != null) {
      return _searchableDao;
    }
    synchronized (this) {
      if (_searchableDao == null) {
        _searchableDao = new SearchableDaoImpl(this);
      }
      return _searchableDao;
    }
  }

  /**
   * Returns the single SignInGuestDaoImpl for this database and creates it under the lock on first
   * use.
   */
  @Override
  public SignInGuestDao getSignInGuestDao() {
    if (_signInGuestDao != null) {
      return _signInGuestDao;
    }
    synchronized (this) {
      if (_signInGuestDao == null) {
        _signInGuestDao = new SignInGuestDaoImpl(this);
      }
      return _signInGuestDao;
    }
  }

  /**
   * Returns the single SyncHistoryDaoImpl for this database and creates it under the lock on first
   * use.
   */
  @Override
  public SyncHistoryDao getSyncHistoryDao() {
    if (_syncHistoryDao != null) {
      return _syncHistoryDao;
    }
    synchronized (this) {
      if (_syncHistoryDao == null) {
        _syncHistoryDao = new SyncHistoryDaoImpl(this);
      }
      return _syncHistoryDao;
    }
  }

  /**
   * Returns the single VisitorDataDaoImpl for this database and creates it under the lock on first
   * use.
   */
  @Override
  public VisitorDataDao getVisitorDataDao() {
    if (_visitorDataDao != null) {
      return _visitorDataDao;
    }
    synchronized (this) {
      if (_visitorDataDao == null) {
        _visitorDataDao = new VisitorDataDaoImpl(this);
      }
      return _visitorDataDao;
    }
  }

  /**
   * Returns the single VisitorFilterSettingDaoImpl for this database and creates it under the lock
   * on first use.
   */
  @Override
  public VisitorFilterSettingDao getVisitorFilterSettingDao() {
    if (_visitorFilterSettingDao != null) {
      return _visitorFilterSettingDao;
    }
    synchronized (this) {
      if (_visitorFilterSettingDao == null) {
        _visitorFilterSettingDao = new VisitorFilterSettingDaoImpl(this);
      }
      return _visitorFilterSettingDao;
    }
  }

  /**
   * Returns the one cached DAO for VisitorFormDetailDao. The object built is a VisitorFormDaoImpl,
   * so a search for the interface name will not find the implementation by name.
   */
  @Override
  public VisitorFormDetailDao getVisitorFormDetailDao() {
    if (_visitorFormDetailDao != null) {
      return _visitorFormDetailDao;
    }
    synchronized (this) {
      if (_visitorFormDetailDao == null) {
        _visitorFormDetailDao = new VisitorFormDaoImpl(this);
      }
      return _visitorFormDetailDao;
    }
  }

  /**
   * Builds the tracker that lets observers learn when rows change. It watches exactly the twelve
   * table names listed, so a table added to createAllTables but not to this list would never raise
   * change notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables and no views are registered; every tracked name
    // refers to a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_detail","signin_guest","visitor_form","searchable","sync_history","form_type","visitor_filter_setting","visitor_data","visitor_search_data","key_search","nda_settings","printer");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Passes 16 to the delegate as the schema version. The two strings given after the delegate
    // are the identity hash and the legacy hash. The first is the same string that createAllTables
    // writes into room_master_table, so a file created by this code passes the identity check on
    // later opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps the statement from failing when the table is already there. In
        // common_detail, only pk_id, location_id and master_language_id are NOT NULL, which
        // matches the three true not-null flags in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_detail` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_global_admin` TEXT, `organization_id` TEXT, `location_id` TEXT NOT NULL, `brand_logo` TEXT, `thumbor_url` TEXT, `accent_color` TEXT, `welcome_image` TEXT, `background_color` TEXT, `message_greeting` TEXT, `message_offline` TEXT, `message_online` TEXT, `message_signout` TEXT, `signout_applicable` TEXT, `search_signout_placeholder` TEXT, `location_employees_host_id` TEXT, `signup_button_text` TEXT, `is_display_returning_visitor` TEXT, `is_pre_registration_display` TEXT, `returning_visitor_text` TEXT, `pre_registration_visitor_text` TEXT, `is_pre_registration_applicable` TEXT, `location_name` TEXT, `master_language_id` INTEGER NOT NULL)");
        // pk_id is declared last here, unlike in the other tables. The expected columns in
        // onValidateSchema are held in a map keyed by name, so this order is not part of the
        // check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `signin_guest` (`visitor_email` TEXT, `visitor_name` TEXT, `visitor_mobile` TEXT, `pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Except for the autoincrement pk_id, all 26 columns of visitor_form are nullable TEXT.
        // That includes the is_ flags, which are stored as strings rather than as INTEGER flags
        // like those in sync_history.
        db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_form` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_key_id` TEXT, `label` TEXT, `place_holder` TEXT, `is_display_pwd_format` TEXT, `signin_flow_id` TEXT, `is_search_sign_out_for` TEXT, `is_required` TEXT, `conditional_rating` TEXT, `validation_message` TEXT, `master_form_field_type_id` TEXT, `is_dropdown_search_applicable` TEXT, `is_singledropdown1_multiselection2` TEXT, `display_dropdown_key` TEXT, `dropdown_or_radio_list` TEXT, `search_form_key` TEXT, `is_fullnm1_email2_mobilenm3` TEXT, `is_number1_smile2` TEXT, `master_form_field_parent_id` TEXT, `rating_type` TEXT, `is_default_field` TEXT, `is_reprint_field` TEXT, `is_send_invite_link` TEXT, `send_invite_message` TEXT, `is_registration_type` TEXT, `key_field_setting_type` TEXT)");
        // searchable keys on pk rather than pk_id. Its searchKey column is camelCase and must be
        // spelled exactly that way in the validation map.
        db.execSQL("CREATE TABLE IF NOT EXISTS `searchable` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_key_id` TEXT, `signin_flow_id` TEXT, `is_singledropdown1_multiselection2` TEXT, `display_value` TEXT, `searchKey` TEXT, `search_id` TEXT, `is_registration_type` TEXT)");
        // sync_history keys on session_id, a TEXT column with no autoincrement, so the caller
        // supplies the key. A second row with the same session_id conflicts with the first. Its
        // sign-in, sign-out, sync and photo flags are INTEGER NOT NULL, unlike the TEXT flags
        // elsewhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_history` (`session_id` TEXT NOT NULL, `name` TEXT, `mobile` TEXT, `email` TEXT, `signin_flow_id` TEXT, `visitor_type_name` TEXT, `location_visitor_type_id` TEXT, `date_time` INTEGER NOT NULL, `is_sign_out_applicable` INTEGER NOT NULL, `sign_out_date_time` INTEGER NOT NULL, `location_id` TEXT, `isSignIn` INTEGER NOT NULL, `isSignOut` INTEGER NOT NULL, `is_single_sync` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `isPhotoAvailable` INTEGER NOT NULL, `photo_path` TEXT, `isPhotoSync` INTEGER NOT NULL, `signout_search_1` TEXT, `signout_search_2` TEXT, `img_url` TEXT, `json` TEXT, `is_private_notes_applicable` TEXT, `private_notes` TEXT, `is_private_notes_updated` TEXT, `reprint_search_value` TEXT, `is_print_Enable` TEXT, `nda_image_path` TEXT, `host_name` TEXT, PRIMARY KEY(`session_id`))");
        // form_type uses an autoincrement primary key named id. Every other column, including
        // location_printer_id, is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `form_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `signin_flow_id` TEXT, `location_visitor_type_id` TEXT, `visitor_form_number` TEXT, `visitor_form_name` TEXT, `is_profile_photo_applicable` TEXT, `is_profile_photo_mandatory` TEXT, `is_visitor_sign_out_applicable` TEXT, `form_type_code` TEXT, `conditional_rating` TEXT, `is_private_notes_applicable` TEXT, `is_enable_printer_applicable` TEXT, `is_search_front_desk_print_applicable` TEXT, `is_search_visitor_print_applicable` TEXT, `form_work_order_template_id` TEXT, `is_registration_type` TEXT, `is_nda_settings_applicable` TEXT, `location_printer_id` TEXT, `printer_print_field_setting` TEXT)");
        // visitor_filter_setting stores plain rows of filter type, title and value under an
        // autoincrement pk_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_filter_setting` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `master_filter_type_id` TEXT, `title` TEXT, `value` TEXT)");
        // visitor_data keys on session_id. Its four INTEGER columns are NOT NULL: date_time,
        // pre_register_date_time, total_count and is_sign_out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_data` (`full_name` TEXT, `mobile_number` TEXT, `host_name` TEXT, `profile_photo` TEXT, `date_time` INTEGER NOT NULL, `pre_register_date_time` INTEGER NOT NULL, `is_bell_icon_display` TEXT, `is_unread_notify` TEXT, `total_count` INTEGER NOT NULL, `is_sign_out` INTEGER NOT NULL, `form_submit_signin_data` TEXT, `visitor_signin_guest_id` TEXT, `session_id` TEXT NOT NULL, `signin_flow_id` TEXT, `location_id` TEXT, `host_id` TEXT, `form_type_id` TEXT, `is_private_notes_applicable` TEXT, `private_notes` TEXT, `is_private_notes_updated` TEXT, `is_registration_type` TEXT, PRIMARY KEY(`session_id`))");
        // visitor_search_data repeats visitor_data's layout minus five columns:
        // pre_register_date_time, the three private-notes columns and is_registration_type. That
        // gives 16 columns instead of 21.
        db.execSQL("CREATE TABLE IF NOT EXISTS `visitor_search_data` (`full_name` TEXT, `mobile_number` TEXT, `host_name` TEXT, `profile_photo` TEXT, `date_time` INTEGER NOT NULL, `is_bell_icon_display` TEXT, `is_unread_notify` TEXT, `total_count` INTEGER NOT NULL, `is_sign_out` INTEGER NOT NULL, `form_submit_signin_data` TEXT, `visitor_signin_guest_id` TEXT, `session_id` TEXT NOT NULL, `signin_flow_id` TEXT, `location_id` TEXT, `host_id` TEXT, `form_type_id` TEXT, PRIMARY KEY(`session_id`))");
        // key_search has its own autoincrement pk, and its session_id is a plain nullable column.
        // Many key rows can therefore share one session_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `key_search` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT, `signin_flow_id` TEXT, `form_key_id` TEXT, `key_value` TEXT, `key_field_setting_type` TEXT)");
        // nda_settings keeps every setting as nullable TEXT under an autoincrement pk_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nda_settings` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_ids` TEXT, `is_allow_vistior_to_decline_signin` TEXT, `is_nda_signin_applicable` TEXT, `location_nda_settings_id` TEXT, `nda_setting` TEXT)");
        // printer keys on location_printer_id, a TEXT column. printer_model_code is its only NOT
        // NULL INTEGER column besides the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `printer` (`location_printer_id` TEXT NOT NULL, `printer_name` TEXT, `mac_address` TEXT, `ip_address` TEXT, `port_number` TEXT, `printer_brand_name` TEXT, `printer_model_name` TEXT, `printer_model_code` INTEGER NOT NULL, `printer_type` TEXT, `print_count` TEXT, PRIMARY KEY(`location_printer_id`))");
        // Creates the table that records which schema this file was built for.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the row with a fixed id through INSERT OR REPLACE, so re-running creation
        // overwrites that row instead of adding a second one. The string matches the identity hash
        // given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4a4f9e72fd6cb4fa5abdc7de39f274d')");
      }

      // Drops the same twelve tables that createAllTables makes. IF EXISTS keeps a missing table
      // from aborting the rest of the drops.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `common_detail`");
        db.execSQL("DROP TABLE IF EXISTS `signin_guest`");
        db.execSQL("DROP TABLE IF EXISTS `visitor_form`");
        db.execSQL("DROP TABLE IF EXISTS `searchable`");
        db.execSQL("DROP TABLE IF EXISTS `sync_history`");
        db.execSQL("DROP TABLE IF EXISTS `form_type`");
        db.execSQL("DROP TABLE IF EXISTS `visitor_filter_setting`");
        db.execSQL("DROP TABLE IF EXISTS `visitor_data`");
        db.execSQL("DROP TABLE IF EXISTS `visitor_search_data`");
        db.execSQL("DROP TABLE IF EXISTS `key_search`");
        db.execSQL("DROP TABLE IF EXISTS `nda_settings`");
        db.execSQL("DROP TABLE IF EXISTS `printer`");
        // Notifies callbacks only after every table is gone, so they see an empty schema. The null
        // check covers a database built with no callbacks registered.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, which lets callbacks seed rows into tables
      // that already exist.
      @Override
      protected void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, new or existing, after creation or migration has finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Stores the handle before the tracker is initialised and before any callback runs, so
        // code reached from either of them can already use this database through mDatabase.
        AppDatabase_Impl.this.mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run, so writes made
        // inside onOpen callbacks can already be observed.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Does nothing; no work is needed after migrations for these tables.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Removes any FTS sync triggers before migrations run, so that altering or dropping tables
      // is not blocked by triggers tied to them.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table layout with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each column is described by name, declared type, a not-null flag and its position in the
        // primary key, with 0 meaning it is not a key column. For example, pk_id is INTEGER, true,
        // 1: not null and the first key column, matching "INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL" in createAllTables. The map capacity passed is the column count, 24 here.
        final HashMap<String, TableInfo.Column> _columnsCommonDetail = new HashMap<String, TableInfo.Column>(24);
        _columnsCommonDetail.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, 1));
        _columnsCommonDetail.put("is_global_admin", new TableInfo.Column("is_global_admin", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("location_id", new TableInfo.Column("location_id", "TEXT", true, 0, null, 1));
        _columnsCommonDetail.put("brand_logo", new TableInfo.Column("brand_logo", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("thumbor_url", new TableInfo.Column("thumbor_url", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("accent_color", new TableInfo.Column("accent_color", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("welcome_image", new TableInfo.Column("welcome_image", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("message_greeting", new TableInfo.Column("message_greeting", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("message_offline", new TableInfo.Column("message_offline", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("message_online", new TableInfo.Column("message_online", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("message_signout", new TableInfo.Column("message_signout", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("signout_applicable", new TableInfo.Column("signout_applicable", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("search_signout_placeholder", new TableInfo.Column("search_signout_placeholder", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("location_employees_host_id", new TableInfo.Column("location_employees_host_id", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("signup_button_text", new TableInfo.Column("signup_button_text", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("is_display_returning_visitor", new TableInfo.Column("is_display_returning_visitor", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("is_pre_registration_display", new TableInfo.Column("is_pre_registration_display", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("returning_visitor_text", new TableInfo.Column("returning_visitor_text", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("pre_registration_visitor_text", new TableInfo.Column("pre_registration_visitor_text", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("is_pre_registration_applicable", new TableInfo.Column("is_pre_registration_applicable", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, 1));
        _columnsCommonDetail.put("master_language_id", new TableInfo.Column("master_language_id", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets mean common_detail is expected to declare neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonDetail = new TableInfo("common_detail", _columnsCommonDetail, _foreignKeysCommonDetail, _indicesCommonDetail);
        // Reads the live layout of common_detail from the open database, so it can be compared
        // with the description built above.
        final TableInfo _existingCommonDetail = TableInfo.read(db, "common_detail");
        // On the first mismatch the method returns at once, and later tables are not examined. The
        // message names the table and its entity class, then prints the expected and found layouts
        // so the differing column can be spotted.
        if (!_infoCommonDetail.equals(_existingCommonDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "common_detail(com.syvivia.data.model.db.CommonDetail).\n"
                  + " Expected:\n" + _infoCommonDetail + "\n"
                  + " Found:\n" + _existingCommonDetail);
        }
        // Lists signin_guest's four columns. Only pk_id is not null and part of the key.
        final HashMap<String, TableInfo.Column> _columnsSignInGuest = new HashMap<String, TableInfo.Column>(4);
        _columnsSignInGuest.put("visitor_email", new TableInfo.Column("visitor_email", "TEXT", false, 0, null, 1));
        _columnsSignInGuest.put("visitor_name", new TableInfo.Column("visitor_name", "TEXT", false, 0, null, 1));
        _columnsSignInGuest.put("visitor_mobile", new TableInfo.Column("visitor_mobile", "TEXT", false, 0, null, 1));
        _columnsSignInGuest.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignInGuest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignInGuest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignInGuest = new TableInfo("signin_guest", _columnsSignInGuest, _foreignKeysSignInGuest, _indicesSignInGuest);
        final TableInfo _existingSignInGuest = TableInfo.read(db, "signin_guest");
        if (!_infoSignInGuest.equals(_existingSignInGuest)) {
          return new RoomOpenHelper.ValidationResult(false, "signin_guest(com.syvivia.data.model.db.SignInGuest).\n"
                  + " Expected:\n" + _infoSignInGuest + "\n"
                  + " Found:\n" + _existingSignInGuest);
        }
        // Describes visitor_form's 26 columns. Only pk_id is flagged not null and key position 1;
        // every other column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsVisitorForm = new HashMap<String, TableInfo.Column>(26);
        _columnsVisitorForm.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, 1));
        _columnsVisitorForm.put("form_key_id", new TableInfo.Column("form_key_id", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("place_holder", new TableInfo.Column("place_holder", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_display_pwd_format", new TableInfo.Column("is_display_pwd_format", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("signin_flow_id", new TableInfo.Column("signin_flow_id", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_search_sign_out_for", new TableInfo.Column("is_search_sign_out_for", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_required", new TableInfo.Column("is_required", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("conditional_rating", new TableInfo.Column("conditional_rating", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("validation_message", new TableInfo.Column("validation_message", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("master_form_field_type_id", new TableInfo.Column("master_form_field_type_id", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_dropdown_search_applicable", new TableInfo.Column("is_dropdown_search_applicable", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_singledropdown1_multiselection2", new TableInfo.Column("is_singledropdown1_multiselection2", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("display_dropdown_key", new TableInfo.Column("display_dropdown_key", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("dropdown_or_radio_list", new TableInfo.Column("dropdown_or_radio_list", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("search_form_key", new TableInfo.Column("search_form_key", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_fullnm1_email2_mobilenm3", new TableInfo.Column("is_fullnm1_email2_mobilenm3", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_number1_smile2", new TableInfo.Column("is_number1_smile2", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("master_form_field_parent_id", new TableInfo.Column("master_form_field_parent_id", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("rating_type", new TableInfo.Column("rating_type", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_default_field", new TableInfo.Column("is_default_field", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_reprint_field", new TableInfo.Column("is_reprint_field", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_send_invite_link", new TableInfo.Column("is_send_invite_link", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("send_invite_message", new TableInfo.Column("send_invite_message", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("is_registration_type", new TableInfo.Column("is_registration_type", "TEXT", false, 0, null, 1));
        _columnsVisitorForm.put("key_field_setting_type", new TableInfo.Column("key_field_setting_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitorForm = new TableInfo("visitor_form", _columnsVisitorForm, _foreignKeysVisitorForm, _indicesVisitorForm);
        final TableInfo _existingVisitorForm = TableInfo.read(db, "visitor_form");
        if (!_infoVisitorForm.equals(_existingVisitorForm)) {
          return new RoomOpenHelper.ValidationResult(false, "visitor_form(com.syvivia.data.model.db.VisitorFormDetail).\n"
                  + " Expected:\n" + _infoVisitorForm + "\n"
                  + " Found:\n" + _existingVisitorForm);
        }
        // Describes searchable's eight columns. The key is pk, and searchKey must match the
        // camelCase spelling used in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSearchable = new HashMap<String, TableInfo.Column>(8);
        _columnsSearchable.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsSearchable.put("form_key_id", new TableInfo.Column("form_key_id", "TEXT", false, 0, null, 1));
        _columnsSearchable.put("signin_flow_id", new TableInfo.Column("signin_flow_id", "TEXT", false, 0, null, 1));
        _columnsSearchable.put("is_singledropdown1_multiselection2", new TableInfo.Column("is_singledropdown1_multiselection2", "TEXT", false, 0, null, 1));
        _columnsSearchable.put("display_value", new TableInfo.Column("display_value", "TEXT", false, 0, null, 1));
        _columnsSearchable.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, 1));
        _columnsSearchable.put("search_id", new TableInfo.Column("search_id", "TEXT", false, 0, null, 1));
        _columnsSearchable.put("is_registration_type", new TableInfo.Column("is_registration_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchable = new TableInfo("searchable", _columnsSearchable, _foreignKeysSearchable, _indicesSearchable);
        final TableInfo _existingSearchable = TableInfo.read(db, "searchable");
        if (!_infoSearchable.equals(_existingSearchable)) {
          return new RoomOpenHelper.ValidationResult(false, "searchable(com.syvivia.data.model.db.Searchable).\n"
                  + " Expected:\n" + _infoSearchable + "\n"
                  + " Found:\n" + _existingSearchable);
        }
        // Describes sync_history's 29 columns. session_id is TEXT, true, 1, so the key is text and
        // not autoincrement. The nine INTEGER columns, from date_time through isPhotoSync, are all
        // flagged not null.
        final HashMap<String, TableInfo.Column> _columnsSyncHistory = new HashMap<String, TableInfo.Column>(29);
        _columnsSyncHistory.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, 1));
        _columnsSyncHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("signin_flow_id", new TableInfo.Column("signin_flow_id", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("visitor_type_name", new TableInfo.Column("visitor_type_name", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("location_visitor_type_id", new TableInfo.Column("location_visitor_type_id", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("is_sign_out_applicable", new TableInfo.Column("is_sign_out_applicable", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("sign_out_date_time", new TableInfo.Column("sign_out_date_time", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("isSignIn", new TableInfo.Column("isSignIn", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("isSignOut", new TableInfo.Column("isSignOut", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("is_single_sync", new TableInfo.Column("is_single_sync", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("isPhotoAvailable", new TableInfo.Column("isPhotoAvailable", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("isPhotoSync", new TableInfo.Column("isPhotoSync", "INTEGER", true, 0, null, 1));
        _columnsSyncHistory.put("signout_search_1", new TableInfo.Column("signout_search_1", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("signout_search_2", new TableInfo.Column("signout_search_2", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("is_private_notes_applicable", new TableInfo.Column("is_private_notes_applicable", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("private_notes", new TableInfo.Column("private_notes", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("is_private_notes_updated", new TableInfo.Column("is_private_notes_updated", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("reprint_search_value", new TableInfo.Column("reprint_search_value", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("is_print_Enable", new TableInfo.Column("is_print_Enable", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("nda_image_path", new TableInfo.Column("nda_image_path", "TEXT", false, 0, null, 1));
        _columnsSyncHistory.put("host_name", new TableInfo.Column("host_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncHistory = new TableInfo("sync_history", _columnsSyncHistory, _foreignKeysSyncHistory, _indicesSyncHistory);
        final TableInfo _existingSyncHistory = TableInfo.read(db, "sync_history");
        if (!_infoSyncHistory.equals(_existingSyncHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_history(com.syvivia.data.model.db.SyncHistory).\n"
                  + " Expected:\n" + _infoSyncHistory + "\n"
                  + " Found:\n" + _existingSyncHistory);
        }
        // Describes form_type's 19 columns, with id as the only not-null key column.
        final HashMap<String, TableInfo.Column> _columnsFormType = new HashMap<String, TableInfo.Column>(19);
        _columnsFormType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFormType.put("signin_flow_id", new TableInfo.Column("signin_flow_id", "TEXT", false, 0, null, 1));
        _columnsFormType.put("location_visitor_type_id", new TableInfo.Column("location_visitor_type_id", "TEXT", false, 0, null, 1));
        _columnsFormType.put("visitor_form_number", new TableInfo.Column("visitor_form_number", "TEXT", false, 0, null, 1));
        _columnsFormType.put("visitor_form_name", new TableInfo.Column("visitor_form_name", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_profile_photo_applicable", new TableInfo.Column("is_profile_photo_applicable", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_profile_photo_mandatory", new TableInfo.Column("is_profile_photo_mandatory", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_visitor_sign_out_applicable", new TableInfo.Column("is_visitor_sign_out_applicable", "TEXT", false, 0, null, 1));
        _columnsFormType.put("form_type_code", new TableInfo.Column("form_type_code", "TEXT", false, 0, null, 1));
        _columnsFormType.put("conditional_rating", new TableInfo.Column("conditional_rating", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_private_notes_applicable", new TableInfo.Column("is_private_notes_applicable", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_enable_printer_applicable", new TableInfo.Column("is_enable_printer_applicable", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_search_front_desk_print_applicable", new TableInfo.Column("is_search_front_desk_print_applicable", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_search_visitor_print_applicable", new TableInfo.Column("is_search_visitor_print_applicable", "TEXT", false, 0, null, 1));
        _columnsFormType.put("form_work_order_template_id", new TableInfo.Column("form_work_order_template_id", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_registration_type", new TableInfo.Column("is_registration_type", "TEXT", false, 0, null, 1));
        _columnsFormType.put("is_nda_settings_applicable", new TableInfo.Column("is_nda_settings_applicable", "TEXT", false, 0, null, 1));
        _columnsFormType.put("location_printer_id", new TableInfo.Column("location_printer_id", "TEXT", false, 0, null, 1));
        _columnsFormType.put("printer_print_field_setting", new TableInfo.Column("printer_print_field_setting", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormType = new TableInfo("form_type", _columnsFormType, _foreignKeysFormType, _indicesFormType);
        final TableInfo _existingFormType = TableInfo.read(db, "form_type");
        if (!_infoFormType.equals(_existingFormType)) {
          return new RoomOpenHelper.ValidationResult(false, "form_type(com.syvivia.data.model.db.VisitorFormType).\n"
                  + " Expected:\n" + _infoFormType + "\n"
                  + " Found:\n" + _existingFormType);
        }
        // Describes visitor_filter_setting's four columns under an autoincrement pk_id.
        final HashMap<String, TableInfo.Column> _columnsVisitorFilterSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsVisitorFilterSetting.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, 1));
        _columnsVisitorFilterSetting.put("master_filter_type_id", new TableInfo.Column("master_filter_type_id", "TEXT", false, 0, null, 1));
        _columnsVisitorFilterSetting.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsVisitorFilterSetting.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorFilterSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorFilterSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitorFilterSetting = new TableInfo("visitor_filter_setting", _columnsVisitorFilterSetting, _foreignKeysVisitorFilterSetting, _indicesVisitorFilterSetting);
        final TableInfo _existingVisitorFilterSetting = TableInfo.read(db, "visitor_filter_setting");
        if (!_infoVisitorFilterSetting.equals(_existingVisitorFilterSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "visitor_filter_setting(com.syvivia.data.model.db.VisitorFilterSetting).\n"
                  + " Expected:\n" + _infoVisitorFilterSetting + "\n"
                  + " Found:\n" + _existingVisitorFilterSetting);
        }
        // Describes visitor_data's 21 columns. session_id is the text key, and date_time,
        // pre_register_date_time, total_count and is_sign_out are the not-null INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsVisitorData = new HashMap<String, TableInfo.Column>(21);
        _columnsVisitorData.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("host_name", new TableInfo.Column("host_name", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("profile_photo", new TableInfo.Column("profile_photo", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, 1));
        _columnsVisitorData.put("pre_register_date_time", new TableInfo.Column("pre_register_date_time", "INTEGER", true, 0, null, 1));
        _columnsVisitorData.put("is_bell_icon_display", new TableInfo.Column("is_bell_icon_display", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("is_unread_notify", new TableInfo.Column("is_unread_notify", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("total_count", new TableInfo.Column("total_count", "INTEGER", true, 0, null, 1));
        _columnsVisitorData.put("is_sign_out", new TableInfo.Column("is_sign_out", "INTEGER", true, 0, null, 1));
        _columnsVisitorData.put("form_submit_signin_data", new TableInfo.Column("form_submit_signin_data", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("visitor_signin_guest_id", new TableInfo.Column("visitor_signin_guest_id", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, 1));
        _columnsVisitorData.put("signin_flow_id", new TableInfo.Column("signin_flow_id", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("host_id", new TableInfo.Column("host_id", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("form_type_id", new TableInfo.Column("form_type_id", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("is_private_notes_applicable", new TableInfo.Column("is_private_notes_applicable", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("private_notes", new TableInfo.Column("private_notes", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("is_private_notes_updated", new TableInfo.Column("is_private_notes_updated", "TEXT", false, 0, null, 1));
        _columnsVisitorData.put("is_registration_type", new TableInfo.Column("is_registration_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitorData = new TableInfo("visitor_data", _columnsVisitorData, _foreignKeysVisitorData, _indicesVisitorData);
        final TableInfo _existingVisitorData = TableInfo.read(db, "visitor_data");
        if (!_infoVisitorData.equals(_existingVisitorData)) {
          return new RoomOpenHelper.ValidationResult(false, "visitor_data(com.syvivia.data.model.db.VisitorData).\n"
                  + " Expected:\n" + _infoVisitorData + "\n"
                  + " Found:\n" + _existingVisitorData);
        }
        // Describes visitor_search_data's 16 columns. It has no pre_register_date_time, so a file
        // whose table carries that column would fail here.
        final HashMap<String, TableInfo.Column> _columnsVisitorSearchData = new HashMap<String, TableInfo.Column>(16);
        _columnsVisitorSearchData.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("host_name", new TableInfo.Column("host_name", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("profile_photo", new TableInfo.Column("profile_photo", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, 1));
        _columnsVisitorSearchData.put("is_bell_icon_display", new TableInfo.Column("is_bell_icon_display", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("is_unread_notify", new TableInfo.Column("is_unread_notify", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("total_count", new TableInfo.Column("total_count", "INTEGER", true, 0, null, 1));
        _columnsVisitorSearchData.put("is_sign_out", new TableInfo.Column("is_sign_out", "INTEGER", true, 0, null, 1));
        _columnsVisitorSearchData.put("form_submit_signin_data", new TableInfo.Column("form_submit_signin_data", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("visitor_signin_guest_id", new TableInfo.Column("visitor_signin_guest_id", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, 1));
        _columnsVisitorSearchData.put("signin_flow_id", new TableInfo.Column("signin_flow_id", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("host_id", new TableInfo.Column("host_id", "TEXT", false, 0, null, 1));
        _columnsVisitorSearchData.put("form_type_id", new TableInfo.Column("form_type_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorSearchData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorSearchData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitorSearchData = new TableInfo("visitor_search_data", _columnsVisitorSearchData, _foreignKeysVisitorSearchData, _indicesVisitorSearchData);
        final TableInfo _existingVisitorSearchData = TableInfo.read(db, "visitor_search_data");
        if (!_infoVisitorSearchData.equals(_existingVisitorSearchData)) {
          return new RoomOpenHelper.ValidationResult(false, "visitor_search_data(com.syvivia.data.model.db.VisitorSearchData).\n"
                  + " Expected:\n" + _infoVisitorSearchData + "\n"
                  + " Found:\n" + _existingVisitorSearchData);
        }
        // Describes key_search's six columns. session_id is flagged nullable and has key position
        // 0, so it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsKeySearch = new HashMap<String, TableInfo.Column>(6);
        _columnsKeySearch.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsKeySearch.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsKeySearch.put("signin_flow_id", new TableInfo.Column("signin_flow_id", "TEXT", false, 0, null, 1));
        _columnsKeySearch.put("form_key_id", new TableInfo.Column("form_key_id", "TEXT", false, 0, null, 1));
        _columnsKeySearch.put("key_value", new TableInfo.Column("key_value", "TEXT", false, 0, null, 1));
        _columnsKeySearch.put("key_field_setting_type", new TableInfo.Column("key_field_setting_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeySearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeySearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeySearch = new TableInfo("key_search", _columnsKeySearch, _foreignKeysKeySearch, _indicesKeySearch);
        final TableInfo _existingKeySearch = TableInfo.read(db, "key_search");
        if (!_infoKeySearch.equals(_existingKeySearch)) {
          return new RoomOpenHelper.ValidationResult(false, "key_search(com.syvivia.data.model.db.KeySearch).\n"
                  + " Expected:\n" + _infoKeySearch + "\n"
                  + " Found:\n" + _existingKeySearch);
        }
        // Describes nda_settings' six columns. Only pk_id is not null.
        final HashMap<String, TableInfo.Column> _columnsNdaSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsNdaSettings.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, 1));
        _columnsNdaSettings.put("form_ids", new TableInfo.Column("form_ids", "TEXT", false, 0, null, 1));
        _columnsNdaSettings.put("is_allow_vistior_to_decline_signin", new TableInfo.Column("is_allow_vistior_to_decline_signin", "TEXT", false, 0, null, 1));
        _columnsNdaSettings.put("is_nda_signin_applicable", new TableInfo.Column("is_nda_signin_applicable", "TEXT", false, 0, null, 1));
        _columnsNdaSettings.put("location_nda_settings_id", new TableInfo.Column("location_nda_settings_id", "TEXT", false, 0, null, 1));
        _columnsNdaSettings.put("nda_setting", new TableInfo.Column("nda_setting", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNdaSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNdaSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNdaSettings = new TableInfo("nda_settings", _columnsNdaSettings, _foreignKeysNdaSettings, _indicesNdaSettings);
        final TableInfo _existingNdaSettings = TableInfo.read(db, "nda_settings");
        if (!_infoNdaSettings.equals(_existingNdaSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "nda_settings(com.syvivia.data.model.db.NDASettings).\n"
                  + " Expected:\n" + _infoNdaSettings + "\n"
                  + " Found:\n" + _existingNdaSettings);
        }
        // Describes printer's ten columns. location_printer_id is the text key and
        // printer_model_code is the only other not-null column.
        final HashMap<String, TableInfo.Column> _columnsPrinter = new HashMap<String, TableInfo.Column>(10);
        _columnsPrinter.put("location_printer_id", new TableInfo.Column("location_printer_id", "TEXT", true, 1, null, 1));
        _columnsPrinter.put("printer_name", new TableInfo.Column("printer_name", "TEXT", false, 0, null, 1));
        _columnsPrinter.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0, null, 1));
        _columnsPrinter.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, 1));
        _columnsPrinter.put("port_number", new TableInfo.Column("port_number", "TEXT", false, 0, null, 1));
        _columnsPrinter.put("printer_brand_name", new TableInfo.Column("printer_brand_name", "TEXT", false, 0, null, 1));
        _columnsPrinter.put("printer_model_name", new TableInfo.Column("printer_model_name", "TEXT", false, 0, null, 1));
        _columnsPrinter.put("printer_model_code", new TableInfo.Column("printer_model_code", "INTEGER", true, 0, null, 1));
        _columnsPrinter.put("printer_type", new TableInfo.Column("printer_type", "TEXT", false, 0, null, 1));
        _columnsPrinter.put("print_count", new TableInfo.Column("print_count", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinter = new TableInfo("printer", _columnsPrinter, _foreignKeysPrinter, _indicesPrinter);
        final TableInfo _existingPrinter = TableInfo.read(db, "printer");
        if (!_infoPrinter.equals(_existingPrinter)) {
          return new RoomOpenHelper.ValidationResult(false, "printer(com.syvivia.data.model.db.PrinterModel).\n"
                  + " Expected:\n" + _infoPrinter + "\n"
                  + " Found:\n" + _existingPrinter);
        }
        // Reached only when all twelve tables match their expected layouts, so the open can
        // proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4a4f9e72fd6cb4fa5abdc7de39f274d", "abef2c48f2e968b331258a96af6cce9e");
    // Builds the low-level helper configuration from the database configuration's context and
    // name, with the RoomOpenHelper above as its callback. Creation, upgrade and open events
    // therefore all route through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied in the database configuration chooses the concrete SQLite helper. This
    // method only returns whatever that factory builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every table while keeping the schema, then reclaims space in the file.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database was built to allow it, because the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    // Takes the writable handle once and uses it for the deletes and for the cleanup that follows.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes all rows table by table inside one transaction. If any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every table. DELETE does
      // not touch sqlite_sequence, so autoincrement keys keep counting from their previous highest
      // value.
      for (String _table : new String[] {"common_detail","signin_guest","visitor_form","searchable","sync_history","form_type","visitor_filter_setting","visitor_data","visitor_search_data","key_search","nda_settings","printer"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks the batch for commit only after all twelve deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. It closes this transaction level before the
      // checkpoint and VACUUM below.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted pages reach the main file before
      // VACUUM. The returned cursor is closed immediately because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If a caller's outer transaction is still open
      // after endTransaction, the file is left unvacuumed instead of throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Contributes no automatic migrations, so a version change depends only on migrations and
   * fallback settings supplied when the database is built.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Requests no auto-migration spec classes, so the builder needs none to be supplied.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the type converters its implementation requires.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each entry pairs a DAO interface with the converter classes reported by the static
    // getRequiredConverters of its implementation. The builder can use this map to match the
    // converter instances it was given against what each DAO needs.
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoMap.put(CommonDetailDao.class, CommonDetailDaoImpl.getRequiredConverters());
    _daoMap.put(SignInGuestDao.class, SignInGuestDaoImpl.getRequiredConverters());
    _daoMap.put(VisitorFormDetailDao.class, VisitorFormDaoImpl.getRequiredConverters());
    _daoMap.put(SearchableDao.class, SearchableDaoImpl.getRequiredConverters());
    _daoMap.put(SyncHistoryDao.class, SyncHistoryDaoImpl.getRequiredConverters());
    _daoMap.put(FormTypeDao.class, VisitorFormTypeDaoImpl.getRequiredConverters());
    _daoMap.put(VisitorFilterSettingDao.class, VisitorFilterSettingDaoImpl.getRequiredConverters());
    _daoMap.put(VisitorDataDao.class, VisitorDataDaoImpl.getRequiredConverters());
    // ClassListProvider is paired with EmptyClassListProvider's converter list; unlike the other
    // entries, this one pairs with no DAO getter in this class.
    _daoMap.put(ClassListProvider.class, EmptyClassListProvider.getRequiredConverters());
    _daoMap.put(KeySearchDao.class, KeySearchDaoImpl.getRequiredConverters());
    _daoMap.put(NdaSettingsDao.class, NdaSettingsDaoImpl.getRequiredConverters());
    _daoMap.put(PrinterDao.class, PrinterDaoImpl.getRequiredConverters());
    return _daoMap;
  }
}
