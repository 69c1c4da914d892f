/*
 * Logs in, links a device and recovers a password, each from the launcher activity against a fresh
 * console, through the harness that runs the main looper and follows started activities. A test
 * acts through the screens' views or bindings, then waits on the app's state, its toasts, its
 * shown text or the console's state. Clicks made through the bindings do not advance the app by
 * themselves; the next await or waitUntil runs it until the expected result appears.
 */
package com.syvivia.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvivia.AppTest;
import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.ui.forgotPassword.ForgotPasswordActivity;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessActivity;
import com.syvivia.ui.linkDevice.LinkDeviceActivity;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** From the app's start: host login, linking a device, forgot password. */
public class LoginTest extends AppTest {

    /**
     * Shared opening of the two login tests; it returns the login screen so a test can later check
     * that it is still on top.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(R.id.editTextUserName, email);
        type(R.id.editTextPassword, password);
        login.getViewDataBinding().buttonLogin.performClick();
        return login;
    }

    @Test
    public void hostLogsInToTheVisitorListing() {
        logIn("host@example.com", "harbour123");
        await(VisitorListingActivity.class);
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_HOST, data().getLoggedInMode());
        assertEquals("host@example.com", data().getLoginEmail());
        // After a successful host login, the stored password is empty while the e-mail is kept.
        assertEquals("", data().getLoginPassword());
        // The fresh console serves three visitor form types, and they are already stored by the
        // time the listing shows.
        assertEquals(3, data().getAllVisitorFormTypes().blockingFirst().size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("host@example.com", "wrong");
        // The login request is answered asynchronously, so the test waits for the toast that
        // carries the console's message rather than reading it at once.
        waitUntil(() -> "The e-mail address or password is not correct.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login opens no screen and leaves the app fully logged out.
        assertEquals(login, top());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_FULL_LOGOUT, data().getLoggedInMode());
    }

    @Test
    public void deviceLinkedOnTheConsoleOpensKioskHome() {
        launch(LoginActivity.class).getViewDataBinding().textViewRetry.performClick();
        await(LinkDeviceActivity.class);
        String code = data().getLinkDeviceCode();
        assertEquals("L1001", code);
        assertTrue(describe(top()).contains(code + " | Open the console"));
        // The link is confirmed only once the device is waiting on its code, so that
        // confirmDeviceLink finds exactly one device to link.
        waitUntil(() -> server.waitingDevices(code) > 0);
        assertEquals(1, server.confirmDeviceLink(code));
        await(LocationManagerActivity.class);
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LINK_DEVICE, data().getLoggedInMode());
        assertEquals("21", data().getLocationId());
    }

    @Test
    public void forgotPasswordSendsTheResetMailAgainAndReturnsToLogin() {
        launch(LoginActivity.class).getViewDataBinding().textViewForgotPassword.performClick();
        ForgotPasswordActivity forgot = await(ForgotPasswordActivity.class);
        type(R.id.editTextEmail, "nobody@example.com");
        forgot.getViewDataBinding().submitButton.performClick();
        // An unknown address keeps the user on the form, with the console's error shown as text on
        // the screen.
        waitUntil(() -> describe(top()).contains("No account is registered with nobody@example.com."));
        type(R.id.editTextEmail, "host@example.com");
        forgot.getViewDataBinding().submitButton.performClick();
        ForgotPwdSuccessActivity success = await(ForgotPwdSuccessActivity.class);
        assertEquals("We have sent instructions to reset your password to host@example.com.", ShadowToast.getTextOfLatestToast());
        success.getViewDataBinding().textViewResend.performClick();
        // The first submit and the resend each add one record to the console's password_resets, so
        // two records mean the resend reached the console.
        waitUntil(() -> server.state().withArray("password_resets").size() == 2);
        success.getViewDataBinding().textViewBackToLogin.performClick();
        await(LoginActivity.class);
    }
}
