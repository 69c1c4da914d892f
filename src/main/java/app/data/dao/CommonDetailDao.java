/*
 * Writes the single common_detail row and clears the table.
 */
package app.data.dao;

import com.syvivia.data.model.db.CommonDetail;

/**
 * Keeps the one row of the common_detail table.
 */
public interface CommonDetailDao {
    void update(CommonDetail commonDetail);

    void deleteAll();
}
