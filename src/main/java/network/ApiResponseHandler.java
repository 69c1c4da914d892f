/*
 * Turns Retrofit responses into outcomes. Only an HTTP 200 body is parsed as JSON, and its STATUS
 * field then decides the result: 500 means a server error and 1 means success. isSuccessResponse
 * folds this into one boolean, while handleResponse routes it to a ResponseCallback. Reading a
 * body with string() consumes it, so a response can pass through only one of these methods, once.
 * postAppVersionEvent separately publishes an AppVersion on the default EventBus.
 */
package network;

import com.syvivia.SyviVia;
import com.syvivia.data.model.others.AppVersion;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ApiResponseHandler {

    public static void postAppVersionEvent(AppVersion appVersion) {
        // Posts only when the current version string differs from the string form of the constant
        // 20 and the static enabled flag is off. A null current version also counts as different.
        if (!String.valueOf(20).equals(appVersion.getCurrentVersion())
                && !SyviVia.enabled) {
            EventBus.getDefault().post(appVersion);
        }
    }

    public static boolean isStatusOk(JSONObject data) {
        // optInt gives 0 when the value cannot be read as a number, so only a STATUS of 1 counts.
        if (data.has("STATUS") && data.optInt("STATUS") == 1) {
            return true;
        }

        return false;
    }

    public static boolean isSuccessResponse(Response<ResponseBody> response) {
        try {
            String serverData = null;

            if (response.code() == 200) {
                if (response.body() != null) {
                    serverData = response.body().string();
                }
            } else {
                // Any other HTTP code gives false without the error body being read.
                return false;
            }

            if (serverData != null) {
                try {
                    JSONObject data = new JSONObject(serverData);

                    // A STATUS of 500 is checked first, though a 500 could never pass isStatusOk
                    // anyway.
                    if (isServerErrorStatus(data)) {
                        return false;
                    }

                    return isStatusOk(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isServerErrorStatus(JSONObject data) {
        if (data.has("STATUS") && data.optInt("STATUS") == 500) {
            return true;
        }

        return false;
    }

    public static void handleResponse(Response<ResponseBody> response, ResponseCallback callback) {
        try {
            // The full request URL is handed to onSuccess as requestName.
            String url = response.raw().request().url().toString();
            String serverData = null;

            if (response.code() == 200) {
                if (response.body() != null) {
                    serverData = response.body().string();
                }

                if (callback != null && serverData != null) {
                    try {
                        JSONObject data = new JSONObject(serverData);

                        if (isServerErrorStatus(data)) {
                            callback.onServerError(data);
                        } else {
                            callback.onSuccess(data, isStatusOk(data), url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A 200 body that is not JSON is reported as a failure.
                        callback.onFailure("Unable to parse data");
                    }
                }
            } else {
                if (response.errorBody() != null) {
                    serverData = response.errorBody().string();
                }

                // A non-200 response with no error body calls nothing.
                if (callback != null && serverData != null) {
                    callback.onFailure(serverData);
                }
            }
        } catch (Exception e) {
            // Also reached when reading a body fails or a callback throws, so onFailure with an
            // empty message can follow another callback.
            e.printStackTrace();

            if (callback != null) {
                callback.onFailure("");
            }
        }
    }

    public interface ResponseCallback {
        void onSuccess(JSONObject data, boolean isStatusOk, String requestName);

        void onFailure(String errorMsg);

        void onServerError(JSONObject data);
    }
}
