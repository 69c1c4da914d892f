/*
 * Declares reading, inserting and clearing NDASettings; NdaSettingsDaoImpl implements it with
 * Room.
 */
package app.data.dao;

import com.syvivia.data.model.db.NDASettings;

public interface NdaSettingsDao {
    NDASettings getSettings();
    void insert(NDASettings ndaSettings);
    void clearAll();
}
