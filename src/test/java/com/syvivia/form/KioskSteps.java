/*
 * Shared steps for tests that play a visitor at the kiosk linked as KIOSK1. They reach and sync
 * the kiosk home, open and fill a sign-in form, skip the photo and NDA, and find, pick or tap
 * views. Subclasses call kioskHome first, then openForm, then field and enter, then submitVisitor
 * or their own button tap. Most helpers read the activity on top, so each must run only after its
 * screen has been awaited.
 */
package com.syvivia.form;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.syvivia.AppTest;
import com.syvivia.R;
import com.syvivia.customView.CustomEditTextView;
import com.syvivia.customView.CustomSingleSearchView;
import com.syvivia.ui.cameraCapture.CameraActivity;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.nda.NDAActivity;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * A visitor at the console's linked kiosk (KIOSK1), reached through the app: the steps of the
 * kiosk home, the sign-in forms and their camera and NDA screens.
 */
public abstract class KioskSteps extends AppTest {

    /**
     * The kiosk home of the console's KIOSK1 device: with its link code, Login's retry links it,
     * and the settings popup's Sync reads the device's NDA and printers. Location has been granted
     * too (the badge printer's search asks for it).
     */
    protected LocationManagerActivity kioskHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        data().setLinkDeviceCode("KIOSK1");
        launch(LoginActivity.class).getViewDataBinding().textViewRetry.performClick();
        LocationManagerActivity home = await(LocationManagerActivity.class);
        popup(home, R.id.textViewSync);
        // Sync is asynchronous. The home is returned only after its results can be read, so forms
        // opened next find their hosts and NDA.
        waitUntil(this::synced);
        return home;
    }

    /** The device's NDA and the Visitor form's hosts are stored again. */
    private boolean synced() {
        // The queries can throw until the sync has stored their data. Any RuntimeException counts
        // as not yet synced, so the wait keeps polling instead of failing.
        try {
            return data().getNdaSettings().blockingFirst() != null
                    && !data().findSearchables("110", "1", "0").blockingFirst().isEmpty();
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /** Opens the kiosk's settings popup and taps one of its entries. */
    protected void popup(LocationManagerActivity home, int entry) {
        home.getToolbarSettingsImage().performClick();
        // A step after each tap lets the popup open, and then the entry's action run, before the
        // caller goes on.
        step();
        // The popup is not in the activity's view tree, so the entry is looked up in the
        // application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        step();
    }

    /** Kiosk home → Sign in → the form of that name, once its fields show. */
    protected VisitorFormActivity openForm(LocationManagerActivity home, String name) {
        home.getViewDataBinding().button.performClick();
        await(SelectFormActivity.class);
        clickText(name);
        VisitorFormActivity form = await(VisitorFormActivity.class);
        // The form's fields appear after the activity does. Waiting for a first child keeps
        // field(i) from returning null.
        waitUntil(() -> field(0) != null);
        return form;
    }

    /** The form's field at that position. */
    protected View field(int position) {
        // The position is the child index in linearLayoutForm, so it follows the form's field
        // order. A position past the last child gives null.
        return ((VisitorFormActivity) top()).getViewDataBinding().linearLayoutForm.getChildAt(position);
    }

    /**
     * The cast requires a CustomEditTextView at that position; any other field type throws
     * ClassCastException.
     */
    protected void enter(int position, String text) {
        ((CustomEditTextView) field(position)).getEditText().setText(text);
    }

    /** Name, e-mail, phone and host of the Visitor form, then its button. */
    protected void submitVisitor(String name) {
        // Only positions 0 to 3 are filled here, so a test can fill later fields before calling
        // this and keep them. The host is set as auto-complete text, not picked from its list.
        enter(0, name);
        enter(1, "vera@example.com");
        enter(2, "5550123");
        ((CustomSingleSearchView) field(3)).getAutoCompleteTextView().setText("Hannah Host");
        ((VisitorFormActivity) top()).getViewDataBinding().button.performClick();
        step();
    }

    /** The Visitor form's photo skipped and its NDA declined (left unsigned, as the NDA allows). */
    protected void skipPhotoAndNda() {
        // The camera's right toolbar text skips the photo.
        await(CameraActivity.class).getToolbarRightText().performClick();
        step();
        await(NDAActivity.class).getViewDataBinding().buttonSubmit.performClick();
        step();
    }

    /** Picks the first entry that the drop-down in that view offers, once the text is typed in. */
    protected void pickFirst(View view, String typed) {
        AutoCompleteTextView input = inputIn(view);
        // With null, nothing is typed, so the drop-down must already be open when this is called.
        if (typed != null) {
            input.requestFocus();
            input.setText(typed);
            step();
            // What the filter found drops down (Robolectric keeps its window hidden, so the view can't).
            input.showDropDown();
        }
        waitUntil(input::isPopupShowing);
        // The first entry is selected, and performCompletion takes it as if it were tapped.
        input.setListSelection(0);
        input.performCompletion();
        step();
    }

    /**
     * Searches depth-first, the view itself before its children, and returns the first
     * AutoCompleteTextView in child order. It returns null when there is none, and pickFirst then
     * fails on its first use of the input.
     */
    private static AutoCompleteTextView inputIn(View view) {
        if (view instanceof AutoCompleteTextView) {
            return (AutoCompleteTextView) view;
        }
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AutoCompleteTextView found = inputIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A stroke drawn across the pad. */
    protected static void sign(SignaturePad pad) {
        // All four events share start as their down time and are 50 ms apart. They trace a zigzag
        // from (10,10) through (80,60) and (150,20) to (200,50).
        long start = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_MOVE, 150, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 150, MotionEvent.ACTION_UP, 200, 50, 0));
    }

    /** Taps the view that shows that text, or its nearest clickable parent, once it shows. */
    protected void clickText(String text) {
        // find runs twice: inside the wait, and again to take the view once it has shown.
        waitUntil(() -> find(top().getWindow().getDecorView(), text) != null);
        View view = find(top().getWindow().getDecorView(), text);
        // The climb stops only at a clickable view, so the text must sit inside one.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        step();
    }

    protected static View find(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text matches too. The whole
        // text must match, not just part of it, and the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
