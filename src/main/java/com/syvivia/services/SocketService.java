/*
 * Keeps one Socket.IO client open for the whole app so that server pushes about visitors, device
 * linking, session state and printing reach local storage and the UI. onCreate builds the client
 * and maps each server event name to a handler through registerListener, which routes every
 * payload through dispatchEvent so it is logged before it is handled. Each connect reports the
 * socket id and joins organization or location rooms, chosen from the stored account data. Visitor
 * form payloads are filtered against this device's locations and hosts, written through
 * DataManager Rx chains on the io scheduler, and announced on EventBus. Outgoing messages pass
 * through emitEvent, which sends only while connected.
 */
package com.syvivia.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.KeySearch;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.others.PrinterDetail;
import com.syvivia.data.model.response.BaseResponse;

import com.syvivia.data.remote.ApiUrls;

import app.media.Logger;
import app.media.NetworkStatus;
import app.print.PrintJob;
import app.print.PrintTask;
import app.print.PrintUtils;

import app.events.GuestsChangedEvent;
import app.events.LinkDeviceEvent;
import app.events.LogoutEvent;
import app.events.NotifyCountEvent;
import app.events.RefreshEvent;

import io.reactivex.schedulers.Schedulers;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ApiClient;
import network.ConnectivityMonitor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for connectivity changes so that a restored network triggers a reconnect. The client is
 * held in a static field, so the static helpers and the instance handlers all act on the same
 * socket.
 */
public class SocketService extends Service implements ConnectivityMonitor.ConnectivityListener {

    private static final String TAG = SocketService.class.getSimpleName();
    /**
     * Created in onCreate and unregistered in onDestroy, so the listener lives exactly as long as
     * this service instance.
     */
    private ConnectivityMonitor connectivityMonitor;
    /**
     * Null until onCreate builds it, and null again after disconnectSocket. Most helpers check for
     * null first, but disconnectSocket expects a live client, so callers must only use it while
     * one exists.
     */
    public static Socket socket;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started through startService in
        // startOrConnect.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        logDebug("onCreate");
        // The monitor is registered before the socket is built, so a network change during setup
        // still reaches onNetworkRestored.
        connectivityMonitor = new ConnectivityMonitor(this);
        connectivityMonitor.addListener(this);
        try {
            IO.Options opts = new IO.Options();
            // The client retries on its own after a drop; the timeout and error handlers below add
            // their own connectSocket calls on top of that.
            opts.reconnection = true;
            socket = IO.socket(ApiClient.serverUrl("http://console.example:8000/"), opts);

            // All listeners are attached before connect is called, so the first connect event is
            // not missed. registerListener does nothing while socket is null, so these calls must
            // follow the assignment above.
            registerListener(SocketEvent.CONNECT, os -> joinRooms(os));
            registerListener(SocketEvent.DISCONNECT, os -> onDisconnect(os));
            registerListener(SocketEvent.CONNECT_ERROR, os -> onConnectError(os));
            registerListener(SocketEvent.CONNECT_TIMEOUT, os -> onConnectTimeout(os));
            registerListener(SocketEvent.ERROR, os -> onSocketError(os));

            registerListener(SocketEvent.TEST_EVENT, os -> onTestEvent(os));
            registerListener(SocketEvent.CONNECT_TO_ROOM_CALLBACK, os -> onConnectToRoomCallback(os));
            registerListener(SocketEvent.DISCONNECT_TO_ROOM_CALLBACK, os -> onDisconnectToRoomCallback(os));

            // These handlers change stored state: device linking, notification counts, and forced
            // logout.
            registerListener(SocketEvent.ADMIN_CONFIRM_TO_DEVICE_LINKED, os -> onDeviceLinked(os));
            registerListener(SocketEvent.VISITOR_NOTIFY, os -> onVisitorNotify(os));
            registerListener(SocketEvent.DEVICE_OR_EMPLOYEE_SESSION_OUT, os -> onSessionOut(os));

            registerListener(SocketEvent.VISITOR_FORM_SUBMIT_SIGNIN_DATA, os -> onSignInFormSubmitted(os));
            registerListener(SocketEvent.VISITOR_FORM_SUBMIT_SIGNOUT_DATA, os -> onSignOutFormSubmitted(os));
            registerListener(SocketEvent.VISITOR_FORM_EDIT_SIGNIN_DATA, os -> onSignInFormEdited(os));
            // deleteSignInGuest is static, so it is passed as a method reference rather than
            // wrapped in a lambda.
            registerListener(SocketEvent.VISITOR_FORM_DELETE_SIGNIN_DATA, SocketService::deleteSignInGuest);

            registerListener(SocketEvent.NOTIFY_TO_STATUS_PRINT_DATA, os -> handlePrintDetails(os));
            // Starts the connection asynchronously; the id returned here is not used. Room joining
            // happens later, when the connect event reaches joinRooms.
            socket.connect().id();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses direction NONE, so writeLog prints the text as is, without the event framing.
     */
    private static void logDebug(String text) {
        writeLog(LogLevel.DEBUG, LogDirection.NONE, SocketEvent.NONE, text);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and rebuilds the client with its listeners.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logDebug("onDestroy");
        connectivityMonitor.removeListener(this);
        // The socket is torn down only for a full logout or a suspended session. In every other
        // case the static client stays in use after this instance is destroyed.
        if (isLoggedOutOrSuspended()) {
            leaveRooms();
            disconnectSocket();
            stopSelf();
        }
    }

    @Override
    public void onNetworkLost() {

    }

    @Override
    public void onNetworkRestored() {
        // connectSocket reuses the existing client, or starts the service when there is none.
        connectSocket();
    }

    /**
     * Clearing the field means the next connectSocket or startOrConnect call starts the service,
     * which builds a fresh client with all its listeners attached.
     */
    public static void disconnectSocket() {
        socket.disconnect();
        socket = null;
    }

    /**
     * Wraps each handler so that dispatchEvent logs the payload first. The event is registered
     * under its wire name from getEventName.
     */
    private static void registerListener(SocketService.SocketEvent event, Emitter.Listener listener) {
        if (socket != null) {
            socket.on(event.getEventName(), os -> dispatchEvent(event, listener, os));
        }
    }

    /**
     * Entry point for other components. With no client, starting the service runs onCreate, which
     * builds and connects one. With an existing client, the socket is closed if it is connected
     * and then connected again, so the connect event fires and joinRooms sends the socket id and
     * rejoins every room.
     */
    public static void startOrConnect(Context context) {
        if (socket == null) {
            Intent servicesIntent = new Intent(context, SocketService.class);
            context.startService(servicesIntent);
        } else {
            leaveRooms();
            connectSocket();
        }
    }

    /**
     * Logs the raw payload as a RECEIVE line, for example "RECEIVE => VISITOR_NOTIFY => [{...}]",
     * and then calls the handler with the same array.
     */
    private static void dispatchEvent(SocketService.SocketEvent event, Emitter.Listener listener, Object[] os) {
        writeLog(LogLevel.DEBUG, LogDirection.RECEIVE, event, Arrays.toString(os));
        listener.call(os);
    }

    /**
     * Registered with no body, so test events are only logged through dispatchEvent.
     */
    private static void onTestEvent(Object[] os) {

    }

    /**
     * Connect errors are only logged through dispatchEvent; retries come from the client's
     * reconnection option.
     */
    private static void onConnectError(Object[] os) {

    }

    /**
     * Reconnects unless the user is logged out or suspended, but a stored link code forces a
     * reconnect even then. A suspended device with link code "ABC" reconnects, while a fully
     * logged out device with an empty code does not.
     */
    private void onConnectTimeout(Object[] os) {
        if ((!isLoggedOutOrSuspended()) || (!SyviVia.getInstance().getDataManager().getLinkDeviceCode().equals(""))) {
            connectSocket();
        }
    }

    /**
     * Applies the same reconnect rule as onConnectTimeout, this time for generic socket errors.
     */
    private void onSocketError(Object[] os) {
        if ((!isLoggedOutOrSuspended()) || (!SyviVia.getInstance().getDataManager().getLinkDeviceCode().equals(""))) {
            connectSocket();
        }
    }

    private static void onConnectToRoomCallback(Object[] os) {
        JSONObject jsonObject = (JSONObject) os[0];
    }

    private static void onDisconnectToRoomCallback(Object[] os) {

    }

    /**
     * leaveRooms closes the socket only if the client still reports itself connected when this
     * event is handled.
     */
    private static void onDisconnect(Object[] os) {
        leaveRooms();
    }

    /**
     * Leaving is done by closing the whole socket, not by sending a per-room message. Rooms are
     * joined again by joinRooms on the next connect event.
     */
    public static void leaveRooms() {
        if (isConnected()) {
            socket.close();
        }
    }

    /**
     * Runs on every connect. The socket id is always sent first, even when logged out, but rooms
     * are joined only for an active login. A global admin joins a single organization room; every
     * other user joins one room per comma-separated location id. For example, location id "12,15"
     * sends two CONNECT_TO_ROOM messages, for "location_12_s1" and "location_15_s1".
     */
    private void joinRooms(Object[] os) {
        try {
            sendSocketId();
            if (!isLoggedOutOrSuspended()) {
                if (SyviVia.getInstance().getDataManager().isGlobalAdmin()) {
                    JSONObject jsonObject = new JSONObject();
                    ApiUrls.addCommonParams(jsonObject);
                    // Organization id 7 gives the room name "organization_7_s1".
                    jsonObject.put("room_name", "organization_" + SyviVia.getInstance().getDataManager().getOrganizationId() + "_s1");
                    jsonObject.put("organization_master_employee_id", SyviVia.getInstance().getDataManager().getLocationEmployeesId());
                    jsonObject.put("location_devices_id", SyviVia.getInstance().getDataManager().getLocationDeviceId());
                    // The status reports the device's network state at the moment of sending: 1
                    // when online and 0 when offline.
                    if (NetworkStatus.getInstance().isConnected()) {
                        jsonObject.put("status", 1);
                    } else {
                        jsonObject.put("status", 0);
                    }
                    emitEvent(SocketService.SocketEvent.CONNECT_TO_ROOM, jsonObject);
                } else {
                    String locationId = SyviVia.getInstance().getDataManager().getLocationId();
                    // A single id with no comma gives one room; an empty string gives one room
                    // named "location__s1".
                    String[] locationList = locationId.split(",");
                    for (String s : locationList) {
                        JSONObject jsonObject = new JSONObject();
                        ApiUrls.addCommonParams(jsonObject);
                        jsonObject.put("room_name", "location_" + s + "_s1");
                        jsonObject.put("location_devices_id", SyviVia.getInstance().getDataManager().getLocationDeviceId());
                        jsonObject.put("organization_master_employee_id", SyviVia.getInstance().getDataManager().getLocationEmployeesId());
                        if (NetworkStatus.getInstance().isConnected()) {
                            jsonObject.put("status", 1);
                        } else {
                            jsonObject.put("status", 0);
                        }
                        emitEvent(SocketService.SocketEvent.CONNECT_TO_ROOM, jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the whole payload into BaseResponse<LinkDeviceResult>. The TypeToken keeps the
     * generic type, so Gson fills the result with the right class. Only the result is passed on to
     * subscribers through LinkDeviceEvent.
     */
    private void onDeviceLinked(Object[] os) {
        JSONObject dataObject = (JSONObject) os[0];
        Gson gson = new Gson();
        Type type = new TypeToken<BaseResponse<LinkDeviceResult>>() {
        }.getType();
        BaseResponse<LinkDeviceResult> baseResponse = gson.fromJson(dataObject.toString(), type);
        EventBus.getDefault().post(new LinkDeviceEvent(baseResponse.getResult()));
    }

    /**
     * Acts only when is_session_out is "1" and the device is online; otherwise the message is
     * ignored. The NDA settings are cleared on the io scheduler without waiting for the result.
     * The suspend mode is written after clearPreferences, and LogoutEvent is posted last.
     */
    private static void onSessionOut(Object[] os) {
        JSONObject dataObject = (JSONObject) os[0];
        if (dataObject.optString("is_session_out").equals("1")) {
            if (NetworkStatus.getInstance().isConnected()) {
                SyviVia.getInstance().getDataManager().clearPreferences();
                SyviVia.getInstance().getDataManager().clearNdaSettings()
                        .subscribeOn(Schedulers.io())
                        .subscribe(cleared -> logDebug("clearNdaSettings : " + cleared), error -> logDebug("clearNdaSettings : ERROR"));
                SyviVia.getInstance().getDataManager().setLoggedInMode(DataManager.LoggedInMode.LOGGED_IN_MODE_SUSPEND);
                EventBus.getDefault().post(new LogoutEvent());
            }
        }
    }

    /**
     * Applies only on a linked device, meaning the link code is not empty. The unread flag and
     * count in pushMsg are saved for the session first. NotifyCountEvent is posted only after that
     * update succeeds; a missing total_count reads as 0 through optInt.
     */
    private static void onVisitorNotify(Object[] os) {
        JSONObject jsonObject = (JSONObject) os[0];
        if (!SyviVia.getInstance().getDataManager().getLinkDeviceCode().equals("")) {
            JSONObject mainObject = jsonObject.optJSONObject("pushMsg");
            if (mainObject != null) {
                String sessionId = mainObject.optString("session_id");
                String isUnreadNotify = mainObject.optString("is_unread_notify");
                int count = mainObject.optInt("total_count");
                SyviVia.getInstance().getDataManager().updateSignInStatus(sessionId, isUnreadNotify, count)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(b -> {
                            logDebug("updateNotifyCount : " + b);
                            EventBus.getDefault().post(new NotifyCountEvent(sessionId, isUnreadNotify, count));
                        }, error -> {
                            logDebug("updateNotifyCount : ERROR");
                        });
            }
        }
    }

    @SuppressLint("CheckResult")
    private void onSignInFormSubmitted(Object[] os) {
        JSONObject dataObject = (JSONObject) os[0];
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the array is missing or empty, nothing is saved, but a RefreshEvent is still
        // posted.
        JSONArray formSubmitSignInData = dataObject.optJSONArray("form_submit_signin_data");
        if (formSubmitSignInData != null && formSubmitSignInData.length() > 0) {
            List<SignInGuest> guestList = new ArrayList<>();
            List<SyncHistory> syncHistories = new ArrayList<>();
            List<VisitorData> visitorDataList = new ArrayList<>();
            // A guest is kept only if its location_id is one of this device's comma-separated
            // locations and it passes the host check. The host check passes when no location
            // employee id is stored, or the user is a global admin, or the guest's
            // location_employees_host_id appears in the stored host ids. With locations "3,9" and
            // host ids "21,22", a guest at location "9" with host "22" is kept, while the same
            // guest with host "30" is dropped unless the user is a global admin.
            for (int j = 0; j < formSubmitSignInData.length(); j++) {
                JSONObject guestObject = formSubmitSignInData.optJSONObject(j);
                String locationId = SyviVia.getInstance().getDataManager().getLocationId();
                List<String> locationList = Arrays.asList(locationId.split(","));
                boolean isLocationEmployeeAdded = false;
                if (SyviVia.getInstance().getDataManager().getLocationEmployeesId().equalsIgnoreCase("")) {
                    isLocationEmployeeAdded = true;
                } else if (SyviVia.getInstance().getDataManager().isGlobalAdmin()) {
                    isLocationEmployeeAdded = true;
                } else {
                    String[] data = SyviVia.getInstance().getDataManager().getLocationEmpHostIds().split(",");
                    if (Arrays.asList(data).contains(guestObject.optString("location_employees_host_id"))) {
                        isLocationEmployeeAdded = true;
                    }
                }
                if (locationList.contains(guestObject.optString("location_id")) && isLocationEmployeeAdded) {
                    // Stores the search key settings for the session, if any exist, before the
                    // guest models are built.
                    loadKeySearchField(guestObject);
                    // The three models come from the same JSON object and are added together, so
                    // the same index refers to the same guest in all three lists, as
                    // saveSignInRecords requires.
                    SignInGuest guest = SignInGuest.fromJson(guestObject);
                    guestList.add(guest);
                    SyncHistory syncHistory = SyncHistory.fromJson(guestObject);
                    syncHistories.add(syncHistory);
                    VisitorData visitorData = VisitorData.fromJson(guestObject);
                    visitorDataList.add(visitorData);
                }
            }
            // An empty list here, where every guest was filtered out, leads to no database work.
            saveSignInRecords(guestList, syncHistories, visitorDataList);
        }
        // Posted at once, before the asynchronous saves finish; saveSignInData posts another
        // refresh after each write completes.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @SuppressLint("CheckResult")
    private void onSignOutFormSubmitted(Object[] os) {
        JSONObject dataObject = (JSONObject) os[0];
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONArray formSubmitSignInData = dataObject.optJSONArray("form_submit_signin_data");
        if (formSubmitSignInData != null && formSubmitSignInData.length() > 0) {
            List<SignInGuest> guestList = new ArrayList<>();
            List<SyncHistory> syncHistories = new ArrayList<>();
            List<VisitorData> visitorDataList = new ArrayList<>();
            for (int j = 0; j < formSubmitSignInData.length(); j++) {
                JSONObject guestObject = formSubmitSignInData.optJSONObject(j);
                String locationId = SyviVia.getInstance().getDataManager().getLocationId();
                List<String> locationList = Arrays.asList(locationId.split(","));
                boolean isLocationEmployeeAdded = false;
                if (SyviVia.getInstance().getDataManager().getLocationEmployeesId().equalsIgnoreCase("")) {
                    isLocationEmployeeAdded = true;
                } else if (SyviVia.getInstance().getDataManager().isGlobalAdmin()) {
                    isLocationEmployeeAdded = true;
                } else {
                    String[] data = SyviVia.getInstance().getDataManager().getLocationEmpHostIds().split(",");
                    if (Arrays.asList(data).contains(guestObject.optString("location_employees_host_id"))) {
                        isLocationEmployeeAdded = true;
                    }
                }
                if (locationList.contains(guestObject.optString("location_id")) && isLocationEmployeeAdded) {
                    loadKeySearchField(guestObject);
                    SignInGuest guest = SignInGuest.fromJson(guestObject);
                    guestList.add(guest);
                    SyncHistory syncHistory = SyncHistory.fromJson(guestObject);
                    syncHistories.add(syncHistory);
                    VisitorData visitorData = VisitorData.fromJson(guestObject);
                    visitorDataList.add(visitorData);
                }
            }
            saveSignInRecords(guestList, syncHistories, visitorDataList);
        }
        EventBus.getDefault().post(new RefreshEvent());
    }

    @SuppressLint("CheckResult")
    private void onSignInFormEdited(Object[] os) {
        JSONObject dataObject = (JSONObject) os[0];
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONArray formSubmitSignInData = dataObject.optJSONArray("form_submit_signin_data");
        if (formSubmitSignInData != null && formSubmitSignInData.length() > 0) {
            List<SignInGuest> guestList = new ArrayList<>();
            List<SyncHistory> syncHistories = new ArrayList<>();
            List<VisitorData> visitorDataList = new ArrayList<>();
            for (int j = 0; j < formSubmitSignInData.length(); j++) {
                JSONObject guestObject = formSubmitSignInData.optJSONObject(j);
                String locationId = SyviVia.getInstance().getDataManager().getLocationId();
                List<String> locationList = Arrays.asList(locationId.split(","));
                boolean isLocationEmployeeAdded = false;
                if (SyviVia.getInstance().getDataManager().getLocationEmployeesId().equalsIgnoreCase("")) {
                    isLocationEmployeeAdded = true;
                } else if (SyviVia.getInstance().getDataManager().isGlobalAdmin()) {
                    isLocationEmployeeAdded = true;
                } else {
                    String[] data = SyviVia.getInstance().getDataManager().getLocationEmpHostIds().split(",");
                    if (Arrays.asList(data).contains(guestObject.optString("location_employees_host_id"))) {
                        isLocationEmployeeAdded = true;
                    }
                }
                if (locationList.contains(guestObject.optString("location_id")) && isLocationEmployeeAdded) {
                    loadKeySearchField(guestObject);
                    SignInGuest guest = SignInGuest.fromJson(guestObject);
                    guestList.add(guest);
                    SyncHistory syncHistory = SyncHistory.fromJson(guestObject);
                    syncHistories.add(syncHistory);
                    VisitorData visitorData = VisitorData.fromJson(guestObject);
                    visitorDataList.add(visitorData);
                }
            }
            saveSignInRecords(guestList, syncHistories, visitorDataList);
        }
        EventBus.getDefault().post(new RefreshEvent());
    }

    @SuppressLint("CheckResult")
    private static void deleteSignInGuest(Object[] os) {
        JSONObject jsonObject = (JSONObject) os[0];
        String sessionId = jsonObject.optString("session_id", "");
        if (!sessionId.equalsIgnoreCase("")) {
            SyviVia.getInstance()
                    .getDataManager()
                    .getVisitorDataById(sessionId)
                    .flatMap(v -> {
                        return SyviVia.getInstance().getDataManager().deleteVisitorData(v);
                    }).flatMap(v -> {
                return SyviVia.getInstance().getDataManager().getSyncHistoryById(sessionId);
            }).flatMap(v -> {
                return SyviVia.getInstance().getDataManager().deleteSyncHistory(v);
            }).flatMap(v -> {
                return SyviVia.getInstance().getDataManager().deleteSearchablesByFlow(sessionId);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(v -> {
                        if (v) {
                            EventBus.getDefault().post(new RefreshEvent());
                        }
                    }, error -> {
                        logDebug("dbInsertSignInGuest : ERROR ");
                    });
        }
    }

    // ------------------- Request Sockets --------------------

    public static void sendSocketId() {
        // Sends nothing while disconnected. It tells the server which socket id belongs to this
        // device, link code and employee, so that pushes can be routed to it. The status reflects
        // the device's network state, not the app mode.
        if (isConnected()) {
            JSONObject jsonObject = new JSONObject();
            try {
                ApiUrls.addCommonParams(jsonObject);
                jsonObject.put("organization_master_employee_id", SyviVia.getInstance().getDataManager().getLocationEmployeesId());
                jsonObject.put("location_devices_id", SyviVia.getInstance().getDataManager().getLocationDeviceId());
                jsonObject.put("device_link_code", SyviVia.getInstance().getDataManager().getLinkDeviceCode());
                if (NetworkStatus.getInstance().isConnected()) {
                    jsonObject.put("status", 1);
                } else {
                    jsonObject.put("status", 0);
                }
                jsonObject.put("socket_id", String.valueOf(socket.id()));
                emitEvent(SocketService.SocketEvent.UPDATE_SOCKET_ID, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike sendSocketId, the status here comes from the caller's flag: true sends 1 and false
     * sends 0.
     */
    public static void sendAppMode(boolean status) {
        if (isConnected()) {
            try {
                JSONObject jsonObject = new JSONObject();
                ApiUrls.addCommonParams(jsonObject);
                jsonObject.put("device_link_code", SyviVia.getInstance().getDataManager().getLinkDeviceCode());
                jsonObject.put("organization_master_employee_id", SyviVia.getInstance().getDataManager().getLocationEmployeesId());
                jsonObject.put("location_devices_id", SyviVia.getInstance().getDataManager().getLocationDeviceId());
                jsonObject.put("status", status ? 1 : 0);
                jsonObject.put("socket_id", String.valueOf(socket.id()));
                emitEvent(SocketService.SocketEvent.UPDATE_APP_MODE, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------- Supporting Functions --------------------

    private boolean isLoggedOutOrSuspended() {
        // True for both a full logout and a suspended session. Every handler above treats the two
        // modes the same way.
        return SyviVia.getInstance().getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_FULL_LOGOUT ||
                SyviVia.getInstance().getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_SUSPEND;
    }

    /**
     * When a client exists it is simply connected again; its listeners are still attached from
     * onCreate.
     */
    public static void connectSocket() {
        if (socket != null) {
            socket.connect();
        } else {
            // A new socket gets its listeners in onCreate, so the service builds it.
            startOrConnect(SyviVia.getInstance());
        }
    }

    /**
     * Maps each constant to the name used on the wire. The first five are the client's lifecycle
     * events, written in lower case. CONNECT_TO_ROOM, UPDATE_SOCKET_ID and UPDATE_APP_MODE are
     * only sent, never listened for. NONE labels local log lines that do not belong to any event.
     */
    public enum SocketEvent {
        CONNECT("connect"),
        DISCONNECT("disconnect"),
        CONNECT_ERROR("connect_error"),
        CONNECT_TIMEOUT("connect_timeout"),
        ERROR("error"),

        CONNECT_TO_ROOM("CONNECT_TO_ROOM"),

        // Events
        TEST_EVENT("test_event"),

        // Callbacks
        CONNECT_TO_ROOM_CALLBACK("CONNECT_TO_ROOM_CALLBACK"),
        DISCONNECT_TO_ROOM_CALLBACK("DISCONNECT_TO_ROOM_CALLBACK"),

        ADMIN_CONFIRM_TO_DEVICE_LINKED("ADMIN_CONFIRM_TO_DEVICE_LINKED"),
        VISITOR_NOTIFY("VISITOR_NOTIFY"),
        DEVICE_OR_EMPLOYEE_SESSION_OUT("DEVICE_OR_EMPLOYEE_SESSION_OUT"),

        VISITOR_FORM_SUBMIT_SIGNIN_DATA("VISITOR_FORM_SUBMIT_SIGNIN_DATA"),
        VISITOR_FORM_SUBMIT_SIGNOUT_DATA("VISITOR_FORM_SUBMIT_SIGNOUT_DATA"),
        VISITOR_FORM_EDIT_SIGNIN_DATA("VISITOR_FORM_EDIT_SIGNIN_DATA"),
        VISITOR_FORM_DELETE_SIGNIN_DATA("VISITOR_FORM_DELETE_SIGNIN_DATA"),

        NOTIFY_TO_STATUS_PRINT_DATA("NOTIFY_TO_STATUS_PRINT_DATA"),

        UPDATE_SOCKET_ID("UPDATE_SOCKET_ID"),
        UPDATE_APP_MODE("UPDATE_APP_MODE"),
        NONE("NONE");

        private final String eventName;

        SocketEvent(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }

    public enum LogLevel {
        DEBUG,
        ERROR
    }

    /**
     * Chooses the log format: NONE prints the message alone, while SEND and RECEIVE add the
     * direction and event name.
     */
    public enum LogDirection {
        SEND,
        RECEIVE,
        NONE
    }

    /**
     * ERROR goes to Logger.error and DEBUG to Logger.debug. A framed entry looks like "SEND =>
     * UPDATE_APP_MODE => [{...}]", with blank lines around it so it stands out in the log.
     */
    private static void writeLog(LogLevel level, LogDirection type, SocketEvent event, String message) {
        if (level == LogLevel.DEBUG) {
            if (type == LogDirection.NONE) {
                Logger.debug(TAG, message);
            } else {
                Logger.debug(TAG, ".\n\n" + type + " => " + event + " => " + message + "\n.");
            }
        } else {
            if (type == LogDirection.NONE) {
                Logger.error(TAG, message);
            } else {
                Logger.error(TAG, ".\n\n" + type + " => " + event + " => " + message + "\n.");
            }
        }
    }

    /**
     * False both when no client exists and when one exists but is not connected.
     */
    public static boolean isConnected() {
        return (socket != null && socket.connected());
    }

    /**
     * Messages are not queued. While disconnected, this logs an error, starts a connect, and drops
     * the message. Any room joins the caller wanted are sent again by joinRooms once the connect
     * event fires.
     */
    private static void emitEvent(SocketService.SocketEvent event, Object... args) {
        if (socket != null) {
            if (socket.connected()) {
                writeLog(LogLevel.DEBUG, LogDirection.SEND, event, Arrays.toString(args));
                socket.emit(event.getEventName(), args);
            } else {
                writeLog(LogLevel.ERROR, LogDirection.SEND, event, "SOCKET NOT CONNECTED : " + socket.id());
                socket.connect().id();
            }
        } else {
            writeLog(LogLevel.ERROR, LogDirection.SEND, event, "SOCKET IS NULL");
        }
    }

    @SuppressLint("CheckResult")
    private void saveKeySearches(JSONArray searches) {
        List<KeySearch> keySearches = new ArrayList<>();
        if (searches != null && searches.length() > 0) {
            for (int i = 0; i < searches.length(); i++) {
                JSONObject jsonObject = searches.optJSONObject(i);
                KeySearch keySearch = new Gson().fromJson(jsonObject.toString(), KeySearch.class);
                keySearches.add(keySearch);
            }
        }
        if (keySearches.size() > 0) {
            SyviVia.getInstance().getDataManager().insertKeySearches(keySearches)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(added -> {
                        logDebug("addKeySearch : " + added);
                    }, error -> {
                        logDebug("addKeySearch : ERROR");
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void loadKeySearchField(JSONObject guestObject) {
        String sessionId = guestObject.optString("session_id");
        JSONArray searchKeyValueFieldSetting = guestObject.optJSONArray("search_key_value_field_setting");
        if (searchKeyValueFieldSetting != null && searchKeyValueFieldSetting.length() > 0) {
            SyviVia.getInstance().getDataManager().getKeySearchesBySession(sessionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(keySearches -> {
                        if (keySearches == null || keySearches.size() <= 0) {
                            saveKeySearches(searchKeyValueFieldSetting);
                        }
                    }, error -> {
                        saveKeySearches(searchKeyValueFieldSetting);
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void saveSignInRecords(List<SignInGuest> guestList, List<SyncHistory> syncHistories, List<VisitorData> visitorDataList) {
        if (!syncHistories.isEmpty()) {
            for (int i = 0; i < syncHistories.size(); i++) {
                // The index is copied into an effectively final local so the lambdas can capture
                // it.
                int finalI = i;
                SyviVia.getInstance().getDataManager().getSyncHistoryById(syncHistories.get(i).getSessionId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(v -> {
                            saveSignInData(guestList.get(finalI), syncHistories.get(finalI), visitorDataList.get(finalI));
                        }, error -> {
                            retryInsertGuests(guestList, visitorDataList, finalI, syncHistories, error);
                        });
            }
        }
    }

    @SuppressLint("CheckResult")
    private void saveSignInData(SignInGuest guest, SyncHistory syncHistory, VisitorData visitorData) {
        SyviVia.getInstance()
                .getDataManager()
                .updateSignInGuest(guest)
                .flatMap(v -> {
                    return SyviVia.getInstance().getDataManager().updateSyncHistory(syncHistory);
                }).flatMap(v -> {
            return SyviVia.getInstance().getDataManager().upsertVisitorData(visitorData);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(v -> {
                    EventBus.getDefault().post(new GuestsChangedEvent());
                    EventBus.getDefault().post(new RefreshEvent());
                }, error -> {
                    logDebug("insertGuests : ERROR");
                });
    }

    @SuppressLint("CheckResult")
    private static void retryInsertGuests(List<SignInGuest> guestList, List<VisitorData> visitorDataList, int i, List<SyncHistory> syncHistories, Throwable error) throws Exception {
        if (error instanceof NullPointerException) {
            if (!guestList.isEmpty()) {
                if (!visitorDataList.isEmpty()) {
                    SyviVia.getInstance()
                            .getDataManager()
                            .insertSignInGuest(guestList.get(i))
                            .flatMap(v -> {
                                return SyviVia.getInstance().getDataManager().insertSyncHistory(syncHistories.get(i));
                            }).flatMap(v -> {
                        return SyviVia.getInstance().getDataManager().upsertVisitorData(visitorDataList.get(i));
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(v -> {
                                EventBus.getDefault().post(new GuestsChangedEvent());
                                EventBus.getDefault().post(new RefreshEvent());
                            }, error1 -> {
                                logDebug("insertGuests : ERROR");
                            });
                }
            }
        }
    }

    /**
     * Details with an empty print address are skipped. The jobs run on AsyncTask.SERIAL_EXECUTOR,
     * so print batches from separate events queue up and run one after another instead of in
     * parallel.
     */
    public void printDetails(ArrayList<PrinterDetail> printerDetails) {
        ArrayList<PrintJob> printJobs = new ArrayList<>();
        for (int i = 0; i < printerDetails.size(); i++) {
            if (!printerDetails.get(i).getPrintAddress().equalsIgnoreCase("")) {
                PrintJob printJob = PrintUtils.createPrintJob(this, printerDetails.get(i).toPrinterModel());
                printJobs.add(printJob);
            }
        }
        new PrintTask(this, isSuccess -> logDebug("printDetails : " + isSuccess)).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, printJobs);
    }

    /**
     * Printing happens only when is_print_applicable is "1". Every print_value element, itself an
     * array, is paired with every printer_setting entry, so 2 values and 3 printers give 6
     * details. If either array is missing or empty, nothing is printed.
     */
    private void handlePrintDetails(Object[] os) {
        JSONObject jsonObject = (JSONObject) os[0];
        JSONObject mainObject = jsonObject.optJSONObject("printer_print_details");
        if (mainObject != null) {
            String isPrintApplicable = mainObject.optString("is_print_applicable");
            if (isPrintApplicable.equalsIgnoreCase("1")) {
                ArrayList<PrinterDetail> printerDetails = new ArrayList<>();
                JSONArray printerSetting = mainObject.optJSONArray("printer_setting");
                JSONArray printValue = mainObject.optJSONArray("print_value");
                if (printValue != null && printValue.length() > 0) {
                    for (int i = 0; i < printValue.length(); i++) {
                        JSONArray printElement = printValue.optJSONArray(i);
                        if (printerSetting != null && printerSetting.length() > 0) {
                            for (int j = 0; j < printerSetting.length(); j++) {
                                PrinterDetail printerDetail = PrinterDetail.fromJsonObject(printerSetting.optJSONObject(j), printElement);
                                printerDetails.add(printerDetail);
                            }
                        }
                    }
                }
                if (printerDetails.size() > 0) {
                    printDetails(printerDetails);
                }
            }
        }
    }
}
