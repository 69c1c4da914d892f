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

/**
 * Local data source for visitor-related database operations.
 * 
 * Provides operations for:
 * - Visitor data
 * - Form types and form details
 * - Synchronization history
 * - Guest sign-ins
 * - Searchables, key searches and filter settings
 * - Printers and NDA settings
 */
public interface VisitorLocalDataSource {

    /**
     * Inserts multiple searchable records into the local database
     * @param searchables List of searchable records to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertSearchables(List<Searchable> searchables);

    /**
     * Deletes all visitor forms associated with a specific location
     * @param locationId Identifier of the location for which forms should be deleted
     * @return Stream emitting completion status
     */
    Observable<Boolean> deleteVisitorFormsByLocation(String locationId);

    /**
     * Batch inserts multiple key search records into the database
     * @param keySearches List of KeySearch objects to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertKeySearches(List<KeySearch> keySearches);

    /**
     * Batch inserts multiple visitor filter settings into the database
     * @param filterSettings List of VisitorFilterSetting objects to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertVisitorFilterSettings(List<VisitorFilterSetting> filterSettings);

    /**
     * Updates an existing visitor data record in the database
     * @param visitorData VisitorData object containing updated information
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateVisitorData(VisitorData visitorData);

    /**
     * Inserts a new visitor data record into the database
     * @param visitorData VisitorData object to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertVisitorData(VisitorData visitorData);

    /**
     * Retrieves searchable records matching the given search field, type and key.
     * @param searchableField Field to be searched
     * @param searchType      Type of search
     * @param searchKey       Key to be searched within the specified field
     * @return Stream emitting the matching searchable records
     */
    Observable<List<Searchable>> findSearchables(String searchableField, String searchType, String searchKey);

    /**
     * Retrieves visitor form types for a given location
     * @param locationId Identifier of the location
     * @return Stream emitting the matching VisitorFormType objects
     */
    Observable<List<VisitorFormType>> getVisitorFormTypesByLocation(String locationId);

    /**
     * Inserts a list of printers into the database.
     *
     * @param printers The list of PrinterModel objects to be inserted.
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertPrinters(List<PrinterModel> printers);

    /**
     * Deletes all stored visitor data from the database.
     *
     * @return Stream emitting completion status
     */
    Observable<Boolean> deleteAllVisitorData();

    /**
     * Inserts a single synchronization history entry into the database
     * @param syncHistory SyncHistory object to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertSyncHistory(SyncHistory syncHistory);

    /**
     * Retrieves key searches for a given session ID
     * @param sessionId Session ID for which to retrieve key searches
     * @return Stream emitting the matching KeySearch objects
     */
    Observable<List<KeySearch>> getKeySearchesBySession(String sessionId);

    /**
     * Batch inserts multiple guest sign-in records into the database
     * @param signInGuests List of SignInGuest objects to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertSignInGuests(List<SignInGuest> signInGuests);

    /**
     * Retrieves all visitor form types
     * @return Stream emitting all VisitorFormType objects
     */
    Observable<List<VisitorFormType>> getAllVisitorFormTypes();

    /**
     * Deletes NDA settings from the database.
     * @return Stream emitting completion status
     */
    Observable<Boolean> clearNdaSettings();

    /**
     * Retrieves synchronization history entries for a specific sign-in flow
     * @param signinFlowId Identifier of the sign-in flow
     * @return Stream emitting the matching SyncHistory objects
     */
    Observable<List<SyncHistory>> getSyncHistoryByFlow(String signinFlowId);

    /**
     * Retrieves a key search record based on search parameters
     * @param key 1st key parameter for search
     * @param type 2nd key parameter for search
     * @param value 3rd key parameter for search
     * @return Stream emitting the matching KeySearch
     */
    Observable<KeySearch> findKeySearch(String key, String type, String value);

    /**
     * Retrieves visitor data records for the given page
     * @param propertyKey Value used to select the visitor data
     * @return Stream emitting the matching VisitorData objects
     */
    Observable<List<VisitorData>> getVisitorDataByPage(int propertyKey);

    /**
     * Retrieves synchronization history entries by sync status
     * @param syncStatus Synchronization status to filter by
     * @return Stream emitting the matching SyncHistory objects
     */
    Observable<List<SyncHistory>> getSyncHistoryByStatus(String syncStatus);

    /**
     * Retrieves all synchronization history entries from the database
     * @return Stream emitting all SyncHistory objects
     */
    Observable<List<SyncHistory>> getAllSyncHistory();

    /**
     * Inserts NDA settings into the database
     * @param ndaSettings NDA settings to insert
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertNdaSettings(NDASettings ndaSettings);

    /**
     * Updates form type flags for specified form IDs
     * @param formIds List of form IDs to update
     * @param isNdaPrint First flag to set
     * @param isNdaSignIn Second flag to set
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateFormTypeFlags(List<String> formIds, boolean isNdaPrint, boolean isNdaSignIn);

    /**
     * Retrieves NDA settings from the local database.
     * @return Stream emitting the NDA settings
     */
    Observable<NDASettings> getNdaSettings();

    /**
     * Retrieves a printer by its ID.
     *
     * @param printerId The identifier of the printer to retrieve.
     * @return Stream emitting the matching PrinterModel
     */
    Observable<PrinterModel> getPrinterById(String printerId);

    /**
     * Updates a KeySearch record in the database
     * @param oldKey 1st key parameter
     * @param oldVal 2nd key parameter
     * @param oldSearch 3rd key parameter
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateKeySearch(String oldKey, String oldVal, String oldSearch);

    /**
     * Retrieves visitor form types
     * @return Stream emitting VisitorFormType objects
     */
    Observable<List<VisitorFormType>> getVisitorFormTypes();

    /**
     * Retrieves a visitor data record by sign-in flow ID
     * @param signinFlowId Identifier of the sign-in flow
     * @return Stream emitting the matching VisitorData
     */
    Observable<VisitorData> getVisitorDataById(String signinFlowId);

    /**
     * Deletes searchable records for a specific sign-in flow from the local database
     * @param signinFlowId Identifier of the sign-in flow whose searchables should be deleted
     * @return Stream emitting completion status
     */
    Observable<Boolean> deleteSearchablesByFlow(String signinFlowId);

    /**
     * Batch inserts multiple visitor form types into the database
     * @param visitorFormTypes List of VisitorFormType objects to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertVisitorFormTypes(List<VisitorFormType> visitorFormTypes);

    /**
     * Updates form settings for specified form type IDs
     * @param formTypeIds List of form type IDs to update
     * @param isProfilePhotoApplicable First flag to set
     * @param isProfilePhotoMandatory Second flag to set
     * @param isVisitorSignOutApplicable Third flag to set
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateVisitorFormSettings(List<String> formTypeIds, boolean isProfilePhotoApplicable,
                                                boolean isProfilePhotoMandatory,
                                                boolean isVisitorSignOutApplicable);

    /**
     * Retrieves pending synchronization history entries from the database
     * @return Stream emitting the pending SyncHistory objects
     */
    Observable<List<SyncHistory>> getPendingSyncHistory();

    /**
     * Deletes a synchronization history record from the database
     * @param syncHistory SyncHistory object to be deleted
     * @return Stream emitting completion status
     */
    Observable<Boolean> deleteSyncHistory(SyncHistory syncHistory);

    /**
     * Retrieves visitor form details by flow ID and form ID
     * @param signInFlowId Flow ID for which to retrieve form details
     * @param formId Form ID for which to retrieve details
     * @return Stream emitting the matching VisitorFormDetail objects
     */
    Observable<List<VisitorFormDetail>> getVisitorFormDetails(String signInFlowId, String formId);

    /**
     * Retrieves a specific synchronization history entry by ID from the local database
     * @param recordPk Primary key of the synchronization history record
     * @return Stream emitting the matching SyncHistory
     */
    Observable<SyncHistory> getSyncHistoryById(String recordPk);

    /**
     * Updates an existing synchronization history record in the database
     * @param syncHistory SyncHistory object containing updated information
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateSyncHistory(SyncHistory syncHistory);

    /**
     * Updates the sign-in status of a visitor with the specified sign-in flow ID
     * @param signInFlowId Identifier of the sign-in flow to update
     * @param deviceSignInStatus New device sign-in status
     * @param commonDetailSignInStatus New sign-in status code
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateSignInStatus(String signInFlowId, String deviceSignInStatus, int commonDetailSignInStatus);

    /**
     * Retrieves all visitor data records from the database
     * @return Stream emitting all VisitorData objects
     */
    Observable<List<VisitorData>> getAllVisitorData();

    /**
     * Inserts a single guest sign-in record into the database
     * @param signInGuest SignInGuest object to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertSignInGuest(SignInGuest signInGuest);

    /**
     * Retrieves visitor data records for a specific sign-in flow ID
     * @param signinFlowId Identifier of the sign-in flow
     * @return Stream emitting the matching VisitorData objects
     */
    Observable<List<VisitorData>> getVisitorDataByFlow(String signinFlowId);

    /**
     * Batch inserts multiple visitor data records into the database
     * @param visitorFilters List of VisitorData objects to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertVisitorDataList(List<VisitorData> visitorFilters);

    /**
     * Batch inserts multiple synchronization history records into the database
     * @param syncHistoryList List of SyncHistory objects to be inserted
     * @return Stream emitting completion status
     */
    Observable<Boolean> insertSyncHistories(List<SyncHistory> syncHistoryList);

    /**
     * Deletes visitor data records for a specific sign-in flow from the database
     * @param signinFlowId Identifier of the sign-in flow whose visitor data should be deleted
     * @return Stream emitting completion status
     */
    Observable<Boolean> deleteVisitorDataByFlow(String signinFlowId);

    /**
     * Retrieves all visitor filter settings
     * @return Stream emitting all VisitorFilterSetting objects
     */
    Observable<List<VisitorFilterSetting>> getVisitorFilterSettings();

    /**
     * Retrieves a specific visitor form type based on form ID and form type code
     * @param formId Identifier of the form
     * @param formTypeCode Code identifying the form type
     * @return Stream emitting the matching VisitorFormType
     */
    Observable<VisitorFormType> getVisitorFormType(String formId, String formTypeCode);

    /**
     * Inserts or updates a visitor data record in the database
     * @param visitorFilter VisitorData object to be inserted or updated
     * @return Stream emitting completion status
     */
    Observable<Boolean> upsertVisitorData(VisitorData visitorFilter);

    /**
     * Updates common application details in the database
     * @param commonDetail CommonDetail object containing application details
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateCommonDetail(CommonDetail commonDetail);

    /**
     * Retrieves all visitor form details from the local database
     * @return Stream emitting all VisitorFormDetail objects
     */
    Observable<List<VisitorFormDetail>> getAllVisitorFormDetails();

    /**
     * Retrieves a guest sign-in record by ID
     * @param signInGuestId Identifier of the guest sign-in record
     * @return Stream emitting the matching SignInGuest
     */
    Observable<SignInGuest> getSignInGuestById(String signInGuestId);

    /**
     * Retrieves key searches matching the specified 1st and 2nd parameters
     * @param key 1st key parameter for search
     * @param val 2nd key parameter for search
     * @return Stream emitting the matching KeySearch objects
     */
    Observable<List<KeySearch>> getKeySearches(String key, String val);

    /**
     * Retrieves a guest sign-in record by visitor ID
     * @param visitorId Identifier of the visitor
     * @return Stream emitting the matching SignInGuest
     */
    Observable<SignInGuest> getSignInGuestByVisitor(String visitorId);

    /**
     * Updates an existing guest sign-in record in the database
     * @param signInGuest SignInGuest object containing updated information
     * @return Stream emitting completion status
     */
    Observable<Boolean> updateSignInGuest(SignInGuest signInGuest);

    /**
     * Deletes a visitor data record from the database
     * @param visitorData VisitorData object to be deleted
     * @return Stream emitting completion status
     */
    Observable<Boolean> deleteVisitorData(VisitorData visitorData);

}
