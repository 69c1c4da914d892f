/*
 * Stand-in for the hosted console's REST API (the app's backend, which can't be had here): every
 * endpoint that the app's network.ApiService and app.network.ApiHelper call, answered from the
 * console's state (backend/state.json) and written back to it. Requests are matched on their
 * endpoint name, the last segment of the path. Answers use the app's envelope {STATUS, MESSAGE,
 * RESULT}: 1 done, 0 refused (MESSAGE shown), 500 session ended. ConsoleServer carries the requests
 * and sends the socket events that the changes cause.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The state is one mutable Jackson tree that is changed in place. call and addHostMessage hold the
 * instance lock for a whole request, and no other method takes a lock of its own, so anything else
 * that touches state needs that same lock.
 */
class ConsoleApi {

    /**
     * One shared mapper builds and parses every node, and Jackson's ObjectMapper can be shared
     * between threads once it is set up.
     */
    static final ObjectMapper JSON = new ObjectMapper();
    /**
     * These event names go to Events.visitorChanged: submit picks one per record, signOutHost
     * always sends SIGN_OUT and privateNotes always sends EDIT.
     */
    static final String SIGN_IN = "VISITOR_FORM_SUBMIT_SIGNIN_DATA";
    static final String SIGN_OUT = "VISITOR_FORM_SUBMIT_SIGNOUT_DATA";
    static final String EDIT = "VISITOR_FORM_EDIT_SIGNIN_DATA";
    /**
     * Page n of a listing covers items n*10 up to n*10+9, so with 23 items page 2 holds three and
     * page 3 is empty.
     */
    private static final int PAGE_SIZE = 10;

    /** An uploaded file part. */
    static final class Upload {
        /**
         * Holds the part's file name as sent; store replaces characters in it before using it as a
         * key.
         */
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** Where the changes of a request go: the socket events of ConsoleServer. */
    interface Events {
        /**
         * Receives the live record from state after it has been changed and derived, with the
         * request's fields as the sender.
         */
        void visitorChanged(String event, ObjectNode record, Map<String, String> sender);
    }

    /**
     * Every node that visitor, account, device and find hand out is a live part of this tree, so
     * writing to it changes the state itself; for that reason visitorDetails copies the record
     * before adding answer-only fields.
     */
    final ObjectNode state;
    /**
     * Holds stored uploads by cleaned file name; it is a concurrent map, so it can be read without
     * the instance lock that guards state.
     */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Events events;
    /**
     * Prefix of every address that store returns. While it is empty the addresses are relative,
     * like files/x.jpg, and those already saved in state stay relative after setBaseUrl.
     */
    private String baseUrl = "";

    ConsoleApi(Events events) {
        this.events = events;
        // Loaded from the class path next to this class; if it can't be read, construction fails.
        try (InputStream in = ConsoleApi.class.getResourceAsStream("state.json")) {
            state = (ObjectNode) JSON.readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException("backend/state.json can't be read", e);
        }
        // Forms are completed once, before any request, so every answer that carries
        // all_visitor_multi_form already has the default settings.
        for (JsonNode form : state.withArray("all_visitor_multi_form")) {
            for (JsonNode field : form.withArray("visitor_form_detail")) {
                completeField((ObjectNode) form, (ObjectNode) field);
            }
        }
        // Visits from the file go through the same derive as submitted ones, so listings and
        // look-ups can rely on is_sign_out, the guest id, the host fields and the defaults.
        for (JsonNode visitor : state.withArray("visitors")) {
            derive((ObjectNode) visitor);
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Answers one request; p holds its form fields (or multipart text parts). */
    synchronized ObjectNode call(String endpoint, Map<String, String> p, Map<String, Upload> uploads) {
        // This runs before every endpoint, login included: a request that names an account with
        // session_out 1, or a device with status out, gets 500 whatever it asks. A plain login
        // with only email and password passes and clears session_out.
        if (sessionEnded(p)) {
            return envelope(500, "Your session has ended. Please sign in again.", JSON.createObjectNode());
        }
        switch (endpoint) {
            case "hostLogin": return hostLogin(p);
            // Without a code, the request is treated as an already linked session and answered
            // from its device or its host.
            case "linkDevice": return p.containsKey("device_link_code") ? linkByCode(p.get("device_link_code")) : sessionDetail(p);
            // Only a linked code goes to linkByCode; a pending or unknown code falls back to
            // sessionDetail, so this endpoint never creates a device.
            case "getLinkDeviceDetail": return isLinked(device("device_link_code", p.get("device_link_code")))
                    ? linkByCode(p.get("device_link_code")) : sessionDetail(p);
            case "linkDeviceDetail": return linkDeviceDetail(p);
            case "forgotPassword": return forgotPassword(p.getOrDefault("email", ""));
            case "fieldSettingKeySearch": return keySearch(p);
            case "searchVisitor": return searchVisitor(p.getOrDefault("search_value", ""));
            case "visitorRegistration": return visitorRegistration(p);
            case "visitorDetailsByQrCode": return visitorByQrCode(p.getOrDefault("qr_code", ""));
            // All four endpoints share submit. The photo comes only from the part named
            // profile_photo, and uploads must be a map, empty if the request had no parts.
            case "addFormSubmitSigninData":
            case "syncBackgroundFormSubmitData":
            case "signOut":
            case "uploadVisitorPhoto": return submit(p, uploads.get("profile_photo"));
            case "signOutHost": return signOutHost(p);
            case "visitorDetails": return visitorDetails(p.getOrDefault("session_id", ""));
            case "visitorNotify": return notifyFrontDesk(p);
            case "updateUnreadRequestToRead": return markRead(p.getOrDefault("session_id", ""));
            case "visitorHistorylist": return history(p);
            case "getMonthlyCalenderViewData": return calendar(p);
            case "getvisitorSignInList":
            case "visitorFilter": return visitorList(p);
            case "updateDeviceToken": return deviceToken(p);
            case "updatePrivateNotes": return privateNotes(p);
            case "removeProfilePhoto": return profilePhoto(p, null);
            case "updateProfilePhoto": return profilePhoto(p, uploads.get("profile_photo"));
            case "hostLogout": return hostLogout(p);
            case "getPrinterSettingAndPrinterDetails": return ok("", printerSettings());
            // Null means the endpoint is unknown, and the caller decides what to answer.
            default: return null;
        }
    }

    // ------------------- Accounts and devices --------------------

    private ObjectNode hostLogin(Map<String, String> p) {
        // The lower-casing only feeds the look-up, which compares ignoring case anyway. The
        // password must match exactly, and a missing password never does, because equals(null) is
        // false.
        ObjectNode account = account("email", p.getOrDefault("email", "").toLowerCase());
        if (account == null || !account.path("password").asText().equals(p.get("password"))) {
            return envelope(0, "The e-mail address or password is not correct.", JSON.createObjectNode());
        }
        // Login revives a host whose session the console ended and marks the host signed in.
        account.put("session_out", "0");
        account.put("signed_in", "1");
        ObjectNode result = JSON.createObjectNode();
        result.set("common_detail", commonDetail(account.path("location_id").asText(), account));
        result.set("app_version", state.get("app_version"));
        result.set("employee_detail", employeeDetail(account));
        result.set("visitor_filter_setting", state.get("visitor_filter_setting"));
        result.set("all_visitor_multi_form", state.get("all_visitor_multi_form"));
        return ok("", result);
    }

    /** A device asks to be linked with its stored code: a new or unknown code starts a pending request. */
    private ObjectNode linkByCode(String code) {
        // A null, empty or unknown code, or a device that was put out, all lead to a fresh pending
        // device, and the old entry stays in the list. With next_id 17 the new device gets code
        // L17, id 17, unique id UID17 and name Kiosk 17.
        ObjectNode device = device("device_link_code", code);
        if (device == null || "out".equals(device.path("status").asText())) {
            device = state.withArray("devices").addObject();
            String id = nextId();
            device.put("device_link_code", "L" + id);
            device.put("status", "pending");
            device.put("location_devices_id", id);
            device.put("device_unique_id", "UID" + id);
            device.put("device_name", "Kiosk " + id);
            device.put("device_passcode", "1234");
            device.put("device_orientation", "0");
            device.put("is_manualy_front_desk", "0");
            device.put("ip_address", "");
            device.put("wifi_network", "");
        }
        // Only a device whose status is linked gets its configuration; nothing in this class
        // changes a pending device to linked.
        if (isLinked(device)) {
            return ok("", deviceResult(device));
        }
        // A pending device gets its code back, which may be a new one, so the app must keep the
        // code from this answer for its next call.
        ObjectNode result = JSON.createObjectNode();
        result.put("is_device_linked", "0");
        result.put("device_link_code", device.path("device_link_code").asText());
        result.put("device_unique_id", device.path("device_unique_id").asText());
        result.put("device_link_instruction", state.path("device_link_instruction").asText());
        result.set("app_version", state.get("app_version"));
        return ok("", result);
    }

    /** The configuration of the signed-in session: its linked device, else its host. */
    private ObjectNode sessionDetail(Map<String, String> p) {
        // A linked device wins over the host account, so a kiosk request that also carries a host
        // id gets the device's view.
        ObjectNode device = device("location_devices_id", p.get("location_devices_id"));
        if (isLinked(device)) {
            return ok("", deviceResult(device));
        }
        ObjectNode account = account("organization_master_employee_id", p.get("organization_master_employee_id"));
        if (account == null) {
            return envelope(0, "This device is not linked to the console.", JSON.createObjectNode());
        }
        // The host's view uses the account's location and host id, unlike deviceResult, which
        // passes no account.
        ObjectNode result = locationResult(account.path("location_id").asText(), account);
        result.set("employee_detail", employeeDetail(account));
        return ok("", result);
    }

    private ObjectNode linkDeviceDetail(Map<String, String> p) {
        ObjectNode device = device("location_devices_id", p.get("location_devices_id"));
        return isLinked(device) ? ok("", deviceDetail(device))
                : envelope(0, "This device is not linked to the console.", JSON.createObjectNode());
    }

    ObjectNode deviceResult(ObjectNode device) {
        // With no account, common_detail keeps the values from state for the host id and the admin
        // flag.
        ObjectNode result = locationResult(device.path("location_id").asText(), null);
        result.set("device_detail", deviceDetail(device));
        result.put("device_unique_id", device.path("device_unique_id").asText());
        result.put("device_link_code", device.path("device_link_code").asText());
        return result;
    }

    private ObjectNode locationResult(String locationId, ObjectNode account) {
        ObjectNode result = JSON.createObjectNode();
        result.put("is_device_linked", "1");
        result.put("device_link_instruction", "");
        result.set("common_detail", commonDetail(locationId, account));
        result.set("app_version", state.get("app_version"));
        result.set("nda_settings_data", state.get("nda_settings_data"));
        result.set("visitor_filter_setting", state.get("visitor_filter_setting"));
        result.set("all_visitor_multi_form", state.get("all_visitor_multi_form"));
        // Every guest in state is listed, whatever the location; only the key values are limited
        // to visits of this location.
        ArrayNode guests = result.putArray("visitor_signin_guest");
        for (JsonNode guest : state.withArray("guests")) {
            guests.addObject().put("visitor_name", guest.path("full_name").asText())
                    .put("visitor_email", guest.path("email_address").asText())
                    .put("visitor_mobile", guest.path("mobile_number").asText());
        }
        ArrayNode keys = result.putArray("field_setting_key_value");
        // locationId may be one id or a comma list, matched the way inLocations does it.
        for (ObjectNode visitor : visitors(v -> inLocations(v, locationId))) {
            keys.addAll(keySearches(visitor));
        }
        result.set("printer_details", printerSettings());
        return result;
    }

    private ObjectNode commonDetail(String locationId, ObjectNode account) {
        // Copied so that the per-location values written below never end up in the shared
        // common_detail of state.
        ObjectNode common = state.get("common_detail").deepCopy();
        common.put("location_id", locationId);
        common.put("location_name", locationName(locationId));
        if (account != null) {
            common.put("location_employees_host_id", account.path("location_employees_host_id").asText());
            // An account without is_global_admin gives 0, because asText with a default returns
            // the default for a missing node.
            common.put("is_global_admin", account.path("is_global_admin").asText("0"));
        }
        return common;
    }

    private static ObjectNode deviceDetail(ObjectNode device) {
        ObjectNode detail = JSON.createObjectNode();
        // A key the device lacks comes out as an empty string, because path gives a missing node
        // whose text is empty.
        for (String key : new String[]{"is_manualy_front_desk", "device_orientation", "device_name", "ip_address", "wifi_network",
                "location_devices_id", "device_passcode", "device_link_code", "device_unique_id"}) {
            detail.put(key, device.path(key).asText());
        }
        return detail;
    }

    private static ObjectNode employeeDetail(ObjectNode account) {
        ObjectNode detail = JSON.createObjectNode();
        // Same rule as deviceDetail: keys missing from the account become empty strings.
        for (String key : new String[]{"profile_photo", "first_name", "last_name", "mobile_number", "email",
                "organization_master_employee_id", "location_id"}) {
            detail.put(key, account.path(key).asText());
        }
        return detail;
    }

    private ObjectNode forgotPassword(String email) {
        // Nothing is sent. The request is only recorded in password_resets, with the address as
        // typed and the time in epoch seconds.
        if (account("email", email.toLowerCase()) == null) {
            return envelope(0, "No account is registered with " + email + ".", JSON.createObjectNode());
        }
        state.withArray("password_resets").addObject().put("email", email).put("date_time", now());
        return ok("We have sent instructions to reset your password to " + email + ".", JSON.createObjectNode());
    }

    private ObjectNode hostLogout(Map<String, String> p) {
        // Logout always succeeds, even for an unknown or missing account id; only an account that
        // is found gets marked signed out.
        ObjectNode account = account("organization_master_employee_id", p.get("organization_master_employee_id"));
        if (account != null) {
            account.put("signed_in", "0");
        }
        return ok("You have been logged out.", JSON.createObjectNode());
    }

    private ObjectNode profilePhoto(Map<String, String> p, Upload photo) {
        ObjectNode account = account("organization_master_employee_id", p.get("organization_master_employee_id"));
        if (account == null) {
            return envelope(0, "No host account for this session.", JSON.createObjectNode());
        }
        // A null photo clears the address. Otherwise the bytes are stored as host_<id>_<name>, so
        // employee 5 uploading "me pic.jpg" gets files/host_5_me_pic.jpg after cleaning. Earlier
        // bytes stay in files.
        account.put("profile_photo", photo == null ? "" : store("host_" + account.path("organization_master_employee_id").asText() + "_" + photo.name, photo.bytes));
        return ok(photo == null ? "Profile photo removed." : "Profile photo updated.",
                JSON.createObjectNode().put("profile_photo", account.path("profile_photo").asText()));
    }

    private ObjectNode deviceToken(Map<String, String> p) {
        ObjectNode device = device("location_devices_id", p.get("location_devices_id"));
        ObjectNode account = account("organization_master_employee_id", p.get("organization_master_employee_id"));
        // The token goes to whichever of the device and the account the request names, possibly
        // both, and a missing token is stored as an empty string.
        for (ObjectNode owner : new ObjectNode[]{device, account}) {
            if (owner != null) {
                owner.put("device_token", p.getOrDefault("device_token", ""));
            }
        }
        return ok("", JSON.createObjectNode());
    }

    /** A device the console has put out, or a host whose session it ended, gets STATUS 500. */
    private boolean sessionEnded(Map<String, String> p) {
        // A missing or empty id finds nothing, so a request without ids never counts as ended.
        ObjectNode device = device("location_devices_id", p.get("location_devices_id"));
        ObjectNode account = account("organization_master_employee_id", p.get("organization_master_employee_id"));
        return (device != null && "out".equals(device.path("status").asText()))
                || (account != null && "1".equals(account.path("session_out").asText()));
    }

    // ------------------- Visitors --------------------

    /** Sign-ins, edits and sign-outs, with or without the photo; the NDA signatures come as base64. */
    private ObjectNode submit(Map<String, String> p, Upload photo) {
        // Missing or malformed form_submit_signin_data gives an empty array, and the answer then
        // has three empty lists.
        ArrayNode records = parseArray(p.get("form_submit_signin_data"));
        ObjectNode result = JSON.createObjectNode();
        ArrayNode pending = result.putArray("sign_in_data");
        ArrayNode uploaded = result.putArray("all_uploaded_data");
        ArrayNode printing = result.putArray("form_wise_printer_details");
        for (JsonNode node : records) {
            String sessionId = node.path("session_id").asText();
            // Records that are not objects or that lack session_id are skipped without an error.
            if (!node.isObject() || sessionId.isEmpty()) {
                continue;
            }
            ObjectNode visitor = visitor(sessionId);
            // A new session gives SIGN_IN. An open visit whose record now asks for sign-out gives
            // SIGN_OUT. Any other resubmission, including one for a signed-out visit, gives EDIT.
            String event = SIGN_IN;
            if (visitor == null) {
                visitor = state.withArray("visitors").addObject();
            } else if (!visitor.path("is_sign_out").asText().equals("1") && node.path("is_sign_out_applicable").asText().equals("1")) {
                event = SIGN_OUT;
            } else {
                event = EDIT;
            }
            // Sent fields overwrite stored ones and fields that were not sent are kept. This must
            // come before derive, which recomputes from the merged record.
            visitor.setAll((ObjectNode) node);
            // The request's single photo belongs only to the record whose session_id equals the
            // request's own session_id field.
            if (photo != null && sessionId.equals(p.get("session_id"))) {
                visitor.put("profile_photo", store(sessionId + "_" + photo.name, photo.bytes));
            }
            derive(visitor);
            (visitor.path("is_all_data_uploaded").asText().equals("1") ? uploaded : pending).add(sessionId);
            printing.add(printDetails(visitor));
            // Fired after derive, so listeners see the host, guest and flag fields already filled.
            events.visitorChanged(event, visitor, p);
        }
        // Signatures are handled after all the records, so a signature sent with a new sign-in
        // finds the visit created above; signatures for unknown sessions are skipped.
        for (JsonNode nda : parseArray(p.get("nda_settings_data"))) {
            ObjectNode visitor = visitor(nda.path("session_id").asText());
            String image = nda.path("nda_image_path").asText();
            // Only base64 text is a signature; an address the console gave out before is kept as it is.
            if (visitor != null && image.matches("[A-Za-z0-9+/=\\s]+")) {
                // The MIME decoder accepts the line breaks that the pattern lets through.
                visitor.put("nda_image_path", store(visitor.path("session_id").asText() + "_nda.jpg", Base64.getMimeDecoder().decode(image)));
            }
        }
        return ok("", result);
    }

    private ObjectNode signOutHost(Map<String, String> p) {
        // A missing session_id is looked up as the empty id.
        ObjectNode visitor = visitor(p.getOrDefault("session_id", ""));
        if (visitor == null) {
            return envelope(0, "No such visit.", JSON.createObjectNode());
        }
        // A visit that has already signed out is refused, so no second SIGN_OUT event fires.
        if (visitor.path("is_sign_out").asText().equals("1")) {
            return envelope(0, visitor.path("full_name").asText() + " has already signed out.", JSON.createObjectNode());
        }
        visitor.put("is_sign_out_applicable", "1");
        // The time is kept as sent and defaults to now in seconds when missing; text that is not
        // all digits becomes 0 in derive.
        visitor.put("sign_out_date_time", p.getOrDefault("sign_out_date_time", String.valueOf(now())));
        derive(visitor);
        events.visitorChanged(SIGN_OUT, visitor, p);
        return ok(visitor.path("full_name").asText() + " has been signed out.", JSON.createObjectNode());
    }

    private ObjectNode privateNotes(Map<String, String> p) {
        // Each entry names its own session, so one request can update several visits; unknown
        // sessions are passed over.
        for (JsonNode notes : parseArray(p.get("private_notes_data"))) {
            ObjectNode visitor = visitor(notes.path("session_id").asText());
            if (visitor != null) {
                visitor.put("private_notes", notes.path("private_notes").asText());
                // Missing flags default to 1 through asText with a default.
                visitor.put("is_private_notes_updated", notes.path("is_private_notes_updated").asText("1"));
                visitor.put("is_private_notes_applicable", notes.path("is_private_notes_applicable").asText("1"));
                events.visitorChanged(EDIT, visitor, p);
            }
        }
        return ok("", JSON.createObjectNode());
    }

    private ObjectNode visitorDetails(String sessionId) {
        ObjectNode visitor = visitor(sessionId);
        if (visitor == null) {
            return envelope(0, "No such visit.", JSON.createObjectNode());
        }
        // A copy, so the answer-only fields added here never reach state.
        ObjectNode result = visitor.deepCopy();
        result.put("is_front_desk_notify_applicable", "1");
        ObjectNode form = form(visitor.path("signin_flow_id").asText());
        // An unknown sign-in flow gives an empty form_type_code.
        result.put("form_type_code", form == null ? "" : form.path("form_type_code").asText());
        result.set("notify_msg_list", state.get("notify_msg_list"));
        return ok("", result);
    }

    private ObjectNode notifyFrontDesk(Map<String, String> p) {
        ObjectNode visitor = visitor(p.getOrDefault("session_id", ""));
        if (visitor == null) {
            return envelope(0, "No such visit.", JSON.createObjectNode());
        }
        ObjectNode note = state.withArray("front_desk_notifications").addObject();
        // Each of these request fields is copied as sent, and an absent one as an empty string.
        for (String key : new String[]{"session_id", "notify_message", "form_work_order_template_id", "status_message", "response_message",
                "organization_master_employee_id"}) {
            note.put(key, p.getOrDefault(key, ""));
        }
        note.put("date_time", now());
        return ok("The front desk has been told.", JSON.createObjectNode());
    }

    /** A message the console passes to a visitor's host (the console command notifyHost). */
    synchronized ObjectNode addHostMessage(String sessionId, String title, String message) {
        // Null tells the caller that no visit has this session id; otherwise the live visit is
        // returned after the change.
        ObjectNode visitor = visitor(sessionId);
        if (visitor == null) {
            return null;
        }
        ArrayNode messages = visitor.withArray("notify_messages");
        // This time is local wall-clock text, unlike the epoch seconds in the visit's own date
        // fields.
        messages.addObject().put("request_date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .put("title", title).put("message", message);
        visitor.put("is_unread_notify", "1");
        // total_count is the length of the message list, so it counts every message, read or not.
        visitor.put("total_count", messages.size());
        visitor.put("is_bell_icon_display", "1");
        return visitor;
    }

    private ObjectNode markRead(String sessionId) {
        ObjectNode visitor = visitor(sessionId);
        if (visitor == null) {
            return envelope(0, "No such visit.", JSON.createObjectNode());
        }
        // Only the unread flag is cleared; the messages themselves stay.
        visitor.put("is_unread_notify", "0");
        ObjectNode result = JSON.createObjectNode();
        for (String key : new String[]{"profile_photo", "mobile_number", "full_name", "host_name"}) {
            result.put(key, visitor.path(key).asText());
        }
        result.set("notify_msg_list", visitor.withArray("notify_messages"));
        return ok("", result);
    }

    private ObjectNode history(Map<String, String> p) {
        String guestId = p.getOrDefault("visitor_signin_guest_id", "");
        // The guest's visits come newest first, as visitors sorts them.
        List<ObjectNode> visits = visitors(v -> v.path("visitor_signin_guest_id").asText().equals(guestId));
        ObjectNode result = JSON.createObjectNode();
        // The count covers all of the guest's visits, not just this page.
        result.put("total_count", visits.size());
        ArrayNode list = result.putArray("visitor_history_list");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (ObjectNode visit : page(visits, p.get("page"))) {
            // date_time is stored in epoch seconds, hence the factor of 1000 before formatting it
            // in local time.
            list.addObject().put("session_id", visit.path("session_id").asText())
                    .put("date_time", format.format(new Date(visit.path("date_time").asLong() * 1000)))
                    .put("name", visit.path("visitor_type_name").asText());
        }
        return ok("", result);
    }

    private ObjectNode visitorList(Map<String, String> p) {
        List<ObjectNode> visits = visitors(listed(p));
        ObjectNode result = JSON.createObjectNode();
        // A missing, unreadable or negative page counts as the first page, since parseInt then
        // gives 0 or less.
        boolean firstPage = parseInt(p.get("page")) <= 0;
        ArrayNode signedIn = result.putArray("sign_in_visitor");
        ArrayNode preRegistered = result.putArray("pre_register_visitor");
        List<ObjectNode> all = new ArrayList<>();
        for (ObjectNode visit : visits) {
            // Pre-registrations and currently signed-in visits are sent whole, and only with the
            // first page; all_visitor holds every other visit, paged.
            if (visit.path("is_registration_type").asText().equals("1")) {
                if (firstPage) {
                    preRegistered.add(visit);
                }
            } else {
                all.add(visit);
                if (firstPage && visit.path("is_sign_out").asText().equals("0")) {
                    signedIn.add(visit);
                }
            }
        }
        // With 23 visits that are not pre-registrations, page 2 sends items 20 to 22, and
        // all_visitor_count is 23.
        result.putArray("all_visitor").addAll(new ArrayList<JsonNode>(page(all, p.get("page"))));
        result.put("all_visitor_count", all.size());
        result.set("app_version", state.get("app_version"));
        return ok("", result);
    }

    private ObjectNode calendar(Map<String, String> p) {
        // Days are keyed by day of the month only, so the request's from_date and to_date must
        // keep the visits within one month; otherwise the 3rd of two different months would share
        // one entry. The TreeMap keeps the days in ascending order.
        Map<Integer, ObjectNode> days = new TreeMap<>();
        Calendar day = Calendar.getInstance();
        for (ObjectNode visit : visitors(listed(p))) {
            boolean preRegistered = visit.path("is_registration_type").asText().equals("1");
            // Pre-registrations are placed by their expected arrival and other visits by their
            // sign-in time, both in epoch seconds.
            day.setTimeInMillis(visit.path(preRegistered ? "pre_register_date_time" : "date_time").asLong() * 1000);
            // An entry is created from the first visit seen for that day. day still holds that
            // visit's time when the lambda runs, so date_time is that visit's date.
            ObjectNode view = days.computeIfAbsent(day.get(Calendar.DAY_OF_MONTH), d -> {
                ObjectNode v = JSON.createObjectNode().put("date_day", String.valueOf(d))
                        .put("date_time", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
                ObjectNode data = v.putObject("form_data");
                data.putArray("sign_in_visitor");
                data.putArray("all_visitor");
                data.putArray("pre_register_visitor");
                return v;
            });
            ObjectNode data = (ObjectNode) view.get("form_data");
            if (preRegistered) {
                data.withArray("pre_register_visitor").add(visit);
            } else {
                data.withArray("all_visitor").add(visit);
                if (visit.path("is_sign_out").asText().equals("0")) {
                    data.withArray("sign_in_visitor").add(visit);
                }
            }
        }
        ObjectNode result = JSON.createObjectNode();
        ArrayNode dates = result.putArray("monthly_view_date");
        for (Integer d : days.keySet()) {
            dates.add(String.valueOf(d));
        }
        result.putArray("monthly_view").addAll(new ArrayList<JsonNode>(days.values()));
        return ok("", result);
    }

    /** The visits a listing shows: its locations, filter, dates and search text. */
    private Predicate<ObjectNode> listed(Map<String, String> p) {
        // location_id may list several ids separated by commas. An absent one becomes the empty
        // string, which only matches visits with no location.
        String locations = p.getOrDefault("location_id", "");
        String host = p.getOrDefault("host_id", "");
        String form = p.getOrDefault("form_id", "");
        // Dates are parsed as local yyyy-MM-dd HH:mm:ss, and a missing or unparseable bound leaves
        // that side open.
        long from = seconds(p.get("from_date"), Long.MIN_VALUE);
        long to = seconds(p.get("to_date"), Long.MAX_VALUE);
        // The search text is matched ignoring case, as a substring of the name, phone, e-mail and
        // host name joined by spaces.
        String text = p.getOrDefault("search_text", "").toLowerCase();
        return v -> {
            // Uses the same time as calendar: pre_register_date_time for pre-registrations,
            // date_time for other visits.
            long time = v.path(v.path("is_registration_type").asText().equals("1") ? "pre_register_date_time" : "date_time").asLong();
            // A host id must equal one of the visit's comma-separated host ids exactly; an empty
            // host or form applies no filter.
            return inLocations(v, locations) && time >= from && time <= to
                    && (host.isEmpty() || List.of(v.path("location_employees_host_id").asText().split(",")).contains(host))
                    && (form.isEmpty() || v.path("location_visitor_type_id").asText().equals(form))
                    && (text.isEmpty() || (v.path("full_name").asText() + " " + v.path("mobile_number").asText() + " "
                    + v.path("email_address").asText() + " " + v.path("host_name").asText()).toLowerCase().contains(text));
        };
    }

    private ObjectNode keySearch(Map<String, String> p) {
        String flow = p.getOrDefault("signin_flow_id", "");
        String key = p.getOrDefault("form_key_id", "");
        String value = p.getOrDefault("key_value", "");
        ObjectNode result = JSON.createObjectNode();
        ArrayNode found = result.putArray("field_setting_key_value");
        // Visits of the flow are scanned newest first, and the search stops at the first visit
        // with a matching entry.
        for (ObjectNode visit : visitors(v -> v.path("signin_flow_id").asText().equals(flow))) {
            for (JsonNode entry : keySearches(visit)) {
                // The key id must match exactly and the value ignoring case. On a hit, every key
                // entry of that visit is returned, not just the matching one.
                if (entry.path("form_key_id").asText().equals(key) && entry.path("key_value").asText().equalsIgnoreCase(value)) {
                    found.addAll(keySearches(visit));
                    break;
                }
            }
            if (found.size() > 0) {
                break;
            }
        }
        result.set("app_version", state.get("app_version"));
        return ok("", result);
    }

    private ObjectNode searchVisitor(String value) {
        for (JsonNode guest : state.withArray("guests")) {
            // An empty value never matches. The e-mail is compared ignoring case and the phone
            // exactly.
            if (!value.isEmpty() && (value.equalsIgnoreCase(guest.path("email_address").asText())
                    || value.equals(guest.path("mobile_number").asText()))) {
                return ok("", JSON.createObjectNode().put("visitor_name", guest.path("full_name").asText())
                        .put("visitor_mobile", guest.path("mobile_number").asText())
                        .put("visitor_email", guest.path("email_address").asText()));
            }
        }
        return envelope(0, "We could not find a visit for " + value + ".", JSON.createObjectNode());
    }

    /** A returning or pre-registered visitor found by QR code, phone or e-mail; pre-registrations first. */
    private ObjectNode visitorRegistration(Map<String, String> p) {
        String qr = p.getOrDefault("pre_registration_qr_code", "");
        String mobile = p.getOrDefault("mobile_number", "");
        String email = p.getOrDefault("email_address", "");
        // Only one criterion is used, by precedence: the QR code, else the phone, else the e-mail
        // ignoring case. With all three empty, nothing matches.
        List<ObjectNode> found = visitors(v -> !qr.isEmpty() ? qr.equals(v.path("pre_registration_qr_code").asText())
                : !mobile.isEmpty() ? mobile.equals(v.path("mobile_number").asText())
                : !email.isEmpty() && email.equalsIgnoreCase(v.path("email_address").asText()));
        // List.sort is stable, so pre-registrations come first and each group keeps the
        // newest-first order from visitors; the answer is the first of them.
        found.sort(Comparator.comparing(v -> v.path("is_registration_type").asText().equals("1") ? 0 : 1));
        return found.isEmpty() ? envelope(0, "We could not find your registration.", JSON.createObjectNode())
                : ok("", flat(found.get(0)));
    }

    private ObjectNode visitorByQrCode(String code) {
        // Only visits not signed out are searched, which includes pre-registrations unless they
        // are marked signed out. The code may be the session id or the pre-registration code, and
        // an empty code finds nothing.
        for (ObjectNode visit : visitors(v -> v.path("is_sign_out").asText().equals("0"))) {
            if (!code.isEmpty() && (code.equals(visit.path("session_id").asText()) || code.equals(visit.path("pre_registration_qr_code").asText()))) {
                return ok("", flat(visit));
            }
        }
        return envelope(0, "No signed-in visitor has this code.", JSON.createObjectNode());
    }

    /** A visit as the app's VisitorDetailResult2 reads it: every value as text, lists as their JSON. */
    private static ObjectNode flat(ObjectNode visit) {
        ObjectNode flat = JSON.createObjectNode();
        // Numbers come out as their text, so a date_time of 0 becomes "0", and arrays such as
        // sign_in_key_value come out as their JSON text.
        visit.fields().forEachRemaining(e -> flat.put(e.getKey(), e.getValue().isContainerNode() ? e.getValue().toString() : e.getValue().asText()));
        return flat;
    }

    /** The badge print request of a visit: its form's printer and the lines to print. */
    ObjectNode printDetails(ObjectNode visitor) {
        ObjectNode form = form(visitor.path("signin_flow_id").asText());
        ObjectNode details = JSON.createObjectNode();
        // A printer is kept when its location_printer_id equals the form's; an unknown form keeps
        // none.
        ArrayNode printers = details.putArray("printer_setting");
        for (JsonNode printer : printerSettings()) {
            if (form != null && printer.path("location_printer_id").asText().equals(form.path("location_printer_id").asText())) {
                printers.add(printer);
            }
        }
        // Printing applies only when the form enables it and at least one printer matched.
        details.put("is_print_applicable", form != null && form.path("is_enable_printer_applicable").asText().equals("1") && printers.size() > 0 ? "1" : "0");
        // print_value holds one inner array of lines: the name in bold, the visit type, the host,
        // the sign-in time as local dd/MM/yyyy HH:mm, and then the session id as a QR code.
        ArrayNode lines = details.putArray("print_value").addArray();
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(visitor.path("date_time").asLong() * 1000));
        for (String[] line : new String[][]{{visitor.path("full_name").asText(), "1"}, {visitor.path("visitor_type_name").asText(), "0"},
                {"Host: " + visitor.path("host_name").asText(), "0"}, {date, "0"}}) {
            lines.addObject().put("value", line[0]).put("alignment", "1").put("is_bold", line[1]).put("is_underline", "0").put("is_qr_code", "0");
        }
        lines.addObject().put("value", visitor.path("session_id").asText()).put("alignment", "1").put("is_bold", "0").put("is_underline", "0").put("is_qr_code", "1");
        return details;
    }

    /**
     * Fills the console's own fields of a visit from what the app sent: the guest, the host from the
     * host field, the sign-out flag, the pre-registration code and date, the key values and whether
     * everything (the photo) has arrived.
     */
    private void derive(ObjectNode v) {
        // Times that are not all digits, missing ones included, become 0, so sorting, filtering
        // and formatting can read them as epoch seconds.
        for (String key : new String[]{"date_time", "sign_out_date_time"}) {
            if (!v.path(key).asText().matches("\\d+")) {
                v.put(key, 0);
            }
        }
        // The app may send the field list as JSON text. It is parsed into an array, and text that
        // is not an array gives an empty list.
        if (v.path("sign_in_key_value").isTextual()) {
            v.set("sign_in_key_value", parseArray(v.path("sign_in_key_value").asText()));
        }
        v.put("is_sign_out", v.path("is_sign_out_applicable").asText().equals("1") ? "1" : "0");
        // Looking up the guest may add a new guest to state, which uses up an id.
        v.put("visitor_signin_guest_id", guest(v).path("visitor_signin_guest_id").asText());
        Set<String> hostIds = new LinkedHashSet<>();
        Set<String> hostNames = new LinkedHashSet<>();
        long arrival = v.path("date_time").asLong();
        for (JsonNode field : v.withArray("sign_in_key_value")) {
            String type = field.path("master_form_field_type_id").asText();
            // Type 10 fields hold the chosen hosts. Each host's name is read from the key that the
            // field names in display_dropdown_key, title by default.
            if (type.equals("10") && field.path("value").isArray()) {
                for (JsonNode host : field.path("value")) {
                    hostIds.add(host.path("id").asText());
                    hostNames.add(host.path(field.path("display_dropdown_key").asText("title")).asText());
                }
            } else if (type.equals("12") && field.path("value").asText().matches("\\d+")) {
                arrival = field.path("value").asLong();
            }
        }
        // Hosts [{id 4, title Desk}, {id 9, title Lab}] give 4,9 and "Desk, Lab"; the sets keep
        // the order and drop repeats. A visit without a host field keeps the host values it had.
        if (!hostIds.isEmpty()) {
            v.put("location_employees_host_id", String.join(",", hostIds));
            v.put("host_name", String.join(", ", hostNames));
        }
        // A pre-registration with no type 12 value falls back to date_time as its expected
        // arrival. One without a code gets PR plus its session id, so session 88 gets PR88.
        if (v.path("is_registration_type").asText().equals("1")) {
            v.put("pre_register_date_time", arrival);
            if (v.path("pre_registration_qr_code").asText().isEmpty()) {
                v.put("pre_registration_qr_code", "PR" + v.path("session_id").asText());
            }
        }
        // This is 0 only when the visit says a photo is coming and none is stored yet; submit
        // reads it to list the session as still pending.
        v.put("is_all_data_uploaded", v.path("is_photo_available").asText().equals("1") && v.path("profile_photo").asText().isEmpty() ? "0" : "1");
        v.set("search_key_value_field_setting", keySearches(v));
        // Absent or null keys get 0 for is_ flags and an empty string otherwise, so the app never
        // reads a missing value.
        for (String key : new String[]{"is_unread_notify", "is_bell_icon_display", "host_name", "location_employees_host_id",
                "profile_photo", "nda_image_path", "private_notes"}) {
            if (!v.hasNonNull(key)) {
                v.put(key, key.startsWith("is_") ? "0" : "");
            }
        }
        if (!v.has("total_count")) {
            v.put("total_count", 0);
        }
    }

    /** The guest a visit belongs to, found by e-mail, phone or (with neither) name, else added. */
    private ObjectNode guest(ObjectNode v) {
        String email = v.path("email_address").asText();
        String mobile = v.path("mobile_number").asText();
        // Each guest is tested against all the criteria in turn, so the first guest that matches
        // any of them wins.
        for (JsonNode guest : state.withArray("guests")) {
            if ((!email.isEmpty() && email.equalsIgnoreCase(guest.path("email_address").asText()))
                    || (!mobile.isEmpty() && mobile.equals(guest.path("mobile_number").asText()))
                    || (email.isEmpty() && mobile.isEmpty() && v.path("full_name").asText().equalsIgnoreCase(guest.path("full_name").asText()))) {
                return (ObjectNode) guest;
            }
        }
        // With no match, a guest is added with the next id and the visit's name, e-mail and phone.
        return state.withArray("guests").addObject().put("visitor_signin_guest_id", nextId())
                .put("full_name", v.path("full_name").asText()).put("email_address", email).put("mobile_number", mobile);
    }

    private static ArrayNode keySearches(ObjectNode v) {
        ArrayNode keys = JSON.createArrayNode();
        for (JsonNode field : v.withArray("sign_in_key_value")) {
            // A field with a missing key setting counts as 0 and is left out, and so is one with
            // an empty setting.
            String type = field.path("key_field_setting_type").asText("0");
            if (!type.isEmpty() && !type.equals("0")) {
                // Scalar values are kept as text, and lists and objects as their JSON.
                JsonNode value = field.path("value");
                keys.addObject().put("session_id", v.path("session_id").asText()).put("signin_flow_id", v.path("signin_flow_id").asText())
                        .put("form_key_id", field.path("form_key_id").asText())
                        .put("key_value", value.isValueNode() ? value.asText() : value.toString()).put("key_field_setting_type", type);
            }
        }
        return keys;
    }

    /** The console's defaults for the settings a form field in the data file leaves out. */
    private static void completeField(ObjectNode form, ObjectNode field) {
        String type = field.path("master_form_field_type_id").asText();
        // Pairs of key and default. The registration type and flow id come from the form, and
        // types 7, 8 and 9 set is_fullnm1_email2_mobilenm3 to 1, 2 and 3, any other type to 0.
        String[] defaults = {"is_required", "0", "validation_message", "", "is_default_field", "0", "is_search_sign_out_for", "0",
                "is_dropdown_search_applicable", "0", "is_singledropdown1_multiselection2", "1", "display_dropdown_key", "title",
                "rating_type", "", "key_field_setting_type", "0", "master_form_field_parent_id", "0", "is_display_pwd_format", "0",
                "is_reprint_field", "0", "is_send_invite_link", "0", "send_invite_message", "", "conditional_rating", "",
                "is_display_field", "1", "is_number1_smile2", "1", "is_registration_type", form.path("is_registration_type").asText(),
                "signin_flow_id", form.path("signin_flow_id").asText(),
                "is_fullnm1_email2_mobilenm3", type.equals("7") ? "1" : type.equals("8") ? "2" : type.equals("9") ? "3" : "0"};
        for (int i = 0; i < defaults.length; i += 2) {
            // Only absent keys are filled, so a value in the data file is kept, even an explicit
            // null, because has() is true for it.
            if (!field.has(defaults[i])) {
                field.put(defaults[i], defaults[i + 1]);
            }
        }
        for (String list : new String[]{"dropdown_or_radio_list", "search_form_key"}) {
            if (!field.has(list)) {
                field.putArray(list);
            }
        }
    }

    // ------------------- State look-ups --------------------

    ObjectNode visitor(String sessionId) {
        // A linear scan that returns the first match; an empty id also matches a visit that has no
        // session_id.
        for (JsonNode visitor : state.withArray("visitors")) {
            if (visitor.path("session_id").asText().equals(sessionId)) {
                return (ObjectNode) visitor;
            }
        }
        return null;
    }

    /** Visits matching the test, newest first. */
    private List<ObjectNode> visitors(Predicate<ObjectNode> test) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode visitor : state.withArray("visitors")) {
            if (test.test((ObjectNode) visitor)) {
                found.add((ObjectNode) visitor);
            }
        }
        // Sorted newest first by date_time. The sort is stable, so visits with equal times keep
        // their order in state.
        found.sort(Comparator.comparingLong((ObjectNode v) -> v.path("date_time").asLong()).reversed());
        return found;
    }

    private static List<ObjectNode> page(List<ObjectNode> list, String page) {
        // The start is clamped to the list size, so a page past the end gives an empty list: with
        // 23 items, page 5 starts at 23. A bad or negative page reads as 0.
        int from = Math.min(list.size(), Math.max(0, parseInt(page)) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    static boolean inLocations(ObjectNode v, String locations) {
        // Both sides are comma lists compared as exact strings, so a space after a comma prevents
        // a match. A visit matches when any of its ids is wanted.
        List<String> wanted = List.of(locations.split(","));
        for (String location : v.path("location_id").asText().split(",")) {
            if (wanted.contains(location)) {
                return true;
            }
        }
        return false;
    }

    private ObjectNode form(String flowId) {
        for (JsonNode form : state.withArray("all_visitor_multi_form")) {
            if (form.path("signin_flow_id").asText().equals(flowId)) {
                return (ObjectNode) form;
            }
        }
        return null;
    }

    ArrayNode printerSettings() {
        // withArray creates the array in state if it is absent, so callers always get a live
        // array, never null.
        return state.withArray("printer_details");
    }

    ObjectNode account(String key, String value) {
        return find("accounts", key, value);
    }

    ObjectNode device(String key, String value) {
        return find("devices", key, value);
    }

    private ObjectNode find(String list, String key, String value) {
        for (JsonNode item : state.withArray(list)) {
            // A null or empty value never matches, and the comparison ignores case for ids as well
            // as e-mails.
            if (value != null && !value.isEmpty() && item.path(key).asText().equalsIgnoreCase(value)) {
                return (ObjectNode) item;
            }
        }
        return null;
    }

    static boolean isLinked(ObjectNode device) {
        return device != null && "linked".equals(device.path("status").asText());
    }

    private String locationName(String locationId) {
        ObjectNode location = find("locations", "location_id", locationId);
        // An unknown location gives an empty name.
        return location == null ? "" : location.path("location_name").asText();
    }

    String nextId() {
        // A state without next_id starts from 0. Devices and guests draw from this one counter,
        // and each call uses up an id.
        int id = state.path("next_id").asInt();
        state.put("next_id", id + 1);
        return String.valueOf(id);
    }

    private String store(String name, byte[] bytes) {
        // Every character other than letters, digits, dot, underscore and dash becomes an
        // underscore, so "a b/c.jpg" is stored as a_b_c.jpg; a name that is already stored gets
        // overwritten.
        String fileName = name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(fileName, bytes);
        return baseUrl + "files/" + fileName;
    }

    static ObjectNode ok(String message, JsonNode result) {
        return envelope(1, message, result);
    }

    static ObjectNode envelope(int status, String message, JsonNode result) {
        ObjectNode envelope = JSON.createObjectNode();
        // STATUS is written as a number: 1 done, 0 refused, 500 session ended.
        envelope.put("STATUS", status);
        envelope.put("MESSAGE", message);
        envelope.set("RESULT", result);
        return envelope;
    }

    private static ArrayNode parseArray(String text) {
        try {
            // Null text, invalid JSON and JSON that is not an array all give a fresh empty array.
            JsonNode node = text == null ? null : JSON.readTree(text);
            return node instanceof ArrayNode ? (ArrayNode) node : JSON.createArrayNode();
        } catch (IOException e) {
            return JSON.createArrayNode();
        }
    }

    private static long seconds(String dateTime, long otherwise) {
        try {
            // Parsed in the local time zone; text without the time part fails to parse and gives
            // the fallback.
            return dateTime == null || dateTime.isEmpty() ? otherwise
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime() / 1000;
        } catch (ParseException e) {
            return otherwise;
        }
    }

    private static int parseInt(String text) {
        try {
            // Null and non-numeric text both throw NumberFormatException here and read as 0.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long now() {
        // Returns epoch seconds, the unit of date_time and sign_out_date_time in state.
        return System.currentTimeMillis() / 1000;
    }
}
