/*
 * Declares SignInGuest storage calls: lookup by token or by id, single and list insert, update and
 * clearAll.
 */
package app.data.dao;

import com.syvivia.data.model.db.SignInGuest;

import java.util.List;

public interface SignInGuestDao {
    SignInGuest findGuestByToken(String token);

    SignInGuest findGuestById(String id);

    void insert(SignInGuest signInGuest);

    void insertAll(List<SignInGuest> signInGuests);

    void update(SignInGuest signInGuest);

    void clearAll();
}
