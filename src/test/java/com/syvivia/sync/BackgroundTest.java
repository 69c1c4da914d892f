/*
 * Tests the app's background paths from its start screens. It covers a sign-in and a sign-out made
 * while the console is down and synced by android-job once it answers, another device's sign-in
 * reaching this one, console print requests, a console session-out and a push message. runJobs
 * stands in for the system running scheduled jobs. linkKiosk and hostLogIn leave the app on a
 * screen whose socket has joined the location's room, and the socket tests wait for that before
 * the console sends anything. count reads the stored visit's unread total, giving -1 until the
 * visit is stored, so waits can poll it.
 */
package com.syvivia.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import app.databinding.UserSearchBinding;

import backend.ConsoleServer;

import com.epson.epos2.printer.Printer;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.firebase.messaging.RemoteMessage;
import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.fcm.MyFirebaseMessagingService;
import com.syvivia.form.KioskSteps;
import com.syvivia.services.SocketService;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.userSearch.UserSearchActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivity;
import com.syvivia.ui.welcomeScreen.WelcomeActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** From the app's start: background sync, realtime updates over socket.io, push messages. */
public class BackgroundTest extends KioskSteps {

    /**
     * The session id of the console's first visit, Grace Guest's, used with the console's print
     * and notify calls.
     */
    private static final String GRACE = "1714640400_7_21_41";

    /** The system's part for android-job (Robolectric's JobScheduler runs nothing): each pending request runs as its job service runs it. */
    private void runJobs() {
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            JobProxy.Common common = new JobProxy.Common(RuntimeEnvironment.getApplication(), new JobCat("test"), request.getJobId());
            // As in HostTest.runScheduledJobs, a request that getPendingRequest doesn't return is
            // not waiting to run and is skipped. Tests call this again whenever new jobs may have
            // been scheduled.
            JobRequest pending = common.getPendingRequest(true, true);
            if (pending != null) {
                common.executeJobRequest(pending, null);
            }
        }
    }

    /** The console's KIOSK1 linked through Login's retry: its home shows, its socket joins the location's room. */
    private void linkKiosk(Class<? extends Activity> home) {
        // The link code is stored before Login starts, so Retry links this device without typing;
        // home is the screen the test expects the link to open.
        data().setLinkDeviceCode("KIOSK1");
        launch(LoginActivity.class).getViewDataBinding().textViewRetry.performClick();
        await(home);
        // Console events go to this room, so the app must be its one member before the console
        // sends anything.
        waitUntil(() -> server.clientsIn("location_21_s1") == 1);
    }

    /** The host logs in; the listing shows once the app's socket has joined the location's room. */
    private void hostLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        type(R.id.editTextUserName, "host@example.com");
        type(R.id.editTextPassword, "harbour123");
        // The Login button is clicked through the binding rather than by its text.
        login.getViewDataBinding().buttonLogin.performClick();
        await(VisitorListingActivity.class);
        waitUntil(() -> server.clientsIn("location_21_s1") == 1);
    }

    /** The unread messages of the visit as the app stores it; -1 while none is stored. */
    private int count(String sessionId) {
        // Any RuntimeException, such as the lookup failing before the visit is stored, gives -1,
        // so waitUntil keeps polling; 0 means the visit is stored with no unread message.
        try {
            return data().getVisitorDataById(sessionId).blockingFirst().getTotalCount();
        } catch (RuntimeException none) {
            return -1;
        }
    }

    @Test
    public void signInQueuedWhileTheServerIsDownIsSyncedOnceItAnswers() {
        LocationManagerActivity home = kioskHome();
        // What the link scheduled runs now: nothing is pending yet.
        runJobs();
        // The console is down from here, so the sign-in below can only be queued on the device.
        server.stop();
        openForm(home, "Visitor");
        submitVisitor("Olga Offline");
        skipPhotoAndNda();
        await(WelcomeActivity.class);
        // The badge printed, the kiosk home shows again.
        await(LocationManagerActivity.class);
        // The sign-in waits in the pending sync history.
        assertEquals("Olga Offline", data().getPendingSyncHistory().blockingFirst().get(0).getName());
        // A new server from the same setting replaces the stopped one; Olga's synced visit is
        // expected after the first record, at index 1.
        server = ConsoleServer.fromSetting().start();
        // The app's next start schedules the sync of what is pending.
        launch(LocationManagerActivity.class);
        // Jobs are run on every poll, since the app's start schedules the sync and it may not
        // exist on the first try; the wait ends when nothing is pending.
        waitUntil(() -> {
            runJobs();
            return data().getPendingSyncHistory().blockingFirst().isEmpty();
        });
        assertEquals("Olga Offline", server.state().withArray("visitors").get(1).path("full_name").asText());
    }

    @Test
    public void signOutTheServerMissedIsSyncedOnceItAnswers() throws Exception {
        linkKiosk(LocationManagerActivity.class);
        // Grace is signed in, and her visit has reached the console.
        ObjectNode visit = ((ObjectNode) server.state().withArray("visitors").get(0).deepCopy()).put("is_sign_out_applicable", "0")
                .put("is_sign_out", "0").put("is_all_data_uploaded", "1").put("is_private_notes_applicable", "0");
        // The copy of the console's first visit, marked signed in and fully uploaded, becomes a
        // local sync record, so the sign-out search can find it on the device.
        data().insertSyncHistory(SyncHistory.fromJson(new JSONObject(visit.toString()))).blockingFirst();
        server.stop();
        ((LocationManagerActivity) top()).getViewDataBinding().textViewThird.performClick();
        UserSearchBinding screen = await(UserSearchActivity.class).getViewDataBinding();
        // "gra" must leave Grace as the only row, which is tapped before the search button signs
        // her out.
        type(R.id.editTextName, "gra");
        waitUntil(() -> screen.recyclerView.getChildCount() == 1);
        screen.recyclerView.getChildAt(0).performClick();
        screen.buttonSearch.performClick();
        await(WelcomeActivity.class);
        server = ConsoleServer.fromSetting().start();
        ((ObjectNode) server.state().withArray("visitors").get(0)).put("is_sign_out_applicable", "0").put("is_sign_out", "0");
        // The app's next start schedules the sync of what is pending.
        launch(LocationManagerActivity.class);
        waitUntil(() -> {
            runJobs();
            return server.state().withArray("visitors").get(0).path("is_sign_out").asText().equals("1");
        });
    }

    @Test
    public void anotherDevicesSignInIsStoredLocally() throws Exception {
        linkKiosk(LocationManagerActivity.class);
        // Another kiosk (device 42) signs Ada in: a visit like Grace Guest's.
        ObjectNode visit = ((ObjectNode) server.state().withArray("visitors").get(0).deepCopy())
                .put("session_id", "1714650000_7_21_41").put("full_name", "Ada Arrival").put("is_sign_out_applicable", "0");
        // The console gets a sign-in from device 42 as another kiosk would send it: a JSON array
        // of one visit in a form field. The response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "addFormSubmitSigninData")
                .post(new FormBody.Builder().add("location_devices_id", "42").add("form_submit_signin_data", "[" + visit + "]").build())
                .build()).execute().close();
        // 0 means the visit is now stored on this device, with no unread message.
        waitUntil(() -> count("1714650000_7_21_41") == 0);
        assertEquals("Ada Arrival", data().getSyncHistoryById("1714650000_7_21_41").blockingFirst().getName());
        // Its vehicle registration, a key field, is stored for the search.
        waitUntil(() -> data().getKeySearchesBySession("1714650000_7_21_41").blockingFirst().size() == 1);
    }

    @Test
    public void consolePrintRequestPrintsTheBadge() {
        // PRINTED_TEXT is static, so text from earlier tests is cleared before the wait reads it.
        Printer.PRINTED_TEXT.clear();
        linkKiosk(LocationManagerActivity.class);
        // Grace's visit on the Visitor form, whose location printer is the Wi-Fi one.
        assertEquals(1, server.sendPrintRequest(GRACE));
        waitUntil(() -> String.join("", Printer.PRINTED_TEXT).contains("Grace Guest"));
        // On the contractor form, whose location printer is the USB one.
        ((ObjectNode) server.state().withArray("visitors").get(0)).put("signin_flow_id", "2");
        assertEquals(1, server.sendPrintRequest(GRACE));
        // The USB print goes to the console's print device, which must receive one job naming her.
        waitUntil(() -> server.printDevice().received().size() == 1);
        assertTrue(server.printDevice().received().get(0).contains("Grace Guest"));
    }

    @Test
    public void sessionOutOnTheConsoleLogsOut() {
        hostLogIn();
        // Ending the host's session on the console must reach one client and send the app to
        // Login, fully logged out.
        assertEquals(1, server.sessionOut("host@example.com"));
        await(LoginActivity.class);
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_FULL_LOGOUT, data().getLoggedInMode());
    }

    @Test
    public void pushMessageRaisesTheCount() throws Exception {
        ((ObjectNode) server.state().withArray("devices").get(0)).put("is_manualy_front_desk", "1");
        ((ObjectNode) server.state().withArray("visitors").get(0)).put("is_sign_out_applicable", "0").put("is_sign_out", "0");
        // With this device setting, linkKiosk expects the visitor listing as home; Grace is made
        // signed in so that her visit is stored on the device.
        linkKiosk(VisitorListingActivity.class);
        waitUntil(() -> count(GRACE) == 0);
        // With the socket down only the push tells of the console's message.
        SocketService.disconnectSocket();
        waitUntil(() -> server.clientsIn("location_21_s1") == 0);
        // The console's notify returns 0 here, with the room empty, against 1 in the other tests
        // with one member.
        assertEquals(0, server.notifyHost(GRACE, "Parcel", "Your parcel is here"));
        Bundle data = new Bundle();
        data.putString("type", "VISITOR_NOTIFY");
        // The push's message is JSON text carrying the notice and the new total_count 1, under
        // type VISITOR_NOTIFY.
        data.putString("message", new JSONObject().put("title", "Parcel").put("description", "Your parcel is here")
                .put("session_id", GRACE).put("is_unread_notify", "1").put("total_count", 1).toString());
        // Robolectric builds the messaging service and the message is handed to it directly, as
        // Firebase would deliver it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // The stored unread count goes from 0 to 1 on the push alone.
        waitUntil(() -> count(GRACE) == 1);
    }
}
