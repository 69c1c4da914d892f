/*
 * Turns a handled history response into view calls: a success is parsed for onHistoryLoaded, a
 * failure body goes to onHistoryFailed, and a server error logs the user out.
 */
package com.syvivia.ui.visitorHistory;

import com.google.gson.Gson;
import com.syvivia.data.model.others.VisitorHistoryResp;

import org.json.JSONObject;

import app.media.ToastUtils;

import network.ApiResponseHandler;

class HistoryResponseCallback implements ApiResponseHandler.ResponseCallback {
    final HistoryCallback callback;

    HistoryResponseCallback(HistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject respObject, boolean isSuccess, String message) {
        try {
            if (isSuccess) {
                Gson gson = new Gson();
                // Gson maps the JSON text back onto VisitorHistoryResp by its field names.
                VisitorHistoryResp response = gson.fromJson(respObject.toString(), VisitorHistoryResp.class);
                callback.presenter.getView().onHistoryLoaded(callback.refresh, callback.page, response);
            } else {
                // An unsuccessful result only toasts the MESSAGE field, which is an empty string
                // when the key is absent; the view gets no load or failure call.
                ToastUtils.show(respObject.optString("MESSAGE"));
            }
        } catch (Exception e) {
            // A parse error or an exception thrown inside onHistoryLoaded is only printed; the
            // finally block still hides the loader.
            e.printStackTrace();
        } finally { callback.presenter.getView().hideLoading(); }
    }

    @Override
    public void onFailure(String errorBody) {
        callback.presenter.getView().hideLoading();
        callback.presenter.getView().onHistoryFailed(callback.refresh, callback.page);
    }

    @Override
    public void onServerError(JSONObject errorObject) {
        callback.presenter.getView().hideLoading();

        callback.presenter.getView().logout();
    }
}
