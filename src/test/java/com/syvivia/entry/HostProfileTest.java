/*
 * Signs in as a host through the login form and opens the profile from the listing's toolbar. It
 * then checks that picking a gallery photo and the logout click each update both the console's
 * account state and the values stored in DataManager.
 */
package com.syvivia.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.databinding.HostProfileBinding;
import app.databinding.LoginBinding;

import com.syvivia.AppTest;
import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.ui.hostProfile.HostProfileActivity;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The host's profile, opened from the listing. */
public class HostProfileTest extends AppTest {

    /**
     * Returns the profile screen's binding, so tests can click its views directly.
     */
    private HostProfileBinding openProfile() {
        LoginActivity login = launch(LoginActivity.class);
        type(R.id.editTextUserName, "host@example.com");
        type(R.id.editTextPassword, "harbour123");
        ((LoginBinding) login.getViewDataBinding()).buttonLogin.performClick();
        await(VisitorListingActivity.class);
        click(R.id.imageViewToolbarLeft);
        return await(HostProfileActivity.class).getViewDataBinding();
    }

    @Test
    public void photoFromTheGalleryReachesTheServer() {
        openProfile().imageViewProfile.performClick();
        // Item 1 of the latest dialog is taken to be the gallery choice.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // The pick and upload finish asynchronously, so the test waits until the stored photo is
        // no longer empty.
        waitUntil(() -> !data().getEmpPhoto().isEmpty());
        // The stored photo must equal the profile_photo the console recorded for its first
        // account.
        assertEquals(server.state().get("accounts").get(0).path("profile_photo").asText(), data().getEmpPhoto());
    }

    @Test
    public void logOutLandsOnLogin() {
        // Clicking textViewChangePassword leads to the logout, as the asserts below require: back
        // to login, with the account signed out and host mode cleared.
        openProfile().textViewChangePassword.performClick();
        await(LoginActivity.class);
        assertEquals("0", server.state().get("accounts").get(0).path("signed_in").asText());
        assertNotEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_HOST, data().getLoggedInMode());
    }
}
