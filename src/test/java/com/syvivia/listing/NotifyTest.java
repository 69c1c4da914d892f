/*
 * Tests messages between the console's front desk and the host: reading one, which marks it read
 * on both sides, and sending a notice to the front desk, or refusing an empty one. Each test
 * starts with messageFor, which seeds a signed-in visit with a given form id and logs in.
 * messageFor then has the fake console notify the host and refreshes until the listing marks the
 * visit unread. session keeps that visit's id for the checks against the console's state.
 */
package com.syvivia.listing;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.syvivia.R;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskActivity;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The host and the front desk tell each other about a visitor. */
public class NotifyTest extends HostTest {

    /**
     * Set by messageFor; the later checks find the visit on the console by it.
     */
    private String session;

    /** The front desk has told the host about a visitor of that form (the console's notifyHost); the host's list shows it. */
    private void messageFor(String name, String form) {
        session = visit(name, true, false).put("signin_flow_id", form).path("session_id").asText();
        logInAsHost();
        // The notice is sent after login, so only the refresh below brings the unread mark.
        server.notifyHost(session, "Parcel", "A parcel came for your visitor");
        pullToRefresh(R.id.swipeRefreshVisitorListing);
        // getUnreadNotify is "1" while the message is unread.
        waitUntil(() -> listed(name) != null && "1".equals(listed(name).getUnreadNotify()));
        step();
    }

    @Test
    public void notifyFrontDeskSendsThePickedWorkOrderAndCloses() {
        messageFor("Cory Contractor", "2");
        click(R.id.relativeLayoutNotify);
        await(NotifyFrontDeskActivity.class);
        shows("Cory Contractor", "Host: Hannah Host", "Please send my visitor up", "I will come down in 5 minutes");
        clickText("Please send my visitor up");
        // Submit is clicked twice: clickText searches a showing dialog before the screen, so the
        // second click goes to a dialog's Submit when one is up.
        clickText("Waiting");
        clickText("Submit");
        clickText("Submit");
        await(VisitorListingActivity.class);
        JsonNode sent = server.state().withArray("front_desk_notifications").get(0);
        // The three fields are joined with spaces and compared at once, so a mismatch shows all of
        // them.
        assertEquals(session + " Please send my visitor up Waiting", sent.path("session_id").asText() + " "
                + sent.path("notify_message").asText() + " " + sent.path("status_message").asText());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        messageFor("Ann Arrival", "1");
        click(R.id.relativeLayoutNotify);
        await(NotifyFrontDeskActivity.class);
        shows("Please send my visitor up");
        clickText("Submit");
        // With no message picked, a toast asks for one, nothing reaches the console and the form
        // stays open.
        assertEquals("Please select notify message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state().withArray("front_desk_notifications").size());
        await(NotifyFrontDeskActivity.class);
    }

    @Test
    public void theMessageIsShownAndMarkedRead() {
        messageFor("Ann Arrival", "1");
        tapRow("Ann Arrival");
        await(NotifyViewMsgActivity.class);
        shows("Ann Arrival", "Parcel", "A parcel came for your visitor");
        // Opening the message marks it read on the console at once, without a wait.
        assertEquals("0", visitOnConsole(session).path("is_unread_notify").asText());
        click(R.id.imageViewToolbarLeft);
        await(VisitorListingActivity.class);
        // Back on the list, the row's unread mark clears.
        waitUntil(() -> "0".equals(listed("Ann Arrival").getUnreadNotify()));
    }
}
