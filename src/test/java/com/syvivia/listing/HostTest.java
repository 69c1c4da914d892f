/*
 * Helpers for tests of the host's screens: they seed the fake console's visitors, log in through
 * the Login screen and then act on the app by the texts it shows. visit copies the console's first
 * record into a new one in the live state, so a test adds visits before logInAsHost, or refreshes
 * the listing afterwards to see them. clickText, tapRow and shows search the top screen's view
 * tree through find, and clickText tries a showing dialog first. listed reads the listing
 * adapter's data rather than the drawn rows. pullToRefresh and runScheduledJobs set off the
 * refresh listener and android-job's pending work directly, without a gesture or the system's
 * scheduler.
 */
package com.syvivia.listing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.syvivia.AppTest;
import com.syvivia.R;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import expandable.ExpandableAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The host's screens, reached as the host does: logged in through the Login screen, on a phone. */
@Config(qualifiers = "w411dp-h891dp")
public abstract class HostTest extends AppTest {

    /** A visit on the console, like its first one (Grace Guest's), for another visitor, today. */
    protected ObjectNode visit(String name, boolean signedIn, boolean preRegistered) {
        // The visitors array is edited in place, and the copy starts from its first record, so
        // every field not set below, such as the host and the form, stays as in that record.
        ArrayNode visitors = server.state().withArray("visitors");
        ObjectNode visit = ((ObjectNode) visitors.get(0)).deepCopy();
        long now = System.currentTimeMillis() / 1000;
        visit.put("session_id", now + visitors.size() + "_7_21_41").put("full_name", name)
                .put("email_address", name.replace(' ', '.') + "@example.com").put("date_time", now)
                .put("pre_register_date_time", now).put("is_registration_type", preRegistered ? "1" : "0")
                .put("is_sign_out", signedIn ? "0" : "1").put("is_sign_out_applicable", signedIn ? "0" : "1");
        ((ObjectNode) visit.withArray("sign_in_key_value").get(0)).put("value", name);
        // The node returned is the one in the array, so a caller's put calls on it, such as a new
        // date_time, change what the console serves.
        visitors.add(visit);
        return visit;
    }

    protected VisitorListingActivity logInAsHost() {
        launch(LoginActivity.class);
        type(R.id.editTextUserName, "host@example.com");
        type(R.id.editTextPassword, "harbour123");
        clickText("Log in");
        return await(VisitorListingActivity.class);
    }

    /** Runs the app until its top screen shows all the texts. */
    protected void shows(String... texts) {
        // Each check reads the top screen's description afresh and needs every text as a substring
        // of it, so with no texts the wait ends at once.
        waitUntil(() -> {
            String shown = describe(top());
            for (String text : texts) {
                if (!shown.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    protected void clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that is no longer showing is passed over. A showing one is searched
        // first, so a text in both a dialog and the screen behind it is hit in the dialog.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        view = view != null ? view : find(top().getWindow().getDecorView(), text);
        if (view == null) {
            // The failure carries the top screen's description, to show what was there instead.
            throw new AssertionError("no " + text + " on " + describe(top()));
        }
        // A tap lands on the text's nearest clickable view, as on the screen.
        View tapped = view;
        // The climb stops at the decor view, whose parent is not a View, so when nothing up to it
        // is clickable the decor view gets the click.
        while (!tapped.isClickable() && tapped.getParent() instanceof View) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        step();
    }

    /** Taps a list's row (not its name) by the text it shows. */
    protected void tapRow(String text) {
        // The text must be on the top screen, not in a dialog, and inside a RecyclerView. The
        // climb ends at the RecyclerView's direct child, the whole row, so the row's own click
        // handler runs rather than a child's.
        View row = find(top().getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        step();
    }

    protected static TextView find(View view, String text) {
        // Only a view's own visibility is checked, so a visible text inside a hidden parent still
        // matches. The whole text must be equal, not just contain the wanted one.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The search runs depth first in child order and the first match wins; a view that is not
        // a ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visitor of that name in the list tab's groups, as its row shows it; null when not listed. */
    protected VisitorData listed(String name) {
        // A visitor counts as listed even when its row is scrolled away or its group is collapsed.
        // Every item is taken to be a VisitorData, and with two of one name the first in group
        // order is returned.
        RecyclerView list = view(R.id.recyclerViewVisitorListing);
        for (ExpandableGroup<?> group : ((ExpandableAdapter<?, ?>) list.getAdapter()).getGroups()) {
            for (Object visitor : group.getItems()) {
                if (((VisitorData) visitor).getFullName().equals(name)) {
                    return (VisitorData) visitor;
                }
            }
        }
        return null;
    }

    /** The end of the pull-down gesture: the layout's refresh listener runs. */
    protected void pullToRefresh(int id) {
        // The listener is read from the layout's private field by reflection, so the screen must
        // have set one; no spinner or gesture is involved.
        SwipeRefreshLayout layout = view(id);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        step();
    }

    /** Plays the system's job service: runs each job the app has asked for, as android-job's services do. */
    protected void runScheduledJobs() {
        for (JobRequest job : JobManager.instance().getAllJobRequests()) {
            JobProxy.Common common = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat(HostTest.class), job.getJobId());
            // getPendingRequest returns null for a request that is not waiting to run, and that
            // request is skipped.
            JobRequest request = common.getPendingRequest(true, true);
            if (request != null) {
                common.executeJobRequest(request, null);
            }
        }
    }

    protected JsonNode visitOnConsole(String sessionId) {
        // The session_id text must match exactly and the first such visit is returned, or null. A
        // record without session_id reads as an empty text and so matches no non-empty id.
        for (JsonNode visit : server.state().withArray("visitors")) {
            if (visit.path("session_id").asText().equals(sessionId)) {
                return visit;
            }
        }
        return null;
    }
}
