/*
 * Declares the VisitorFormDetail store: bulk insert, lookup by event id and type, read all and
 * delete all.
 */
package app.data.dao;

import com.syvivia.data.model.db.VisitorFormDetail;

import java.util.List;

public interface VisitorFormDetailDao {
    void insertAll(List<VisitorFormDetail> details);

    List<VisitorFormDetail> findByEventAndForm(String eventId, String type);

    List<VisitorFormDetail> getAll();

    void deleteAll();
}
