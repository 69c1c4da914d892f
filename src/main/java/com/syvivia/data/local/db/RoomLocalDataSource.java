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

import f9.f_2;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Every method hands f_2.D a lambda that only calls one DAO from the injected database. Write
 * lambdas return true only after the DAO call returns, because an exception leaves the lambda
 * before the return. So true never follows a failed write, and read lambdas pass the DAO result on
 * unchanged.
 */
@Singleton
public class RoomLocalDataSource implements VisitorLocalDataSource {

    private final AppDatabase database;

    @Inject
    RoomLocalDataSource(AppDatabase database) {
        this.database = database;
    }

    @Override
    public f_2<Boolean> insertSearchables(List<Searchable> searchables) {
        return f_2.D(() -> {
            database.getSignInGuestDao().insertAll(searchables);
            return true;
        });
    }

    @Override
    public f_2<Boolean> deleteVisitorFormsByLocation(String locationCode) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().deleteByLocation(locationCode);
            return true;
        });
    }

    @Override
    public f_2<Boolean> insertKeySearches(List<KeySearch> searches) {
        return f_2.D(() -> {
            database.getKeySearchDao().insertAll(searches);
            return true;
        });
    }

    @Override
    public f_2<Boolean> insertVisitorFilterSettings(List<VisitorFilterSetting> settings) {
        return f_2.D(() -> {
            database.getVisitorFormDao().insertAll(settings);
            return true;
        });
    }

    @Override
    public f_2<Boolean> updateVisitorData(VisitorData visitorData) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().update(visitorData);
            return true;
        });
    }

    @Override
    public f_2<Boolean> insertVisitorData(VisitorData visitorData) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().insert(visitorData);
            return true;
        });
    }

    /**
     * The three IDs are all strings and are handed on in this order, so a caller that swaps them
     * still compiles and queries with the swapped values.
     */
    @Override
    public f_2<List<Searchable>> findSearchables(String visitorId, String serviceOptionIdV2,
                                                 String fileTypeId) {
        return f_2.D(() -> database.getSignInGuestDao().find(visitorId, serviceOptionIdV2, fileTypeId));
    }

    @Override
    public f_2<List<VisitorFormType>> getVisitorFormTypesByLocation(String serviceOptionId) {
        return f_2.D(() -> database.getFormTypeDao().getByLocation(serviceOptionId));
    }

    @Override
    public f_2<Boolean> insertPrinters(List<PrinterModel> printerModels) {
        return f_2.D(() -> {
            database.getPrinterDao().insertAll(printerModels);
            return true;
        });
    }

    @Override
    public f_2<Boolean> deleteAllPrinters() {
        return f_2.D(() -> {
            database.getVisitorFilterDao().deleteAll();
            return true;
        });
    }

    @Override
    public f_2<Boolean> insertSyncHistory(SyncHistory history) {
        return f_2.D(() -> {
            database.getVisitorDataDao().insert(history);
            return true;
        });
    }

    @Override
    public f_2<List<KeySearch>> getKeySearchesBySession(String sessionId) {
        return f_2.D(() -> database.getKeySearchDao().getBySession(sessionId));
    }

    @Override
    public f_2<Boolean> insertSignInGuests(List<SignInGuest> guests) {
        return f_2.D(() -> {
            database.getSyncHistoryDao().insertAll(guests);
            return true;
        });
    }

    @Override
    public f_2<List<VisitorFormType>> getAllVisitorFormTypes() {
        return f_2.D(() -> database.getFormTypeDao().getAll());
    }

    @Override
    public f_2<Boolean> clearNdaSettings() {
        // Clears the local tables; printers, sync history and visitor data are kept.
        return f_2.D(() -> {
            // The deletes run one after another with no transaction in this method. If one throws,
            // the tables cleared before it stay empty and the ones after it keep their rows. NDA
            // settings are deleted last, so they survive any earlier failure.
            database.getFormTypeDao().deleteAll();
            database.getCommonDetailDao().deleteAll();
            database.getSyncHistoryDao().deleteAll();
            database.getSearchableDao().deleteAll();
            database.getSignInGuestDao().deleteAll();
            database.getVisitorFormDao().deleteAll();
            database.getKeySearchDao().deleteAll();
            database.getNdaSettingsDao().deleteAll();
            return true;
        });
    }

    @Override
    public f_2<List<SyncHistory>> getSyncHistoryByFlow(String flowId) {
        return f_2.D(() -> database.getVisitorDataDao().getByFlow(flowId));
    }

    /**
     * This uses the same argument order as findSearchables, and the same swap risk applies.
     */
    @Override
    public f_2<KeySearch> findKeySearch(String visitorId, String serviceOptionIdV2,
                                        String fileTypeId) {
        return f_2.D(() -> database.getKeySearchDao().find(visitorId, serviceOptionIdV2, fileTypeId));
    }

    @Override
    public f_2<List<VisitorData>> getVisitorDataByPage(int pageCount) {
        // pageCount goes to getPage as given. Zero, negative or out-of-range values are not
        // checked here.
        return f_2.D(() -> database.getVisitorFilterDao().getPage(pageCount));
    }

    @Override
    public f_2<List<SyncHistory>> getSyncHistoryByStatus(String status) {
        return f_2.D(() -> database.getVisitorDataDao().getByStatus(status));
    }

    @Override
    public f_2<List<SyncHistory>> getAllSyncHistory() {
        return f_2.D(() -> database.getVisitorDataDao().getAll());
    }

    @Override
    public f_2<Boolean> insertNdaSettings(NDASettings settings) {
        return f_2.D(() -> {
            database.getNdaSettingsDao().insert(settings);
            return true;
        });
    }

    /**
     * Both booleans go to updateFlags in this exact order. A caller that swaps them still compiles
     * and sets each flag to the other's value.
     */
    @Override
    public f_2<Boolean> updateFormTypeFlags(List<String> ids, boolean serverSync, boolean flag) {
        return f_2.D(() -> {
            database.getVisitorDataDao().updateFlags(ids, serverSync, flag);
            return true;
        });
    }

    @Override
    public f_2<NDASettings> getNdaSettings() {
        return f_2.D(() -> database.getNdaSettingsDao().get());
    }

    @Override
    public f_2<PrinterModel> getPrinterById(String printerId) {
        return f_2.D(() -> database.getPrinterDao().getById(printerId));
    }

    /**
     * The three strings are passed to updateDetails in the order received, with no checks for null
     * or empty here.
     */
    @Override
    public f_2<Boolean> updateKeySearch(String visitorId, String serviceOptionIdV2,
                                        String fileTypeId) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().updateDetails(visitorId, serviceOptionIdV2, fileTypeId);
            return true;
        });
    }

    @Override
    public f_2<List<VisitorFormType>> getVisitorFormTypes() {
        return f_2.D(() -> database.getFormTypeDao().getFormTypes());
    }

    @Override
    public f_2<VisitorData> getVisitorDataById(String visitorId) {
        return f_2.D(() -> database.getVisitorFilterDao().getById(visitorId));
    }

    @Override
    public f_2<Boolean> deleteSearchablesByFlow(String flowId) {
        return f_2.D(() -> {
            database.getKeySearchDao().deleteByFlow(flowId);
            return true;
        });
    }

    /**
     * Form types are stored before any of their details, and a failing details insert leaves the
     * types already written. With three form types this makes one insertAll for the types plus
     * three for the details. An empty list still makes the first insertAll call and skips the
     * loop.
     */
    @Override
    public f_2<Boolean> insertVisitorFormTypes(List<VisitorFormType> formTypes) {
        return f_2.D(() -> {
            database.getFormTypeDao().insertAll(formTypes);
            // Each form type also stores its own form details.
            for (int i = 0; i < formTypes.size(); i++) {
                database.getSearchableDao().insertAll(formTypes.get(i).getVisitorFormDetail());
            }
            return true;
        });
    }

    /**
     * The three booleans go to updateStates in this exact order. A swap at a call site still
     * compiles and silently writes the values into the wrong flags.
     */
    @Override
    public f_2<Boolean> updateVisitorFormSettings(List<String> ids, boolean multipleFlag,
                                                  boolean singleFlag, boolean status) {
        return f_2.D(() -> {
            database.getVisitorDataDao().updateStates(ids, multipleFlag, singleFlag, status);
            return true;
        });
    }

    @Override
    public f_2<List<SyncHistory>> getPendingSyncHistory() {
        return f_2.D(() -> database.getVisitorDataDao().getPending());
    }

    @Override
    public f_2<Boolean> deleteSyncHistory(SyncHistory history) {
        return f_2.D(() -> {
            database.getVisitorDataDao().delete(history);
            return true;
        });
    }

    @Override
    public f_2<List<VisitorFormDetail>> getVisitorFormDetails(String flowId, String guestId) {
        return f_2.D(() -> database.getSearchableDao().find(flowId, guestId));
    }

    @Override
    public f_2<SyncHistory> getSyncHistoryById(String visitorDataId) {
        return f_2.D(() -> database.getVisitorDataDao().getById(visitorDataId));
    }

    @Override
    public f_2<Boolean> updateSyncHistory(SyncHistory history) {
        return f_2.D(() -> {
            database.getVisitorDataDao().update(history);
            return true;
        });
    }

    /**
     * The status is passed on unchanged. No range check happens in this method.
     */
    @Override
    public f_2<Boolean> updateSignInStatus(String visitorId, String nodeId, int status) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().updateStatus(visitorId, nodeId, status);
            return true;
        });
    }

    @Override
    public f_2<List<VisitorData>> getAllVisitorData() {
        // Only rows matching the flag "1" come back, not every stored row, whatever the method
        // name suggests.
        return f_2.D(() -> database.getVisitorFilterDao().getByFlag("1"));
    }

    @Override
    public f_2<Boolean> insertSignInGuest(SignInGuest data) {
        return f_2.D(() -> {
            database.getSyncHistoryDao().insert(data);
            return true;
        });
    }

    @Override
    public f_2<List<VisitorData>> getVisitorDataByFlow(String flowId) {
        return f_2.D(() -> database.getVisitorFilterDao().getByFlow(flowId));
    }

    @Override
    public f_2<Boolean> insertVisitorDataList(List<VisitorData> visitorData) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().insertAll(visitorData);
            return true;
        });
    }

    @Override
    public f_2<Boolean> insertSyncHistories(List<SyncHistory> histories) {
        return f_2.D(() -> {
            database.getVisitorDataDao().insertAll(histories);
            return true;
        });
    }

    @Override
    public f_2<Boolean> deleteVisitorDataByFlow(String flowId) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().deleteByFlow(flowId);
            return true;
        });
    }

    @Override
    public f_2<List<VisitorFilterSetting>> getVisitorFilterSettings() {
        return f_2.D(() -> database.getVisitorFormDao().getAll());
    }

    @Override
    public f_2<VisitorFormType> getVisitorFormType(String serviceOptionId, String fileTypeId) {
        return f_2.D(() -> database.getFormTypeDao().find(serviceOptionId, fileTypeId));
    }

    @Override
    public f_2<Boolean> upsertVisitorData(VisitorData visitorData) {
        return f_2.D(() -> {
            database.getVisitorFilterDao().upsert(visitorData);
            return true;
        });
    }

    @Override
    public f_2<Boolean> updateCommonDetail(CommonDetail commonDetail) {
        return f_2.D(() -> {
            database.getCommonDetailDao().update(commonDetail);
            return true;
        });
    }

    @Override
    public f_2<List<VisitorFormDetail>> getAllVisitorFormDetails() {
        return f_2.D(() -> database.getSearchableDao().getAll());
    }

    @Override
    public f_2<SignInGuest> getSignInGuestById(String signInGuestId) {
        return f_2.D(() -> database.getSyncHistoryDao().getById(signInGuestId));
    }

    @Override
    public f_2<List<KeySearch>> getKeySearches(String flowId, String guestId) {
        return f_2.D(() -> database.getKeySearchDao().findAll(flowId, guestId));
    }

    @Override
    public f_2<SignInGuest> getSignInGuestByVisitor(String visitorId) {
        return f_2.D(() -> database.getSyncHistoryDao().getByVisitor(visitorId));
    }

    @Override
    public f_2<Boolean> updateSignInGuest(SignInGuest data) {
        return f_2.D(() -> {
            database.getSyncHistoryDao().update(data);
            return true;
        });
    }
}
