/*
 * Every body is built in one insertion-ordered map from three layers. commonParams adds the app
 * and device fields. sessionParams adds those plus the organization, employee, location and device
 * ids, read from DataManager on every call. Each call then adds its own name-value pairs through
 * with. encode turns the map into form text, and the Map-returning methods hand the map itself to
 * @FieldMap calls. A later put of a name already present replaces its value but keeps its
 * position, which is how withFilter overrides location_id.
 */
package com.syvivia.data.remote;

import android.os.Build;

import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.others.Filter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request bodies of the API calls: the app's common fields, the signed-in session's
 * ids where the call needs them, then the call's own fields. A String body is form-urlencoded
 * text; a Map is the fields of a @FieldMap call. Null values are left out.
 */
public final class ApiUrls {

    private ApiUrls() {
    }

    /**
     * JSONObject.put replaces any field of the same name that the object already has.
     */
    public static void addCommonParams(JSONObject jsonObject) throws JSONException {
        for (Map.Entry<String, String> param : commonParams().entrySet()) {
            jsonObject.put(param.getKey(), param.getValue());
        }
    }

    public static String signInRequest(String email, String password) {
        return encode(with(commonParams(), "email", email, "password", password));
    }

    public static String getForgotPasswordUrl(String email) {
        return encode(with(commonParams(), "email", email));
    }

    /**
     * Like sign-in and forgot-password, this body carries the common fields and no session ids.
     */
    public static String linkDeviceRequest(String linkCode) {
        return encode(with(commonParams(), "device_link_code", linkCode));
    }

    /**
     * Session fields alone. getHostProfileUrl, getUpdateProfileUrl and getDeleteProfilePhotoUrl
     * build the identical body.
     */
    public static String getLinkDeviceUrl() {
        return encode(sessionParams());
    }

    public static String linkDeviceDetailRequest() {
        // The link code is read from DataManager at call time. If it is null the field is left
        // out, not sent empty.
        return encode(with(sessionParams(), "device_link_code", SyviVia.getInstance().getDataManager().getLinkDeviceCode()));
    }

    public static String getHostProfileUrl() {
        return encode(sessionParams());
    }

    public static String getUpdateProfileUrl() {
        return encode(sessionParams());
    }

    public static String getDeleteProfilePhotoUrl() {
        return encode(sessionParams());
    }

    public static String getDeviceTokenParams(String deviceToken) {
        return encode(with(sessionParams(), "device_token", deviceToken));
    }

    /**
     * Any of the three arguments that is null is left out of the body.
     */
    public static String buildKeySearchRequest(String keyValue, String signInFlowId, String formKeyId) {
        return encode(with(sessionParams(), "key_value", keyValue, "signin_flow_id", signInFlowId, "form_key_id", formKeyId));
    }

    public static String searchVisitorUrl(String field) {
        return encode(with(sessionParams(), "search_value", field));
    }

    public static String registerVisitorUrl(String qrCode, String mobileNumber, String emailAddress) {
        return encode(with(sessionParams(), "pre_registration_qr_code", qrCode, "mobile_number", mobileNumber, "email_address", emailAddress));
    }

    public static String createQrBody(String qrCode) {
        return encode(with(sessionParams(), "qr_code", qrCode));
    }

    public static String visitorDetailRequest(String sessionId) {
        return encode(with(sessionParams(), "session_id", sessionId));
    }

    public static String visitorStatusRequest(String sessionId, String signOutDateTime) {
        return encode(with(sessionParams(), "session_id", sessionId, "sign_out_date_time", signOutDateTime));
    }

    public static String getNotifyViewMsgUrl(String sessionId) {
        return encode(with(sessionParams(), "session_id", sessionId));
    }

    public static String notifyFrontDeskRequest(String sessionId, String notifyMessage, String formWorkOrderTemplateId,
                                                String statusMessage, String responseMessage) {
        return encode(with(sessionParams(), "session_id", sessionId, "notify_message", notifyMessage,
                "form_work_order_template_id", formWorkOrderTemplateId, "status_message", statusMessage,
                "response_message", responseMessage));
    }

    /**
     * Here page is passed as text, unlike buildVisitorListUrl's int.
     */
    public static String getVisitorHistoryUrl(String visitorSignInGuestId, String page) {
        return encode(with(sessionParams(), "visitor_signin_guest_id", visitorSignInGuestId, "page", page));
    }

    public static String buildVisitorListUrl(int page, String query, Filter filter) {
        // Field order is common, session, the filter's fields, then page and search_text. Page 2
        // with a null query ends in "page=2", with no search_text.
        return encode(with(withFilter(sessionParams(), filter), "page", String.valueOf(page), "search_text", query));
    }

    public static String getVisitorCalendarUrl(Filter filter, String fromDate, String toDate) {
        // Dates given here replace the filter's from_date and to_date in their places. A null
        // argument leaves the filter's date in the body.
        return encode(with(withFilter(sessionParams(), filter), "from_date", fromDate, "to_date", toDate));
    }

    public static String toRequestBody(String formSubmitSignInData) {
        return encode(with(sessionParams(), "form_submit_signin_data", formSubmitSignInData));
    }

    public static String buildSyncFormRequest(String formSubmitSignInData, String ndaSettingsData) {
        // Same fields and order as getSignInParams, encoded as text for a String-body call.
        return encode(getSignInParams(formSubmitSignInData, ndaSettingsData));
    }

    /**
     * Builds exactly the body toRequestBody builds.
     */
    public static String getSignOutDataParams(String formSubmitSignInData) {
        return encode(with(sessionParams(), "form_submit_signin_data", formSubmitSignInData));
    }

    public static String getPrivateNotesParams(String privateNotesData) {
        return encode(with(sessionParams(), "private_notes_data", privateNotesData));
    }

    public static Map<String, String> createFormBody(String formSubmitSignInData) {
        return with(sessionParams(), "form_submit_signin_data", formSubmitSignInData);
    }

    public static Map<String, String> getSignInParams(String formSubmitSignInData, String ndaSettingsData) {
        return with(sessionParams(), "form_submit_signin_data", formSubmitSignInData, "nda_settings_data", ndaSettingsData);
    }

    /**
     * Same map as getSignInParams.
     */
    public static Map<String, String> getSyncFormsParams(String formSubmitSignInData, String ndaSettingsData) {
        return getSignInParams(formSubmitSignInData, ndaSettingsData);
    }

    /**
     * The fields every call and socket event carries, as the multipart calls send them.
     */
    private static Map<String, String> commonParams() {
        // A new LinkedHashMap every call, so adding a call's fields never touches another
        // request's map. The model and SDK level are read from the device at call time.
        return with(new LinkedHashMap<>(), "app_version_code", String.valueOf(20), "socket_version", "s1",
                "device_os", "Android", "device_type", "Android", "os_version", String.valueOf(Build.VERSION.SDK_INT),
                "device_model", Build.MODEL);
    }

    private static Map<String, String> sessionParams() {
        // Ids are read at call time, so a body built just after they change already carries the
        // new values. Any id that is null is left out.
        DataManager dataManager = SyviVia.getInstance().getDataManager();
        return with(commonParams(), "organization_id", dataManager.getOrganizationId(),
                "organization_master_employee_id", dataManager.getLocationEmployeesId(),
                "location_id", dataManager.getLocationId(), "location_devices_id", dataManager.getLocationDeviceId());
    }

    private static Map<String, String> withFilter(Map<String, String> params, Filter filter) {
        // Without a filter, the session fields pass through unchanged.
        if (filter == null) {
            return params;
        }
        // A non-null filter location replaces the session's location_id where it stands. Null
        // filter fields add nothing.
        return with(params, "location_id", filter.getLocationId(), "host_id", filter.getHostId(),
                "form_id", filter.getFormId(), "from_date", filter.getFromDate(), "to_date", filter.getToDate());
    }

    /**
     * Takes names and values in alternating order and puts them into the given map, which it
     * changes and returns. An odd count throws ArrayIndexOutOfBoundsException at the last name.
     * For example, with(m, "a", "1", "b", null) adds only a=1.
     */
    private static Map<String, String> with(Map<String, String> params, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                params.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return params;
    }

    /**
     * Joins the entries as name=value pairs with '&' in map order, URL-encoding both sides in
     * UTF-8, so a space becomes '+'. An empty map gives an empty string. Values are never null
     * here, since with drops them before they reach any map.
     */
    private static String encode(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // '&' goes before every pair except the first, decided by whether anything has
                // been written yet.
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this wrap only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
