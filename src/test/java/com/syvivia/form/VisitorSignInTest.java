/*
 * Fills the visitor sign-in forms from the kiosk home and checks what reaches the test server:
 * field values, multi-line text, and the photo and NDA files. It also checks the local queue when
 * the network is gone or the server has stopped. visit finds the server's record by full name and
 * returns null until it arrives, so most checks wait on it first. signInContractor fills the
 * Contractor form with a name, a phone and the first host in its drop-down, then submits it.
 */
package com.syvivia.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.brother.ptouch.sdk.Printer;
import com.fasterxml.jackson.databind.JsonNode;
import com.syvivia.R;
import com.syvivia.customView.CustomDateView;
import com.syvivia.customView.CustomEditTextView;
import com.syvivia.customView.CustomNPSGroup;
import com.syvivia.customView.CustomRadioGroup;
import com.syvivia.customView.CustomRatingsGroup;
import com.syvivia.customView.CustomSingleSearchView;
import com.syvivia.customView.CustomSpinnerView;
import com.syvivia.ui.cameraCapture.CameraActivity;
import com.syvivia.ui.cameraCapture.PreviewImageActivity;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.nda.NDAActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.welcomeScreen.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AbstractNdaBinding;
import app.ui.DateTimeInputView;

/** The visitor sign-in form, its photo and its NDA, from the kiosk home. */
public class VisitorSignInTest extends KioskSteps {

    /** The Contractor form (full name, phone, host drop-down) reaches the server. */
    @Test
    public void signInIsSentToTheServer() {
        signInContractor(kioskHome(), "Carl Contractor");
        await(WelcomeActivity.class);
        waitUntil(() -> visit("Carl Contractor") != null);
        // sign_in_key_value is read by position. Index 1 holds the phone, and index 2 holds the
        // host as a value array whose first entry carries full_name.
        JsonNode fields = visit("Carl Contractor").path("sign_in_key_value");
        assertEquals("5550199", fields.path(1).path("value").asText());
        assertEquals("Hannah Host", fields.path(2).path("value").path(0).path("full_name").asText());
    }

    /** The sign-in, offline: with no network the sign-in is kept for the sync job and nothing is sent. */
    @Test
    public void offlineSignInIsQueued() {
        LocationManagerActivity home = kioskHome();
        // The network is removed only after kioskHome, so linking and sync still reach the server.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signInContractor(home, "Olga Offline");
        assertTrue(describe(await(WelcomeActivity.class)).contains("Please wait at the front desk."));
        waitUntil(() -> !data().getPendingSyncHistory().blockingFirst().isEmpty());
        assertEquals("Olga Offline", data().getPendingSyncHistory().blockingFirst().get(0).getName());
        // A null record means the queued sign-in was never sent.
        assertEquals(null, visit("Olga Offline"));
    }

    /** The sign-in, error path: a sign-in the stopped server never answers is kept for the sync job too. */
    @Test
    public void signInTheServerMissesIsQueued() {
        LocationManagerActivity home = kioskHome();
        // The server is stopped only after kioskHome, for the same reason as the offline test.
        server.stop();
        signInContractor(home, "Sam Stopped");
        await(WelcomeActivity.class);
        waitUntil(() -> !data().getPendingSyncHistory().blockingFirst().isEmpty());
        assertEquals("Sam Stopped", data().getPendingSyncHistory().blockingFirst().get(0).getName());
    }

    /** A line break in a text area reaches the server as a line break. */
    @Test
    public void multiLineAnswerReachesTheServerUnchanged() {
        openForm(kioskHome(), "Visitor");
        // Field 5 is filled before submitVisitor, which touches only fields 0 to 3, so this answer
        // survives the submit.
        enter(5, "Deliver parts\nto dock 2");
        submitVisitor("Tess Textarea");
        skipPhotoAndNda();
        waitUntil(() -> visit("Tess Textarea") != null);
        // asText returns the decoded JSON string, so the "\n" compared here is a real line break.
        assertEquals("Deliver parts\nto dock 2", visit("Tess Textarea").path("sign_in_key_value").path(5).path("value").asText());
    }

    /**
     * The sign-in, returning visitor: leaving the key field (vehicle) of a visit that only the server knows
     * fills the form's empty key fields (phone) from it.
     */
    @Test
    public void returningVisitorIsFilledIn() {
        // PRINTED is not cleared in this class, so the print is counted from its current size.
        int printed = Printer.PRINTED.size();
        openForm(kioskHome(), "Visitor");
        enter(4, "RR11 AAA");
        submitVisitor("Ruth Return");
        skipPhotoAndNda();
        // The wait also covers printing, so the first visit is complete before its welcome screen
        // is declined.
        waitUntil(() -> visit("Ruth Return") != null && Printer.PRINTED.size() > printed);
        await(WelcomeActivity.class).getViewDataBinding().declineButton.performClick();
        openForm(await(LocationManagerActivity.class), "Visitor");
        CustomEditTextView vehicle = (CustomEditTextView) field(4);
        // Focus enters the vehicle field before typing, then moves to field 0. The lookup must
        // fire on leaving the field, since typing alone is followed by no check.
        vehicle.getEditText().requestFocus();
        vehicle.getEditText().setText("RR11 AAA");
        ((CustomEditTextView) field(0)).getEditText().requestFocus();
        // 5550123 is the phone submitVisitor entered on the first visit, so it can only have come
        // from that stored record.
        waitUntil(() -> "5550123".equals(((CustomEditTextView) field(2)).getEtInputString()));
    }

    /** Every field type renders; a required field left empty is flagged and nothing goes on. */
    @Test
    public void emptyRequiredFieldIsFlagged() {
        VisitorFormActivity form = openForm(kioskHome(), "Visitor");
        // The classes are listed by position for all 15 fields. getClass must be equal, so a
        // subclass in any position fails.
        Class<?>[] types = {CustomEditTextView.class, CustomEditTextView.class, CustomEditTextView.class,
                CustomSingleSearchView.class, CustomEditTextView.class, CustomEditTextView.class, CustomSpinnerView.class,
                CustomRadioGroup.class, CustomRatingsGroup.class, CustomDateView.class, CustomEditTextView.class,
                DateTimeInputView.class, CustomEditTextView.class, CustomEditTextView.class, CustomNPSGroup.class};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], field(i).getClass());
        }
        // The name is left empty while the other first fields are still filled, so only the name
        // can fail validation.
        submitVisitor("");
        TextView message = field(0).findViewById(R.id.textViewValidationMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Please enter valid name", message.getText().toString());
        assertTrue(top() == form);
        // The server still holds a single visitor, so the failed submit sent nothing.
        assertEquals(1, server.state().get("visitors").size());
    }

    /** The photo: shutter → preview → retake → shutter → submit; the photo reaches the server. */
    @Test
    public void photoIsTakenPreviewedAndSent() {
        openForm(kioskHome(), "Visitor");
        submitVisitor("Petra Photo");
        CameraActivity camera = await(CameraActivity.class);
        // flashButton works as the shutter on this screen. The retake below leads back to the
        // camera, which is awaited again.
        camera.getViewDataBinding().flashButton.performClick();
        await(PreviewImageActivity.class).findViewById(R.id.textViewRetake).performClick();
        step();
        await(CameraActivity.class).getViewDataBinding().flashButton.performClick();
        PreviewImageActivity preview = await(PreviewImageActivity.class);
        assertNotNull(((android.widget.ImageView) preview.findViewById(R.id.imageViewImage)).getDrawable());
        preview.findViewById(R.id.textViewSubmit).performClick();
        step();
        await(NDAActivity.class).getViewDataBinding().buttonSubmit.performClick();
        await(WelcomeActivity.class);
        waitUntil(() -> visit("Petra Photo") != null);
        String session = visit("Petra Photo").path("session_id").asText();
        // The photo is stored under the session id, an underscore, the session id again, and
        // ".jpg".
        assertNotNull(server.file(session + "_" + session + ".jpg"));
    }

    /** The camera starts once it may use the camera, though storage is refused, as from Android 13. */
    @Test
    public void cameraStartsWithoutTheStoragePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openForm(kioskHome(), "Visitor");
        submitVisitor("Stan Storage");
        CameraActivity camera = await(CameraActivity.class);
        // The permission result is passed in directly with request code 1, camera granted and
        // storage denied. The shutter must still lead to the preview.
        camera.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        step();
        camera.getViewDataBinding().flashButton.performClick();
        await(PreviewImageActivity.class);
    }

    /** The NDA names the visitor; agreed but unsigned is refused; signed, the signature is sent. */
    @Test
    public void ndaIsSignedAndSent() {
        openForm(kioskHome(), "Visitor");
        submitVisitor("Nadia Signer");
        await(CameraActivity.class).getToolbarRightText().performClick();
        step();
        NDAActivity nda = await(NDAActivity.class);
        // The NDA text loads into the web view asynchronously, hence the wait before its data is
        // read.
        waitUntil(() -> shadowOf(nda.getViewDataBinding().webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(nda.getViewDataBinding().webView).getLastLoadDataWithBaseURL().data
                .contains("I, Nadia Signer, agree to keep confidential everything I see or hear at Harbour House during my visit to Hannah Host."));
        AbstractNdaBinding page = nda.getViewDataBinding();
        page.checkBoxAgree.performClick();
        step();
        page.buttonSubmit.performClick();
        step();
        // Agreeing without a signature is refused with a toast, and the activity keeps running.
        assertEquals("Please sign NDA", ShadowToast.getTextOfLatestToast());
        assertFalse(nda.isFinishing());
        sign(page.signaturePad);
        // textViewBody shows once a stroke is drawn, and tapping it clears the pad. The second
        // stroke is therefore the one sent.
        assertEquals(View.VISIBLE, page.textViewBody.getVisibility());
        page.textViewBody.performClick();
        assertTrue(page.signaturePad.isEmpty());
        sign(page.signaturePad);
        page.buttonSubmit.performClick();
        await(WelcomeActivity.class);
        waitUntil(() -> visit("Nadia Signer") != null);
        // The signature is stored as the session id followed by "_nda.jpg".
        assertNotNull(server.file(visit("Nadia Signer").path("session_id").asText() + "_nda.jpg"));
    }

    private void signInContractor(LocationManagerActivity home, String name) {
        VisitorFormActivity form = openForm(home, "Contractor");
        enter(0, name);
        enter(1, "5550199");
        ((CustomSpinnerView) field(2)).getImgSpinnerDropDown().performClick();
        pickFirst(((CustomSpinnerView) field(2)).getChipLayout(), null);
        form.getViewDataBinding().button.performClick();
        step();
    }

    /** The server's record of that visitor's visit, or null. */
    private JsonNode visit(String name) {
        // A linear scan that returns the first visitor with that full_name, so a duplicate name
        // gives the earlier record.
        for (JsonNode visit : server.state().get("visitors")) {
            if (name.equals(visit.path("full_name").asText())) {
                return visit;
            }
        }
        return null;
    }
}
