/*
 * Checks the host's visitor listing: its list, pre-registered and calendar tabs, search,
 * pull-to-refresh, paging and the host filter. Each test seeds visits on the console, logs in as
 * host and drives the tabs and toolbar. It waits on what is listed or shown until the expected
 * state holds. Two tests stop and restart the console to check that a failed page load leaves
 * paging usable.
 */
package com.syvivia.listing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syvivia.R;
import com.syvivia.ui.hostFilter.HostFilterActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The host's visitor listing and its filter. */
public class ListingTest extends HostTest {

    /** Eleven signed-out visits before today's: with Grace Guest's, the list tab's "All" takes two pages. */
    private void earlierVisits() {
        // The visits are one minute apart (60 s × i), so Visitor 11 is the latest of them.
        for (int i = 1; i <= 11; i++) {
            visit("Visitor " + i, false, false).put("date_time", 1714640400L + 60 * i);
        }
    }

    /** Scrolls the list tab up a little, then down to its end. */
    private void scrollToEnd() {
        // Scrolling up first means the downward scroll moves the list even when it already rests
        // at its end, so the end is reached anew.
        RecyclerView list = view(R.id.recyclerViewVisitorListing);
        list.scrollBy(0, -100);
        list.scrollBy(0, 10_000);
        step();
    }

    @Test
    public void listingShowsItsTabsFromTheConsole() {
        earlierVisits();
        visit("Ann Arrival", true, false);
        visit("Pat Planned", false, true);
        // Day 1 of this month is used, or day 2 when today is the 1st, so Dan Dayone's visit never
        // falls on today; for example, on the 1st the visit goes to the 2nd.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        Calendar other = Calendar.getInstance();
        other.set(Calendar.DAY_OF_MONTH, day);
        // The console takes seconds, so the calendar's milliseconds are divided by 1000.
        visit("Dan Dayone", false, false).put("date_time", other.getTimeInMillis() / 1000);
        logInAsHost();
        shows("Signed In", "Ann Arrival", "All", "Dan Dayone");
        scrollToEnd();
        // Grace Guest appears only on the second page of "All", which the scroll to the end loads.
        waitUntil(() -> listed("Grace Guest") != null);

        // This visit is added after the listing has loaded, so only a pull-to-refresh can bring it
        // in.
        visit("Bea Late", true, false);
        pullToRefresh(R.id.swipeRefreshVisitorListing);
        waitUntil(() -> listed("Bea Late") != null);
        EditText search = view(R.id.editTextSearch);
        search.setText("Bea");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search runs on the keyboard's search action; it has taken effect once Ann drops out
        // while Bea stays.
        waitUntil(() -> listed("Ann Arrival") == null && listed("Bea Late") != null);
        // The search's clear icon shows, and tapping it lists everybody again.
        TextInputLayout searchLayout = view(R.id.textInputLayoutSearch);
        assertTrue(searchLayout.isEndIconVisible());
        searchLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        waitUntil(() -> listed("Ann Arrival") != null);

        ((TabLayout) view(R.id.tabLayout)).getTabAt(1).select();
        shows("Pre-registered Visitors", "Pat Planned");
        ((TabLayout) view(R.id.tabLayout)).getTabAt(2).select();
        shows(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date()), "Signed In", "Ann Arrival");
        // The calendar tab shows the current month; the test waits for the other day's cell to get
        // a background before tapping it, which opens that day's Visitor Log.
        waitUntil(() -> find(top().getWindow().getDecorView(), String.valueOf(day)).getBackground() != null);
        clickText(String.valueOf(day));
        shows("Visitor Log", "Dan Dayone");
    }

    @Test
    public void filterShowsOnlyMatchingVisitorsAndResetClearsIt() {
        visit("Ann Arrival", true, false);
        // Olga's visit belongs to another host, so a filter on Hannah Host leaves her out.
        visit("Olga Other", true, false).put("location_employees_host_id", "32").put("host_name", "Omar Owner");
        logInAsHost();
        shows("Ann Arrival", "Olga Other", "Grace Guest");
        click(R.id.imageViewToolbarRight);
        await(HostFilterActivity.class);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        shows("Location", "Harbour House", "Host", "Hannah Host", "Visitor type", "Visitor", today, "Apply");
        // Applying the filter with its defaults drops Olga (another host) and Grace Guest, and
        // keeps Ann.
        clickText("Apply");
        await(VisitorListingActivity.class);
        waitUntil(() -> listed("Olga Other") == null && listed("Grace Guest") == null);
        assertNotNull(listed("Ann Arrival"));

        click(R.id.imageViewToolbarRight);
        await(HostFilterActivity.class);
        // On the filter screen the toolbar's right icon resets the filter, and the listing then
        // shows everybody again.
        click(R.id.imageViewToolbarRight);
        await(VisitorListingActivity.class);
        waitUntil(() -> listed("Olga Other") != null && listed("Grace Guest") != null);

        ((TabLayout) view(R.id.tabLayout)).getTabAt(2).select();
        step();
        click(R.id.imageViewToolbarRight);
        await(HostFilterActivity.class);
        shows("Apply");
        // Opened from the calendar tab, the filter shows no default date of today.
        assertFalse(describe(top()).contains(today));
    }

    @Test
    public void filterAppliesAfterTheListingIsRecreated() {
        visit("Ann Arrival", true, false);
        visit("Olga Other", true, false).put("location_employees_host_id", "32").put("host_name", "Omar Owner");
        logInAsHost();
        shows("Ann Arrival", "Olga Other");
        // The listing is rebuilt from its saved state, and the filter applied afterwards must
        // still narrow it.
        recreate();
        shows("Ann Arrival", "Olga Other");
        click(R.id.imageViewToolbarRight);
        await(HostFilterActivity.class);
        clickText("Apply");
        await(VisitorListingActivity.class);
        waitUntil(() -> listed("Olga Other") == null);
        assertNotNull(listed("Ann Arrival"));
    }

    @Test
    public void aLaterPageThatFailsLeavesTheListToPageAgain() {
        earlierVisits();
        logInAsHost();
        shows("All", "Visitor 11");
        // With the console down, the page load at the end fails; after a second the first page is
        // still listed, and once the console is back a new scroll loads Grace Guest.
        server.stop();
        scrollToEnd();
        long failed = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > failed);
        assertNotNull(listed("Visitor 11"));
        server.start();
        scrollToEnd();
        waitUntil(() -> listed("Grace Guest") != null);
    }
}
