/*
 * Implements CommonDetailDao on a RoomDatabase. The constructor prepares an insert adapter that
 * maps every CommonDetail field to one of 24 statement positions, plus a shared DELETE statement.
 * Each public method runs its statement inside its own transaction.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvivia.data.model.db.CommonDetail;

import java.util.Collections;
import java.util.List;

/**
 * DAO for the common_detail table. The server's CommonDetail carries no key, so its pkId stays 0
 * and update writes the one row under that key with INSERT OR REPLACE: a first call stores it and
 * later calls replace it.
 */
public final class CommonDetailDaoImpl implements CommonDetailDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO; its bind method must fill positions in the same order as the column list
   * in createQuery.
   */
  private final EntityInsertionAdapter<CommonDetail> __upsertAdapterOfCommonDetail;

  /**
   * A reusable statement that deleteAll acquires and always releases after the transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommonDetailDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertAdapterOfCommonDetail = new EntityInsertionAdapter<CommonDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `common_detail` (`pk_id`,`is_global_admin`,`organization_id`,`location_id`,`brand_logo`,`thumbor_url`,`accent_color`,`welcome_image`,`background_color`,`message_greeting`,`message_offline`,`message_online`,`message_signout`,`signout_applicable`,`search_signout_placeholder`,`location_employees_host_id`,`signup_button_text`,`is_display_returning_visitor`,`is_pre_registration_display`,`returning_visitor_text`,`pre_registration_visitor_text`,`is_pre_registration_applicable`,`location_name`,`master_language_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CommonDetail value) {
        statement.bindLong(1, value.getPkId());
        // Positions 2 to 23, in the column order above.
        final String[] _texts = {value.getIsGlobalAdmin(), value.getOrganizationId(), value.getLocationId(),
            value.getBrandLogo(), value.getThumborUrl(), value.getAccentColor(), value.getWelcomeImage(),
            value.getBackgroundColor(), value.getMessageGreeting(), value.getMessageOffline(),
            value.getMessageOnline(), value.getMessageSignout(), value.getIsSignOutApplicable(),
            value.getSearchSignoutPlaceholder(), value.getLocationEmployeesHostId(),
            value.getSignupButtonText(), value.getIsDisplayReturningVisitor(),
            value.getIsPreRegistrationDisplay(), value.getReturningVisitorText(),
            value.getPreRegistrationVisitorText(), value.getIsPreRegistrationApplicable(),
            value.getLocationName()};
        // Text getters go to position _i + 2, so _texts[0] (isGlobalAdmin) binds position 2 and
        // _texts[21] (locationName) binds 23. A null value is bound as SQL NULL, since bindString
        // does not accept null.
        for (int _i = 0; _i < _texts.length; _i++) {
          if (_texts[_i] == null) {
            statement.bindNull(_i + 2);
          } else {
            statement.bindString(_i + 2, _texts[_i]);
          }
        }
        // masterLanguageId is a number and takes the last position, 24, after the 22 texts.
        statement.bindLong(24, value.getMasterLanguageId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM common_detail";
      }
    };
  }

  /**
   * The DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final CommonDetail commonDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the write back.
      __upsertAdapterOfCommonDetail.insert(commonDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement returns for
    // reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
