/*
 * Interprets the handled response to the message-read request and reaches the screen through the
 * request callback's presenter.
 */
package com.syvivia.ui.notifyViewMsg;

import com.google.gson.Gson;
import com.syvivia.data.model.others.NotifyViewMsgResp;

import org.json.JSONObject;

import app.media.ToastUtils;

import network.ApiResponseHandler;

class MessageResponseCallback implements ApiResponseHandler.ResponseCallback {

    private final MessageRequestCallback requestCallback;

    MessageResponseCallback(MessageRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSuccess(JSONObject responseObject, boolean status, String message) {
        try {
            // A true status parses the whole JSON into NotifyViewMsgResp, shows its result and
            // then starts loadMessage for the same session id. A false status toasts the MESSAGE
            // field, which optString turns into an empty string when it is absent.
            if (status) {
                NotifyViewMsgResp resp = new Gson().fromJson(responseObject.toString(), NotifyViewMsgResp.class);
                requestCallback.presenter.getView().showMessage(resp.getResult());
                NotifyViewMsgPresenter.loadMessage(requestCallback.presenter, requestCallback.sessionId);
            } else
                ToastUtils.show(responseObject.optString("MESSAGE"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the loading dialog on every onSuccess path, including parse
            // errors caught above.
            requestCallback.presenter.getView().hideLoading();
        }
    }

    @Override
    public void onFailure(String message) {
        requestCallback.presenter.getView().hideLoading();
    }

    @Override
    public void onServerError(JSONObject responseObject) {
        requestCallback.presenter.getView().hideLoading();
        // A server error logs the user out after the dialog closes.
        requestCallback.presenter.getView().logout();
    }
}
