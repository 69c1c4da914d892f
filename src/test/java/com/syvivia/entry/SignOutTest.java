/*
 * Signs a visitor out through the kiosk's sign-out search. openSignOut links the kiosk with KIOSK1
 * and stores, as local sync history, the server's first visitor marked as not signed out. It then
 * opens the search screen from the kiosk home. The tests type into the name field, then check
 * either the server record and local history, or which views the screen shows.
 */
package com.syvivia.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.databinding.LocationManagerBinding;
import app.databinding.LoginBinding;
import app.databinding.UserSearchBinding;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.syvivia.AppTest;
import com.syvivia.R;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.userSearch.UserSearchActivity;
import com.syvivia.ui.welcomeScreen.WelcomeActivity;

import org.json.JSONObject;
import org.junit.Test;

/** A visitor signs out at the kiosk. */
public class SignOutTest extends AppTest {

    /** The kiosk linked with the console's code KIOSK1, where Grace Guest signed in earlier; its sign-out screen. */
    private UserSearchBinding openSignOut() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // The link code is set before the retry tap, so linking uses KIOSK1.
        data().setLinkDeviceCode("KIOSK1");
        ((LoginBinding) login.getViewDataBinding()).textViewRetry.performClick();
        LocationManagerActivity kiosk = await(LocationManagerActivity.class);
        ObjectNode visit = (ObjectNode) server.state().get("visitors").get(0);
        visit.put("is_sign_out_applicable", "0").put("is_sign_out", "0");
        // blockingFirst holds until the insert completes, so the search screen opened next can
        // find the row.
        data().insertSyncHistory(SyncHistory.fromJson(new JSONObject(visit.toString()))).blockingFirst();
        ((LocationManagerBinding) kiosk.getViewDataBinding()).textViewThird.performClick();
        return await(UserSearchActivity.class).getViewDataBinding();
    }

    @Test
    public void visitorSignedInEarlierIsSignedOutOnTheServer() throws Exception {
        UserSearchBinding screen = openSignOut();
        type(R.id.editTextName, "gra");
        // The list fills asynchronously. The lower-case "gra" must still bring up exactly one row.
        waitUntil(() -> screen.recyclerView.getChildCount() == 1);
        screen.recyclerView.getChildAt(0).performClick();
        screen.buttonSearch.performClick();
        await(WelcomeActivity.class);
        // The server's record must turn to "1", and the local query must come back empty, before
        // the sign-out counts as done.
        waitUntil(() -> server.state().get("visitors").get(0).path("is_sign_out").asText().equals("1"));
        assertTrue(data().getSyncHistoryByStatus("21").blockingFirst().isEmpty());
    }

    @Test
    public void fewerThanThreeLettersListNobody() throws Exception {
        UserSearchBinding screen = openSignOut();
        // Three letters and then two check that the list hides again once the text drops below
        // three letters, not merely that it never showed.
        type(R.id.editTextName, "Gra");
        type(R.id.editTextName, "Gr");
        step();
        assertEquals(View.INVISIBLE, screen.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, screen.textViewHeader.getVisibility());
    }
}
