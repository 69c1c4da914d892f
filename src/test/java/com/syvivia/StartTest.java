/*
 * Checks the launcher's routing. With nothing stored, the app reaches LoginActivity; with host
 * mode stored in DataManager before launch, it reaches VisitorListingActivity.
 */
package com.syvivia;

import com.syvivia.data.DataManager;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import org.junit.Test;

/** The app's start routes by the stored session. */
public class StartTest extends AppTest {

    @Test
    public void freshInstallLandsOnLogin() {
        launch(LoginActivity.class);
    }

    @Test
    public void storedHostSessionLandsOnVisitorListing() {
        // Stored before launch so that the splash screen sees it.
        data().setLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_HOST);
        launch(VisitorListingActivity.class);
    }
}
