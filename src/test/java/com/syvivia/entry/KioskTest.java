/*
 * Starts a kiosk linked to the console's first device and exercises its home screen. Each action
 * opens its screen and returns. The settings popup reprints, locks, and syncs settings changed on
 * the console. The passcode screen unlocks only with the console's current code. The
 * returning-visitor, form-grid and QR flows reach the right screens with the right intent extras.
 * Tests change server.state() while the app runs and then wait for the app to reflect the change.
 */
package com.syvivia.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.syvivia.AppTest;
import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.mobileNo.MobileActivity;
import com.syvivia.ui.passcode.PassCodeActivity;
import com.syvivia.ui.scanQR.ScanQRActivity2;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import com.syvivia.ui.userSearch.UserSearchActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A linked kiosk from the app's start: its home, passcode lock, returning visitor, form grid and QR scan. */
public class KioskTest extends AppTest {

    /**
     * Pad buttons indexed by digit, so DIGITS[3] is the key for 3.
     */
    private static final int[] DIGITS = {R.id.number_pad_tv_zero, R.id.number_pad_tv_one, R.id.number_pad_tv_two,
            R.id.number_pad_tv_three, R.id.number_pad_tv_four, R.id.number_pad_tv_five, R.id.number_pad_tv_six,
            R.id.number_pad_tv_seven, R.id.number_pad_tv_eight, R.id.number_pad_tv_nine};

    /** The device keeps the link code of the console's lobby kiosk; "Link this device" reads its settings. */
    private LocationManagerActivity kioskHome() {
        // Stored before launch, so the login screen finds the link code when the retry text is
        // clicked.
        data().setLinkDeviceCode("KIOSK1");
        launch(LoginActivity.class).getViewDataBinding().textViewRetry.performClick();
        return await(LocationManagerActivity.class);
    }

    private ObjectNode kiosk() {
        // withArray returns the devices array, creating it if it is absent; element 0 is the kiosk
        // the link code names.
        return (ObjectNode) server.state().withArray("devices").get(0);
    }

    private void settings(int item) {
        ((LocationManagerActivity) top()).getToolbarSettingsImage().performClick();
        // The settings icon opens a popup window; the item is looked up in its content view, and
        // step lets the click's effects run.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        step();
    }

    /**
     * Returns the screen after it has closed, so its text can still be checked through describe.
     */
    private <T extends Activity> T openAndGoBack(Runnable action, Class<T> screen) {
        action.run();
        T shown = await(screen);
        shown.onBackPressed();
        await(LocationManagerActivity.class);
        return shown;
    }

    private void enterPin(String pin) {
        for (char digit : pin.toCharArray()) {
            // Subtracting '0' turns a digit character into its key index, so '4' gives 4.
            click(DIGITS[digit - '0']);
        }
    }

    @Test
    public void kioskHomeOpensItsActionsAndSyncsItsSettings() {
        LocationManagerActivity home = kioskHome();
        // The home screen lists its four actions in this order after its other texts.
        assertTrue(describe(home).endsWith("| Sign in | I am pre-registered | I have been here before | Sign out"));
        openAndGoBack(home.getViewDataBinding().button::performClick, SelectFormActivity.class);
        // Only the lookup opened from textViewFirst offers the QR scan row; the one from
        // textViewSecond does not.
        assertTrue(describe(openAndGoBack(home.getViewDataBinding().textViewFirst::performClick, MobileActivity.class)).contains("Scan QR code"));
        assertFalse(describe(openAndGoBack(home.getViewDataBinding().textViewSecond::performClick, MobileActivity.class)).contains("Scan QR code"));
        openAndGoBack(home.getViewDataBinding().textViewThird::performClick, UserSearchActivity.class);
        openAndGoBack(() -> settings(R.id.textViewReprint), SelectFormActivity.class);
        // Switches the kiosk to manual front desk and renames the sign-up button on the console;
        // the sync must then change both the button text and the logged-in mode.
        kiosk().put("is_manualy_front_desk", "1");
        ((ObjectNode) server.state().get("common_detail")).put("signup_button_text", "Check in");
        settings(R.id.textViewSync);
        waitUntil(() -> describe(top()).contains("| Check in |"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_MANUAL_CHECK_IN, data().getLoggedInMode());
    }

    @Test
    public void lockedKioskUnlocksWithThePasscodeReadAgainOnReset() {
        kioskHome();
        settings(R.id.textViewLock);
        await(PassCodeActivity.class);
        // The passcode changes on the console only after the lock screen is up, so entering it
        // works only if reset reads the code again.
        kiosk().put("device_passcode", "4321");
        click(R.id.textViewReset);
        // Waits until reset has stored the new code before typing it.
        waitUntil(() -> "4321".equals(data().getPasscode()));
        enterPin("4321");
        await(LocationManagerActivity.class);
        assertFalse(data().isUserPasscodeLocked());
    }

    @Test
    public void wrongPinSaysSoAndStaysLocked() {
        kioskHome();
        settings(R.id.textViewLock);
        PassCodeActivity lock = await(PassCodeActivity.class);
        enterPin("9999");
        // A wrong code shows a toast, leaves the lock screen on top and keeps the locked flag.
        assertEquals("Incorrect passcode", ShadowToast.getTextOfLatestToast());
        assertEquals(lock, top());
        assertTrue(data().isUserPasscodeLocked());
    }

    @Test
    public void returningVisitorIsLookedUpByPhoneThenByEmail() {
        kioskHome().getViewDataBinding().textViewSecond.performClick();
        MobileActivity lookup = await(MobileActivity.class);
        // No visit matches this number, so the toast names it and the lookup is then retried by
        // email.
        type(R.id.editTextInput, "5550199");
        lookup.getViewDataBinding().buttonNext.performClick();
        waitUntil(() -> "We could not find a visit for 5550199.".equals(ShadowToast.getTextOfLatestToast()));
        lookup.getViewDataBinding().viewEmail.performClick();
        type(R.id.editTextInput, "grace@example.com");
        lookup.getViewDataBinding().buttonNext.performClick();
        SelectFormActivity forms = await(SelectFormActivity.class);
        // The name of the visitor found is passed on as an intent extra, keyed by a string
        // resource.
        assertEquals("Grace Guest", forms.getIntent().getStringExtra(forms.getString(R.string.intent_visitor_name)));
    }

    @Test
    public void chosenFormOfTheGridOpens() {
        kioskHome().getViewDataBinding().button.performClick();
        await(SelectFormActivity.class);
        RecyclerView grid = view(R.id.recyclerView);
        // The grid fills asynchronously; two forms are expected, and position 1 is the second
        // form.
        waitUntil(() -> grid.getChildCount() == 2);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        VisitorFormActivity form = await(VisitorFormActivity.class);
        // The second form's signin flow id must arrive as the extra "2".
        assertEquals("2", form.getIntent().getStringExtra(form.getString(R.string.intent_signin_flow_id)));
    }

    @Test
    public void preRegisteredVisitorScansTheInvitationCode() throws Exception {
        // Adds a pre-registered visitor who has not signed out, whose invitation QR code is the
        // text shown to the camera below.
        server.state().withArray("visitors").addObject().put("session_id", "1714640500_7_21_41").put("location_id", "21")
                .put("signin_flow_id", "3").put("full_name", "Pat Planned").put("is_registration_type", "1")
                .put("is_sign_out", "0").put("pre_registration_qr_code", "PR-PAT");
        kioskHome().getViewDataBinding().textViewFirst.performClick();
        // The Scan QR code row.
        await(MobileActivity.class).getViewDataBinding().linearLayoutRadioGroup.performClick();
        await(ScanQRActivity2.class);
        // Feeds the code to the scanner as one camera preview frame.
        showQrCode("PR-PAT");
        VisitorFormActivity form = await(VisitorFormActivity.class);
        // The scanned visitor's name must reach the form screen as an intent extra.
        assertEquals("Pat Planned", form.getIntent().getStringExtra(form.getString(R.string.intent_visitor_name)));
    }
}
