/*
 * Wraps each DAO call on the injected Room AppDatabase in a deferred RxJava Observable, so callers
 * get one emission per subscription: true after a write, or the query result after a read. The DAO
 * is looked up inside the callable, so nothing touches the database until something subscribes,
 * and each new subscription repeats the work. A DAO exception reaches the subscriber as onError,
 * and write methods never emit false. No scheduler is applied here, so the caller's subscribeOn
 * picks the thread. Only clearNdaSettings and insertVisitorFormTypes make more than one DAO call.
 */
package com.syvivia.data.local.db;

import com.syvivia.data.model.db.CommonDetail;
import com.syvivia.data.model.db.KeySearch;
import com.syvivia.data.model.db.NDASettings;
import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFilterSetting;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.db.VisitorFormType;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives one instance per injector, so every caller shares this database handle.
 */
@Singleton
public class RoomLocalDataSource implements VisitorLocalDataSource {

    /**
     * The only state in the class; it is set once and every method reaches its DAO through it at
     * subscribe time.
     */
    private final AppDatabase database;

    /**
     * The constructor is package-private, so code outside this package obtains the instance by
     * injection rather than with new.
     */
    @Inject
    RoomLocalDataSource(AppDatabase database) {
        this.database = database;
    }

    @Override
    public Observable<Boolean> insertSearchables(List<Searchable> searchables) {
        // fromCallable defers the insert until subscription; an empty list still reaches
        // insertAll, and true is emitted whether or not any row was written.
        return Observable.fromCallable(() -> {
            database.getSearchableDao().insertAll(searchables);
            return true;
        });
    }

    @Override
    public Observable<Boolean> deleteVisitorFormsByLocation(String locationCode) {
        return Observable.fromCallable(() -> {
            // The location code goes unchanged to the visitor-data DAO's deleteByEmail; this
            // method adds no filtering of its own and emits true even if nothing matched.
            database.getVisitorDataDao().deleteByEmail(locationCode);
            return true;
        });
    }

    @Override
    public Observable<Boolean> insertKeySearches(List<KeySearch> searches) {
        return Observable.fromCallable(() -> {
            database.getKeySearchDao().insertAll(searches);
            return true;
        });
    }

    @Override
    public Observable<Boolean> insertVisitorFilterSettings(List<VisitorFilterSetting> settings) {
        return Observable.fromCallable(() -> {
            database.getVisitorFilterSettingDao().insertAll(settings);
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateVisitorData(VisitorData visitorData) {
        return Observable.fromCallable(() -> {
            // Any row count the DAO returns is discarded, so true is emitted even when the update
            // matched no row.
            database.getVisitorDataDao().update(visitorData);
            return true;
        });
    }

    @Override
    public Observable<Boolean> insertVisitorData(VisitorData visitorData) {
        return Observable.fromCallable(() -> {
            database.getVisitorDataDao().insert(visitorData);
            return true;
        });
    }

    @Override
    public Observable<List<Searchable>> findSearchables(String visitorId, String serviceOptionIdV2,
                                                 String fileTypeId) {
        // The three keys reach the DAO in the order received, so swapping two caller arguments
        // silently queries the wrong columns.
        return Observable.fromCallable(() -> database.getSearchableDao().findByFormKeyAndSignInFlow(visitorId, serviceOptionIdV2, fileTypeId));
    }

    @Override
    public Observable<List<VisitorFormType>> getVisitorFormTypesByLocation(String serviceOptionId) {
        // The service option id is handed to getByRegistrationType as is; an empty result arrives
        // as an empty list emission, not as an error.
        return Observable.fromCallable(() -> database.getFormTypeDao().getByRegistrationType(serviceOptionId));
    }

    @Override
    public Observable<Boolean> insertPrinters(List<PrinterModel> printerModels) {
        return Observable.fromCallable(() -> {
            database.getPrinterDao().insertAll(printerModels);
            return true;
        });
    }

    @Override
    public Observable<Boolean> deleteAllVisitorData() {
        return Observable.fromCallable(() -> {
            // Removes every visitor-data row in one DAO call; sync history rows are not touched
            // here.
            database.getVisitorDataDao().deleteAll();
            return true;
        });
    }

    @Override
    public Observable<Boolean> insertSyncHistory(SyncHistory history) {
        return Observable.fromCallable(() -> {
            database.getSyncHistoryDao().insert(history);
            return true;
        });
    }

    @Override
    public Observable<List<KeySearch>> getKeySearchesBySession(String sessionId) {
        // Emits the DAO's list for the session once per subscription; a second subscribe runs the
        // query again.
        return Observable.fromCallable(() -> database.getKeySearchDao().getKeySearchesBy(sessionId));
    }

    @Override
    public Observable<Boolean> insertSignInGuests(List<SignInGuest> guests) {
        return Observable.fromCallable(() -> {
            database.getSignInGuestDao().insertAll(guests);
            return true;
        });
    }

    @Override
    public Observable<List<VisitorFormType>> getAllVisitorFormTypes() {
        // Unfiltered read of all form types, unlike getVisitorFormTypes, which asks the DAO for a
        // narrower set.
        return Observable.fromCallable(() -> database.getFormTypeDao().getAll());
    }

    @Override
    public Observable<Boolean> clearNdaSettings() {
        // Clears the local tables; printers, sync history and visitor data are kept.
        return Observable.fromCallable(() -> {
            // The eight deletes run in sequence with no transaction opened here, so an exception
            // on, say, the fourth leaves the first three tables emptied, skips the rest and ends
            // the stream with onError.
            database.getFormTypeDao().deleteAll();
            database.getCommonDetailDao().deleteAll();
            database.getSignInGuestDao().clearAll();
            database.getVisitorFormDetailDao().deleteAll();
            database.getSearchableDao().clearAll();
            database.getVisitorFilterSettingDao().deleteAll();
            database.getKeySearchDao().deleteAll();
            database.getNdaSettingsDao().clearAll();
            return true;
        });
    }

    @Override
    public Observable<List<SyncHistory>> getSyncHistoryByFlow(String flowId) {
        return Observable.fromCallable(() -> database.getSyncHistoryDao().findByFormId(flowId));
    }

    @Override
    public Observable<KeySearch> findKeySearch(String visitorId, String serviceOptionIdV2,
                                        String fileTypeId) {
        // In RxJava 2, fromCallable treats a null return as a NullPointerException, so if the DAO
        // finds no match the subscriber gets onError instead of an item.
        return Observable.fromCallable(() -> database.getKeySearchDao().findByKeys(visitorId, serviceOptionIdV2, fileTypeId));
    }

    @Override
    public Observable<List<VisitorData>> getVisitorDataByPage(int pageCount) {
        // pageCount is passed straight to findLatest with no check, so zero or negative values are
        // left to the DAO query.
        return Observable.fromCallable(() -> database.getVisitorDataDao().findLatest(pageCount));
    }

    @Override
    public Observable<List<SyncHistory>> getSyncHistoryByStatus(String status) {
        return Observable.fromCallable(() -> database.getSyncHistoryDao().findByType(status));
    }

    @Override
    public Observable<List<SyncHistory>> getAllSyncHistory() {
        return Observable.fromCallable(() -> database.getSyncHistoryDao().getAll());
    }

    @Override
    public Observable<Boolean> insertNdaSettings(NDASettings settings) {
        return Observable.fromCallable(() -> {
            database.getNdaSettingsDao().insert(settings);
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateFormTypeFlags(List<String> ids, boolean serverSync, boolean flag) {
        return Observable.fromCallable(() -> {
            // Despite the form-type wording, this writes through the sync-history DAO; the ids
            // list and the two flags reach markSynced in the order received.
            database.getSyncHistoryDao().markSynced(ids, serverSync, flag);
            return true;
        });
    }

    @Override
    public Observable<NDASettings> getNdaSettings() {
        // A single-object read: if the settings row is absent and the DAO yields null, the stream
        // fails with NullPointerException rather than completing empty.
        return Observable.fromCallable(() -> database.getNdaSettingsDao().getSettings());
    }

    @Override
    public Observable<PrinterModel> getPrinterById(String printerId) {
        // The same null rule applies: no printer for the id means onError, so callers need an
        // error handler to treat it as not found.
        return Observable.fromCallable(() -> database.getPrinterDao().findByLocationPrinterId(printerId));
    }

    @Override
    public Observable<Boolean> updateKeySearch(String visitorId, String serviceOptionIdV2,
                                        String fileTypeId) {
        return Observable.fromCallable(() -> {
            // The three keys update visitor-data rows through updateVisitorInfo; the key-search
            // table itself is not written by this method.
            database.getVisitorDataDao().updateVisitorInfo(visitorId, serviceOptionIdV2, fileTypeId);
            return true;
        });
    }

    @Override
    public Observable<List<VisitorFormType>> getVisitorFormTypes() {
        // Returns whatever subset getPrinterEnabledNonRegistration selects; this method takes no
        // filter arguments.
        return Observable.fromCallable(() -> database.getFormTypeDao().getPrinterEnabledNonRegistration());
    }

    @Override
    public Observable<VisitorData> getVisitorDataById(String visitorId) {
        // The visitor id goes to findByEmail unchanged; a null result ends the stream with
        // onError.
        return Observable.fromCallable(() -> database.getVisitorDataDao().findByEmail(visitorId));
    }

    @Override
    public Observable<Boolean> deleteSearchablesByFlow(String flowId) {
        return Observable.fromCallable(() -> {
            // The flow id is passed to the key-search DAO's deleteByKey; rows in the searchable
            // table are left as they are.
            database.getKeySearchDao().deleteByKey(flowId);
            return true;
        });
    }

    @Override
    public Observable<Boolean> insertVisitorFormTypes(List<VisitorFormType> formTypes) {
        return Observable.fromCallable(() -> {
            // Form types are written before their details, so a failure inside the loop leaves the
            // types stored with only some of their detail rows.
            database.getFormTypeDao().insertAll(formTypes);
            // Each form type also stores its own form details.
            for (int i = 0; i < formTypes.size(); i++) {
                // Each type's detail list is inserted with its own DAO call, so a list of n types
                // makes n detail inserts after the single type insert.
                database.getVisitorFormDetailDao().insertAll(formTypes.get(i).getVisitorFormDetail());
            }
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateVisitorFormSettings(List<String> ids, boolean multipleFlag,
                                                  boolean singleFlag, boolean status) {
        return Observable.fromCallable(() -> {
            // The three flags reach updateStatuses in the order multiple, single, status, and the
            // call goes to the sync-history DAO.
            database.getSyncHistoryDao().updateStatuses(ids, multipleFlag, singleFlag, status);
            return true;
        });
    }

    @Override
    public Observable<List<SyncHistory>> getPendingSyncHistory() {
        // Which rows count as pending is decided by the DAO query, not here.
        return Observable.fromCallable(() -> database.getSyncHistoryDao().getPending());
    }

    @Override
    public Observable<Boolean> deleteSyncHistory(SyncHistory history) {
        return Observable.fromCallable(() -> {
            // Deletion follows the DAO's delete for the given entity; true is emitted even if no
            // row matched.
            database.getSyncHistoryDao().delete(history);
            return true;
        });
    }

    @Override
    public Observable<List<VisitorFormDetail>> getVisitorFormDetails(String flowId, String guestId) {
        // Flow id and guest id are passed in that order to findByEventAndForm.
        return Observable.fromCallable(() -> database.getVisitorFormDetailDao().findByEventAndForm(flowId, guestId));
    }

    @Override
    public Observable<SyncHistory> getSyncHistoryById(String visitorDataId) {
        // A missing record gives null from the DAO, which RxJava turns into a NullPointerException
        // error.
        return Observable.fromCallable(() -> database.getSyncHistoryDao().findById(visitorDataId));
    }

    @Override
    public Observable<Boolean> updateSyncHistory(SyncHistory history) {
        return Observable.fromCallable(() -> {
            database.getSyncHistoryDao().update(history);
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateSignInStatus(String visitorId, String nodeId, int status) {
        return Observable.fromCallable(() -> {
            // The integer status is written as given; no range check happens here.
            database.getVisitorDataDao().updateStatus(visitorId, nodeId, status);
            return true;
        });
    }

    @Override
    public Observable<List<VisitorData>> getAllVisitorData() {
        // The argument is the fixed string "1", not a caller value, so this returns only the rows
        // the DAO matches on that value.
        return Observable.fromCallable(() -> database.getVisitorDataDao().findAllByEvent("1"));
    }

    @Override
    public Observable<Boolean> insertSignInGuest(SignInGuest data) {
        return Observable.fromCallable(() -> {
            database.getSignInGuestDao().insert(data);
            return true;
        });
    }

    @Override
    public Observable<List<VisitorData>> getVisitorDataByFlow(String flowId) {
        // The flow id goes unchanged to findAllByName; an empty match emits an empty list.
        return Observable.fromCallable(() -> database.getVisitorDataDao().findAllByName(flowId));
    }

    @Override
    public Observable<Boolean> insertVisitorDataList(List<VisitorData> visitorData) {
        return Observable.fromCallable(() -> {
            database.getVisitorDataDao().insertAll(visitorData);
            return true;
        });
    }

    @Override
    public Observable<Boolean> insertSyncHistories(List<SyncHistory> histories) {
        return Observable.fromCallable(() -> {
            // Inserts the whole list with one DAO call, so the list is written as a unit as far as
            // the DAO allows.
            database.getSyncHistoryDao().insertAllHistory(histories);
            return true;
        });
    }

    @Override
    public Observable<Boolean> deleteVisitorDataByFlow(String flowId) {
        return Observable.fromCallable(() -> {
            // The flow id is passed to deleteByMobile; which column it is compared against is set
            // by that DAO query.
            database.getVisitorDataDao().deleteByMobile(flowId);
            return true;
        });
    }

    @Override
    public Observable<List<VisitorFilterSetting>> getVisitorFilterSettings() {
        return Observable.fromCallable(() -> database.getVisitorFilterSettingDao().getAll());
    }

    @Override
    public Observable<VisitorFormType> getVisitorFormType(String serviceOptionId, String fileTypeId) {
        // Both ids reach the DAO in the order received; no match leads to onError through the null
        // rule.
        return Observable.fromCallable(() -> database.getFormTypeDao().findBySigninFlowAndRegistrationType(serviceOptionId, fileTypeId));
    }

    @Override
    public Observable<Boolean> upsertVisitorData(VisitorData visitorData) {
        return Observable.fromCallable(() -> {
            // Identical to insertVisitorData: both call the same DAO insert, so conflict handling
            // comes only from that insert.
            database.getVisitorDataDao().insert(visitorData);
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateCommonDetail(CommonDetail commonDetail) {
        return Observable.fromCallable(() -> {
            // Writes through the common-detail DAO's update and ignores any returned count.
            database.getCommonDetailDao().update(commonDetail);
            return true;
        });
    }

    @Override
    public Observable<List<VisitorFormDetail>> getAllVisitorFormDetails() {
        // Reads every stored form detail regardless of flow or guest.
        return Observable.fromCallable(() -> database.getVisitorFormDetailDao().getAll());
    }

    @Override
    public Observable<SignInGuest> getSignInGuestById(String signInGuestId) {
        // A guest id with no row yields onError, not an empty completion.
        return Observable.fromCallable(() -> database.getSignInGuestDao().findGuestById(signInGuestId));
    }

    @Override
    public Observable<List<KeySearch>> getKeySearches(String flowId, String guestId) {
        return Observable.fromCallable(() -> database.getKeySearchDao().getKeySearches(flowId, guestId));
    }

    @Override
    public Observable<SignInGuest> getSignInGuestByVisitor(String visitorId) {
        // The visitor id is matched through findGuestByToken; the null rule applies here too.
        return Observable.fromCallable(() -> database.getSignInGuestDao().findGuestByToken(visitorId));
    }

    @Override
    public Observable<Boolean> updateSignInGuest(SignInGuest data) {
        return Observable.fromCallable(() -> {
            // True is emitted once the update call returns, whether or not it changed a row.
            database.getSignInGuestDao().update(data);
            return true;
        });
    }

    @Override
    public Observable<Boolean> deleteVisitorData(VisitorData visitorData) {
        return Observable.fromCallable(() -> {
            // Removes the given visitor-data entity and leaves related sync history and sign-in
            // guest rows untouched.
            database.getVisitorDataDao().delete(visitorData);
            return true;
        });
    }
}
