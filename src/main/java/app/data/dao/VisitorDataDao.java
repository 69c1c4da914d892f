/*
 * Declares the VisitorData store: single and bulk writes, deletes by mobile, by email or of
 * everything, lookups returning one visitor or lists, including a latest-N query, and two field
 * updates that take an email argument.
 */
package app.data.dao;

import com.syvivia.data.model.db.VisitorData;

import java.util.List;

public interface VisitorDataDao {
    void insertAll(List<VisitorData> visitors);

    void insert(VisitorData visitor);

    void update(VisitorData visitor);

    void delete(VisitorData visitor);

    VisitorData findByEmail(String mobile);

    List<VisitorData> findAllByName(String name);

    List<VisitorData> findAllByEvent(String email);

    List<VisitorData> findLatest(int limit);

    void deleteByMobile(String mobile);

    void deleteByEmail(String email);

    void deleteAll();

    void updateStatus(String email, String userId, int status);

    void updateVisitorInfo(String email, String status, String hostId);
}
