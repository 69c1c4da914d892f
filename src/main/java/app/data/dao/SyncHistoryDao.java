/*
 * Declares the SyncHistory store: single and bulk writes and deletion, lookups by id, form id,
 * type or pending state, and two bulk operations that set sign-in and sign-out sync flags on
 * records listed by id.
 */
package app.data.dao;

import com.syvivia.data.model.db.SyncHistory;

import java.util.List;

public interface SyncHistoryDao {
    void insertAllHistory(List<SyncHistory> histories);

    void insert(SyncHistory history);

    void update(SyncHistory history);

    void delete(SyncHistory history);

    List<SyncHistory> getAll();

    SyncHistory findById(String historyId);

    List<SyncHistory> findByFormId(String formId);

    List<SyncHistory> findByType(String historyType);

    List<SyncHistory> getPending();

    void updateStatuses(List<String> historyIds, boolean isSignInSynced, boolean isSignOutSynced, boolean isSingleSync);

    void markSynced(List<String> historyIds, boolean isSignInSynced, boolean isSignOutSynced);
}
