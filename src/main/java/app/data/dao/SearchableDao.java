/*
 * Declares the finder by form key, sign-in flow and registration type, plus bulk insert and
 * clearAll over Searchable.
 */
package app.data.dao;

import com.syvivia.data.model.db.Searchable;

import java.util.List;

public interface SearchableDao {
    List<Searchable> findByFormKeyAndSignInFlow(String form_key_id, String signin_flow_id, String is_registration_type);

    void insertAll(List<Searchable> searchables);

    void clearAll();
}
