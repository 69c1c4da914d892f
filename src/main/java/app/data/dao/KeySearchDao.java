/*
 * Declares the KeySearch data operations: lookups by key value, by a three-key match, or by query
 * within a sign-in flow, plus bulk insert and deletes.
 */
package app.data.dao;

import com.syvivia.data.model.db.KeySearch;

import java.util.List;

public interface KeySearchDao {
    List<KeySearch> getKeySearchesBy(String keyValue);

    void insertAll(List<KeySearch> keySearch);

    KeySearch findByKeys(String formKeyId, String keyFieldSettingType, String keyValue);

    void deleteAll();

    List<KeySearch> getKeySearches(String query, String signInFlowId);

    void deleteByKey(String formKeyId);
}
