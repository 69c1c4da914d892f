/*
 * Declares the VisitorFilterSetting store: bulk insert, read all and delete all.
 */
package app.data.dao;

import com.syvivia.data.model.db.VisitorFilterSetting;

import java.util.List;

public interface VisitorFilterSettingDao {
    void insertAll(List<VisitorFilterSetting> settings);

    List<VisitorFilterSetting> getAll();

    void deleteAll();
}
