/*
 * Defines the Room database base class: Migration objects that move the SQLite schema up one or
 * more versions, plus abstract getters for the DAOs. Each migration adds columns with defaults,
 * creates tables, rebuilds form_type or only logs, and brackets its work with logMigrationStep
 * calls that end in Logger.debug under one tag. When upgrading, Room takes the registered
 * migration whose end version reaches furthest without passing the target. So from version 11 the
 * 11 to 14 rebuild wins over the three single steps. The log-only migrations let the stored
 * version rise while leaving the schema untouched.
 */
package com.syvivia.data.local.db;

import androidx.room.RoomDatabase;

import app.data.dao.CommonDetailDao;
import app.data.dao.FormTypeDao;
import app.data.dao.KeySearchDao;
import app.data.dao.NdaSettingsDao;
import app.data.dao.PrinterDao;
import app.data.dao.SearchableDao;
import app.data.dao.SignInGuestDao;
import app.data.dao.SyncHistoryDao;
import app.data.dao.VisitorDataDao;
import app.data.dao.VisitorFilterSettingDao;
import app.data.dao.VisitorFormDetailDao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.media.Logger;

/**
 * Kept abstract: the DAO getters below have no body, so the instance used at runtime is a subclass
 * that implements them.
 */
public abstract class AppDatabase extends RoomDatabase {
    
    /**
     * Tag for every migration log line, read only by logMigrationMessage.
     */
    private static final String TAG = "AppDatabase";
    
    /**
     * Migration from version 1 to 3
     */
    public static final Migration MIGRATION_1_3 = new Migration(1, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Logs "Database Migration: 1 to 3 => Start"; the Complete line is reached only if
            // every statement succeeds, because execSQL throws SQLException on a failing statement
            // and ends migrate early.
            logMigrationStep(1, 3, "Start");
            // ADD COLUMN fills rows already present with the DEFAULT, so an existing visitor_form
            // row reads '1', '1' and '0' in the three new columns afterwards; SQLite accepts the
            // single-quoted names here as identifiers.
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'master_form_field_parent_id' TEXT DEFAULT '1'");
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'rating_type' TEXT DEFAULT '1'");
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'is_default_field' TEXT DEFAULT '0'");
            logMigrationStep(1, 3, "Complete");
        }
    };
    
    /**
     * Migration from version 3 to 4
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            logMigrationStep(3, 4, "Start");
            // The same three private-notes columns go on both visitor_data and sync_history with
            // empty-string defaults, so old rows in either table read '' rather than NULL.
            database.execSQL("ALTER TABLE 'visitor_data' ADD COLUMN 'is_private_notes_applicable' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'visitor_data' ADD COLUMN 'private_notes' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'visitor_data' ADD COLUMN 'is_private_notes_updated' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'sync_history' ADD COLUMN 'is_private_notes_applicable' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'sync_history' ADD COLUMN 'private_notes' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'sync_history' ADD COLUMN 'is_private_notes_updated' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'sync_history' ADD COLUMN 'reprint_search_value' TEXT DEFAULT ''");
            // Flag columns default to '0' while text columns default to '', so a migrated
            // sync_history row reads as print disabled with an empty reprint search value.
            database.execSQL("ALTER TABLE 'sync_history' ADD COLUMN 'is_print_Enable' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'is_reprint_field' TEXT DEFAULT '0'");
            // All four form_type flags start at '0' for existing forms, and the template id starts
            // as ''.
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'is_enable_printer_applicable' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'is_search_front_desk_print_applicable' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'is_search_visitor_print_applicable' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'form_work_order_template_id' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'is_private_notes_applicable' TEXT DEFAULT '0'");
            logMigrationStep(3, 4, "Complete");
        }
    };
    
    /**
     * Migration from version 4 to 5
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Logs only; Room needs a migration covering each version step, so this empty one lets
            // a version 4 database reach 5 with its schema as it was.
            logMigrationStep(4, 5, "No Change");
        }
    };
    
    /**
     * Migration from version 5 to 6
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Log-only step, same as 4 to 5.
            logMigrationStep(5, 6, "No Change");
        }
    };
    
    /**
     * Migration from version 6 to 7
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Log-only step, same as 4 to 5.
            logMigrationStep(6, 7, "No Change");
        }
    };
    
    /**
     * Migration from version 7 to 8
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Log-only step, same as 4 to 5.
            logMigrationStep(7, 8, "No Change");
        }
    };
    
    /**
     * Migration from version 8 to 9
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            logMigrationStep(8, 9, "Start");
            // New common_detail and visitor_form text columns default to '', while
            // is_registration_type defaults to '0' in each of the four tables it is added to here.
            database.execSQL("ALTER TABLE 'common_detail' ADD COLUMN 'location_name' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'common_detail' ADD COLUMN 'is_pre_registration_applicable' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'key_field_setting_type' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'is_send_invite_link' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'send_invite_message' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'visitor_form' ADD COLUMN 'is_registration_type' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'is_nda_settings_applicable' TEXT DEFAULT ''");
            database.execSQL("ALTER TABLE 'searchable' ADD COLUMN 'is_registration_type' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'visitor_data' ADD COLUMN 'is_registration_type' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'is_registration_type' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'sync_history' ADD COLUMN 'nda_image_path' TEXT DEFAULT ''");
            // Plain CREATE TABLE with no IF NOT EXISTS, so key_search must not exist yet or
            // execSQL throws; pk is an INTEGER primary key, which SQLite treats as the rowid.
            database.execSQL("CREATE TABLE `key_search` (`pk` INTEGER NOT NULL, `session_id` TEXT, `signin_flow_id` TEXT, " +
                    "`form_key_id` TEXT, `key_value` TEXT, `key_field_setting_type` TEXT, PRIMARY KEY(`pk`))");
            // nda_settings follows the same pattern keyed by pk_id; both new tables start empty,
            // so no rows are copied into them.
            database.execSQL("CREATE TABLE `nda_settings` (`pk_id` INTEGER NOT NULL, `form_ids` TEXT, `is_allow_vistior_to_decline_signin` TEXT," +
                    " `is_nda_signin_applicable` TEXT, `location_nda_settings_id` TEXT, `nda_setting` TEXT, PRIMARY KEY(`pk_id`))");
            logMigrationStep(8, 9, "Complete");
        }
    };
    
    /**
     * Migration from version 9 to 10
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            logMigrationStep(9, 10, "Start");
            // printer is keyed by the TEXT column location_printer_id, and printer_model_code is
            // NOT NULL with no default, which SQLite permits here because the table is created
            // empty.
            database.execSQL("CREATE TABLE `printer` (`location_printer_id` TEXT NOT NULL, `printer_name` TEXT, `mac_address` TEXT, " +
                    "`ip_address` TEXT, `port_number` TEXT, `printer_brand_name` TEXT, `printer_model_name` TEXT, `printer_model_code` INTEGER NOT NULL," +
                    " `printer_type` TEXT, `print_count` TEXT, PRIMARY KEY(`location_printer_id`))");
            // Existing forms get location_printer_id '0'; the column shares its name with the
            // printer table's key.
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'location_printer_id' TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE 'sync_history' ADD COLUMN 'host_name' TEXT DEFAULT ''");
            logMigrationStep(9, 10, "Complete");
        }
    };
    
    /**
     * Migration from version 10 to 11
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Log-only step between 10 and 11.
            logMigrationStep(10, 11, "No Change");
        }
    };
    
    /**
     * Migration from version 11 to 12
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Log-only; a database at 11 skips this, since Room prefers MIGRATION_11_14 when the
            // target is 14 or higher.
            logMigrationStep(11, 12, "No Change");
        }
    };
    
    /**
     * Migration from version 12 to 13
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Log-only; used for databases starting at 12 when MIGRATION_11_14 does not apply.
            logMigrationStep(12, 13, "No Change");
        }
    };
    
    /**
     * Migration from version 13 to 14
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Log-only; finishes the single-step route to 14 for databases starting at 12 or 13.
            logMigrationStep(13, 14, "No Change");
        }
    };
    
    /**
     * Migration from version 11 to 14
     */
    public static final Migration MIGRATION_11_14 = new Migration(11, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            logMigrationStep(11, 14, "Start");
            // SQLite needs a non-null DEFAULT to add a NOT NULL column, so every existing
            // visitor_data row gets pre_register_date_time 0.
            database.execSQL("ALTER TABLE visitor_data ADD COLUMN pre_register_date_time INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE common_detail ADD COLUMN is_pre_registration_display TEXT DEFAULT '0'");
            database.execSQL("ALTER TABLE common_detail ADD COLUMN pre_registration_visitor_text TEXT DEFAULT ''");
            // form_type is rebuilt through a temporary table because ALTER TABLE cannot change an
            // existing table's key or column constraints; the copy gets an id INTEGER PRIMARY KEY
            // AUTOINCREMENT column plus the seventeen listed text columns.
            database.execSQL("CREATE TABLE form_type_temp (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,signin_flow_id TEXT,location_visitor_type_id TEXT,visitor_form_number TEXT,visitor_form_name TEXT,is_profile_photo_applicable TEXT,is_profile_photo_mandatory TEXT,is_visitor_sign_out_applicable TEXT,form_type_code TEXT,conditional_rating TEXT,is_private_notes_applicable TEXT,is_enable_printer_applicable TEXT,is_search_front_desk_print_applicable TEXT,is_search_visitor_print_applicable TEXT,form_work_order_template_id TEXT,is_registration_type TEXT,is_nda_settings_applicable TEXT,location_printer_id TEXT)");
            // id is left out of both column lists, so SQLite assigns fresh ids in the new table:
            // three old rows become ids 1, 2 and 3 in the order the SELECT returns them. Any
            // form_type column not named here is not carried over.
            database.execSQL("INSERT INTO form_type_temp (signin_flow_id,location_visitor_type_id,visitor_form_number,visitor_form_name,is_profile_photo_applicable,is_profile_photo_mandatory,is_visitor_sign_out_applicable,form_type_code,conditional_rating,is_private_notes_applicable,is_enable_printer_applicable,is_search_front_desk_print_applicable,is_search_visitor_print_applicable,form_work_order_template_id,is_registration_type,is_nda_settings_applicable,location_printer_id) SELECT signin_flow_id,location_visitor_type_id,visitor_form_number,visitor_form_name,is_profile_photo_applicable,is_profile_photo_mandatory,is_visitor_sign_out_applicable,form_type_code,conditional_rating,is_private_notes_applicable,is_enable_printer_applicable,is_search_front_desk_print_applicable,is_search_visitor_print_applicable,form_work_order_template_id,is_registration_type,is_nda_settings_applicable,location_printer_id FROM form_type");
            // The drop has to come before the rename, because the name form_type stays taken until
            // the old table is gone.
            database.execSQL("DROP TABLE form_type");
            database.execSQL("ALTER TABLE form_type_temp RENAME TO form_type");
            logMigrationStep(11, 14, "Complete");
        }
    };
    
    /**
     * Migration from version 14 to 15
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            logMigrationStep(14, 15, "Start");
            // Added with no DEFAULT, so existing form_type rows hold NULL in this column.
            database.execSQL("ALTER TABLE 'form_type' ADD COLUMN 'printer_print_field_setting' TEXT");
            logMigrationStep(14, 15, "No Change");
        }
    };
    
    /**
     * Migration from version 15 to 16
     */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            logMigrationStep(15, 16, "Start");
            // Existing common_detail rows get master_language_id 1. NOT NULL matches the schema
            // that the database checks after migrating.
            database.execSQL("ALTER TABLE common_detail ADD COLUMN 'master_language_id' INTEGER NOT NULL DEFAULT 1");
            logMigrationStep(15, 16, "No Change");
        }
    };

    /**
     * Package-private entry point called by every migration; it adds nothing and passes its
     * arguments straight to logMigrationMessage.
     */
    static void logMigrationStep(int from, int to, String step) {
        logMigrationMessage(from, to, step);
    }

    private static void logMigrationMessage(int from, int to, String message) {
        // Example: logMigrationStep(8, 9, "Start") writes "Database Migration: 8 to 9 => Start" at
        // debug level under the tag AppDatabase.
        Logger.debug(TAG, "Database Migration: " + from + " to " + to + " => " + message);
    }

    // DAO accessors
    public abstract VisitorDataDao getVisitorDataDao();

    /**
     * Like the getter above, these return no stored field here; each DAO comes from the
     * implementing subclass.
     */
    public abstract CommonDetailDao getCommonDetailDao();

    public abstract VisitorFilterSettingDao getVisitorFilterSettingDao();

    public abstract SearchableDao getSearchableDao();

    public abstract FormTypeDao getFormTypeDao();

    public abstract VisitorFormDetailDao getVisitorFormDetailDao();

    public abstract SignInGuestDao getSignInGuestDao();

    public abstract SyncHistoryDao getSyncHistoryDao();

    public abstract PrinterDao getPrinterDao();

    public abstract KeySearchDao getKeySearchDao();

    public abstract NdaSettingsDao getNdaSettingsDao();
}
