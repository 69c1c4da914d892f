/*
 * Builds AppDatabase and DataManager by hand through AppModule's generated factory proxies, in the
 * same order the dependency graph would. It then checks the schema version and the table set, a
 * write-and-read round trip through DataManager including the synced flag, and a migration from a
 * version-15 file. Each database opened here uses AppModule's provided name, so every handle
 * points at the same file.
 */
package com.syvivia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.syvivia.data.local.db.AppDatabase;
import com.syvivia.data.local.db.VisitorLocalDataSourceFactory;
import com.syvivia.data.local.prefs.AppPreferencesFactory;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.di.module.AppModule;
import com.syvivia.di.module.DataManagerFactory;
import com.syvivia.di.module.DatabaseFactory;
import com.syvivia.di.module.DatabaseNameFactory;
import com.syvivia.di.module.DbHelperFactory;
import com.syvivia.di.module.PreferenceNameFactory;
import com.syvivia.di.module.PreferencesHelperFactory;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local database and DataManager, built as AppModule provides them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    /**
     * One AppModule per test instance supplies every factory call.
     */
    private final AppModule module = new AppModule();

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Every call opens the file under the same provided name, so a later handle sees what an
     * earlier handle wrote.
     */
    private AppDatabase openDatabase() {
        return DatabaseFactory.proxyProvideDatabase(module, DatabaseNameFactory.proxyProvideDatabaseName(module), context);
    }

    @Test
    public void databaseOpensAtVersion16WithItsTables() {
        // Room creates or migrates the file on the first getWritableDatabase, so the version is
        // read only after that call.
        SupportSQLiteDatabase db = openDatabase().getOpenHelper().getWritableDatabase();
        assertEquals(16, db.getVersion());
        // Counts how many of the twelve named tables exist in sqlite_master; a missing or renamed
        // table drops the count below 12.
        try (Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN ('common_detail', 'signin_guest', 'visitor_form', 'searchable', 'sync_history', 'form_type', 'visitor_filter_setting', 'visitor_data', 'visitor_search_data', 'key_search', 'nda_settings', 'printer')")) {
            cursor.moveToFirst();
            assertEquals(12, cursor.getInt(0));
        }
    }

    @Test
    public void signInSavedThroughDataManagerReadsBackAndIsMarkedSynced() {
        // Wires the context, the database helper, the preferences helper, a null fourth argument
        // and a Gson into AppDataManager, then wraps it the way AppModule provides it.
        DataManager dataManager = DataManagerFactory.proxyProvideDataManager(module, AppDataManagerFactory.newInstance(context,
                DbHelperFactory.proxyProvideDbHelper(module, VisitorLocalDataSourceFactory.newInstance(openDatabase())),
                PreferencesHelperFactory.proxyProvidePreferencesHelper(module, AppPreferencesFactory.newInstance(context, PreferenceNameFactory.proxyProvidePreferenceName(module))),
                null, new Gson()));
        SignInGuest guest = new SignInGuest();
        guest.setVisitorEmail("ann@example.com");
        guest.setVisitorName("Ann");
        SyncHistory history = new SyncHistory();
        history.setSessionId("1000_12_7_3");
        history.setName("Ann");
        history.setSignIn(1);
        VisitorData visitor = new VisitorData();
        visitor.setSessionId("1000_12_7_3");
        visitor.setFullName("Ann");
        // Each write emits true on success, and blockingFirst waits for that first value.
        assertTrue(dataManager.insertSignInGuest(guest).blockingFirst());
        assertTrue(dataManager.insertSyncHistory(history).blockingFirst());
        assertTrue(dataManager.upsertVisitorData(visitor).blockingFirst());

        // Looks up the guest by the email set above and the visitor data by the session id set
        // above.
        assertEquals("Ann", dataManager.getSignInGuestById("ann@example.com").blockingFirst().getVisitorName());
        assertEquals("Ann", dataManager.getVisitorDataById("1000_12_7_3").blockingFirst().getFullName());
        // The one SyncHistory inserted has not been marked synced yet, so exactly one is pending.
        assertEquals(1, dataManager.getPendingSyncHistory().blockingFirst().size());
        // "Not found" arrives as an error, which callers use to fall back to a server search.
        assertThrows(NullPointerException.class, () -> dataManager.getSignInGuestById("bob@example.com").blockingFirst());

        // Setting the flags for this session id must also mark its sync history as synced, which
        // the next two assertions check.
        dataManager.updateFormTypeFlags(Collections.singletonList("1000_12_7_3"), true, true).blockingFirst();
        assertTrue(dataManager.getSyncHistoryById("1000_12_7_3").blockingFirst().isSync());
        assertTrue(dataManager.getPendingSyncHistory().blockingFirst().isEmpty());
    }

    @Test
    public void version15DatabaseMigrates() {
        // Creates the current schema first, so the file exists with Room's bookkeeping, then
        // closes Room's handle before the file is edited directly.
        AppDatabase created = openDatabase();
        created.getOpenHelper().getWritableDatabase();
        created.close();
        // Opens the same file outside Room so it can be rewound to version 15.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseNameFactory.proxyProvideDatabaseName(module)).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE common_detail");
        // Recreates common_detail in its version-15 shape, which lacks the master_language_id
        // column that version 16 reads.
        old.execSQL("CREATE TABLE `common_detail` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_global_admin` TEXT, `organization_id` TEXT, `location_id` TEXT NOT NULL, `brand_logo` TEXT, `thumbor_url` TEXT, `accent_color` TEXT, `welcome_image` TEXT, `background_color` TEXT, `message_greeting` TEXT, `message_offline` TEXT, `message_online` TEXT, `message_signout` TEXT, `signout_applicable` TEXT, `search_signout_placeholder` TEXT, `location_employees_host_id` TEXT, `signup_button_text` TEXT, `is_display_returning_visitor` TEXT, `is_pre_registration_display` TEXT, `returning_visitor_text` TEXT, `pre_registration_visitor_text` TEXT, `is_pre_registration_applicable` TEXT, `location_name` TEXT)");
        // Inserts one row with only location_id and location_name set, to prove that the migration
        // keeps existing rows.
        old.execSQL("INSERT INTO common_detail (location_id, location_name) VALUES ('7', 'Lobby')");
        // Setting user_version to 15 makes the next Room open run the migration from 15 to 16.
        old.setVersion(15);
        // Closed before Room reopens the file, so two handles never write to it at once.
        old.close();

        SupportSQLiteDatabase db = openDatabase().getOpenHelper().getWritableDatabase();
        assertEquals(16, db.getVersion());
        try (Cursor cursor = db.query("SELECT location_name, master_language_id FROM common_detail")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Lobby", cursor.getString(0));
            // The migrated row must read master_language_id 1, so the added column has to default
            // to 1.
            assertEquals(1, cursor.getInt(1));
            // Exactly one row remains, so the migration neither dropped nor duplicated it.
            assertFalse(cursor.moveToNext());
        }
    }
}
