/*
 * Checks a host's view of one visitor: the detail screen's answers, photo, notes, dial and
 * sign-out, and the paged visit history reached from it. Each test seeds visits on the console
 * before logging in, then drives the listing, detail and history screens. It confirms the results
 * on the console or on the screen, and uses the console's session id to look up the visit it
 * changed.
 */
package com.syvivia.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.syvivia.R;
import com.syvivia.ui.visitorDetail.VisitorDetailActivity;
import com.syvivia.ui.visitorHistory.VisitorHistoryActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import org.junit.Test;

/** A visitor's detail and history. */
public class DetailTest extends HostTest {

    @Test
    public void detailShowsTheAnswersKeepsNotesCallsAndSignsOut() {
        // The photo is given a URL on the console itself, so the detail screen has an image it can
        // load.
        String session = visit("Ann Arrival", true, false).put("profile_photo", server.baseUrl() + "files/ann.jpg")
                .path("session_id").asText();
        logInAsHost();
        shows("Ann Arrival");
        clickText("Ann Arrival");
        await(VisitorDetailActivity.class);
        shows("Full name", "Ann Arrival", "Phone", "5550111", "Host", "Hannah Host", "Vehicle registration", "AB12 CDE");
        assertEquals(View.VISIBLE, view(R.id.imageViewPic).getVisibility());
        type(R.id.editTextPrivateNotes, "Brings a parcel");
        // Tapping the phone number and then Call hands the dialer a tel: URI; the harness records
        // it in otherApps because the intent names no component.
        clickText("5550111");
        clickText("Call");
        assertEquals("tel:5550111", otherApps.get(0).getDataString());
        assertEquals(Intent.ACTION_DIAL, otherApps.get(0).getAction());
        click(R.id.imageViewToolbarLeft);
        await(VisitorListingActivity.class);
        // The notes reach the console through scheduled work, so every turn runs the due jobs
        // before the console is checked again.
        waitUntil(() -> {
            runScheduledJobs();
            return visitOnConsole(session).path("private_notes").asText().equals("Brings a parcel");
        });

        clickText("Ann Arrival");
        await(VisitorDetailActivity.class);
        shows("Brings a parcel");
        // The toolbar's right icon signs the visitor out and returns to the listing; the console
        // then marks the visit with is_sign_out "1".
        click(R.id.imageViewToolbarRight);
        await(VisitorListingActivity.class);
        assertEquals("1", visitOnConsole(session).path("is_sign_out").asText());
    }

    @Test
    public void historyPagesTheEarlierVisitsAndOpensOne() {
        // Each visit lies one more day (86400 s) before the base time, so i = 11 is the oldest.
        for (int i = 1; i <= 11; i++) {
            ObjectNode visit = visit("Grace Guest", false, false).put("date_time", 1714640400L - 86400L * i);
            ((ObjectNode) visit.withArray("sign_in_key_value").get(3)).put("value", "CAR " + i);
        }
        logInAsHost();
        shows("Grace Guest");
        clickText("Grace Guest");
        await(VisitorDetailActivity.class);
        clickText("View History");
        await(VisitorHistoryActivity.class);
        shows("Grace Guest's Visits", "02/05/2024 09:00 AM");
        RecyclerView history = view(R.id.recyclerViewVisitorHistory);
        history.scrollBy(0, 10_000);
        // Scrolling to the end loads the next page; the history then holds 12 entries.
        waitUntil(() -> history.getAdapter().getItemCount() == 12);
        history.scrollBy(0, 10_000);
        step();
        shows("21/04/2024 09:00 AM");
        clickText("21/04/2024 09:00 AM");
        await(VisitorDetailActivity.class);
        shows("Grace Guest", "CAR 11");
        // A visit opened from the history offers no further View History.
        assertFalse(describe(top()).contains("View History"));
    }

    /**
     * With 21 visits, the first page holds 20 entries and a second page brings the count to 22.
     */
    @Test
    public void aFailedRefreshOrPageLeavesTheHistoryToPageOn() {
        for (int i = 1; i <= 21; i++) {
            visit("Grace Guest", false, false).put("date_time", 1714640400L - 86400L * i);
        }
        logInAsHost();
        clickText("Grace Guest");
        await(VisitorDetailActivity.class);
        clickText("View History");
        await(VisitorHistoryActivity.class);
        RecyclerView history = view(R.id.recyclerViewVisitorHistory);
        waitUntil(() -> history.getAdapter().getItemCount() == 20);
        server.stop();
        SwipeRefreshLayout swipe = view(R.id.swipeRefreshVisitorHistory);
        // The refresh is set going by hand before the pull, so the wait below proves that a failed
        // refresh stops the spinner.
        swipe.setRefreshing(true);
        pullToRefresh(R.id.swipeRefreshVisitorHistory);
        waitUntil(() -> !swipe.isRefreshing());
        history.scrollBy(0, 10_000);
        // A page load fails while the console is down; after a second of wall time the list must
        // still hold the first page's 20 entries.
        long failed = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > failed);
        assertEquals(20, history.getAdapter().getItemCount());
        server.start();
        // Scrolling up before scrolling down means the list moves again and asks for the page once
        // more.
        history.scrollBy(0, -100);
        history.scrollBy(0, 10_000);
        waitUntil(() -> history.getAdapter().getItemCount() == 22);
    }
}
