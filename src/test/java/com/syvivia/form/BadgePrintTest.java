/*
 * Checks badge printing after a kiosk sign-in: the welcome screen and its print preview, a printer
 * fault with a retry, and a reprint from the settings popup. The tests use KioskSteps to reach the
 * kiosk and fill the forms. Prints are counted in two ways. Printer.PRINTED is a static list whose
 * size the tests wait on. The server's print device has a status the tests set and a list of the
 * jobs it received.
 */
package com.syvivia.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brother.ptouch.sdk.Printer;
import com.syvivia.R;
import com.syvivia.customView.CustomSpinnerView;
import com.syvivia.ui.autoReprint.ReprintActivity;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.welcomeScreen.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.PrintFailDialog;
import app.dialogs.PrintPreviewDialog;

/** The welcome screen and its badge, a failing printer, and a reprint. */
public class BadgePrintTest extends KioskSteps {

    @Before
    public void emptyPrinter() {
        // PRINTED is static and outlives each test. Clearing it first lets every size check count
        // from zero.
        Printer.PRINTED.clear();
    }

    /** The welcome message, the badge preview of the form's print fields, the Brother printer gets it. */
    @Test
    public void welcomePrintsTheBadge() {
        openForm(kioskHome(), "Visitor");
        submitVisitor("Vera Visitor");
        skipPhotoAndNda();
        WelcomeActivity welcome = await(WelcomeActivity.class);
        assertTrue(describe(welcome).contains("Welcome to Harbour House\nVera Visitor\nYou are signed in."));
        // The preview is read only after the first print, so by then it is the latest dialog.
        waitUntil(() -> Printer.PRINTED.size() == 1);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof PrintPreviewDialog);
        assertTrue(find(preview.getWindow().getDecorView(), "Full name: Vera Visitor") != null);
        assertTrue(find(preview.getWindow().getDecorView(), "Host: Hannah Host") != null);
        assertTrue(find(preview.getWindow().getDecorView(), "VISITOR") != null);
        // No further tap is made, so the welcome screen must go back to the kiosk home on its own.
        await(LocationManagerActivity.class);
    }

    /** A printer fault shows the retry dialog; its retry prints again. */
    @Test
    public void failedPrintOffersRetry() {
        // With the device's status at "0", the print ends in the fail dialog, though the server
        // still records one job. Setting "1" before the retry lets the second job be received.
        server.printDevice().setStatus("0");
        VisitorFormActivity form = openForm(kioskHome(), "Contractor");
        enter(0, "Carl Contractor");
        enter(1, "5550199");
        ((CustomSpinnerView) field(2)).getImgSpinnerDropDown().performClick();
        // Passing null types nothing: the spinner tap above has already opened the drop-down, and
        // its first chip is taken.
        pickFirst(((CustomSpinnerView) field(2)).getChipLayout(), null);
        form.getViewDataBinding().button.performClick();
        await(WelcomeActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrintFailDialog);
        assertEquals(1, server.printDevice().received().size());
        server.printDevice().setStatus("1");
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewPositive).performClick();
        waitUntil(() -> server.printDevice().received().size() == 2);
        await(LocationManagerActivity.class);
    }

    /** Reprint: settings popup → Reprint → the form → the visitor's name → the badge prints again. */
    @Test
    public void reprintPrintsTheBadgeAgain() {
        LocationManagerActivity home = kioskHome();
        openForm(home, "Visitor");
        submitVisitor("Rita Reprint");
        skipPhotoAndNda();
        // The wait for the first print keeps it from being counted as the reprint.
        waitUntil(() -> Printer.PRINTED.size() == 1);
        popup(await(LocationManagerActivity.class), R.id.textViewReprint);
        await(SelectFormActivity.class);
        clickText("Visitor");
        ReprintActivity reprint = await(ReprintActivity.class);
        reprint.getViewDataBinding().frontDeskPrintOption.performClick();
        // "Rit" narrows the reprint search to the visitor just signed in. A second print then
        // proves the reprint happened.
        pickFirst(reprint.getViewDataBinding().reprintInput, "Rit");
        waitUntil(() -> Printer.PRINTED.size() == 2);
        assertTrue(describe(reprint).contains("Rita Reprint"));
    }
}
