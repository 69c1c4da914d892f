/*
 * Retrofit callback for the message-read request. Transport failures close the loading dialog
 * here. Any HTTP response goes to ApiResponseHandler with a MessageResponseCallback, which reads
 * this object's presenter and session id.
 */
package com.syvivia.ui.notifyViewMsg;

import com.syvivia.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiResponseHandler;

import app.media.ToastUtils;

class MessageRequestCallback implements Callback<ResponseBody> {

    final NotifyViewMsgPresenter presenter;
    final String sessionId;

    MessageRequestCallback(NotifyViewMsgPresenter presenter, String sessionId) {
        this.presenter = presenter;
        this.sessionId = sessionId;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        presenter.getView().hideLoading();
        // Only I/O failures, such as a lost connection, get the no-internet toast; other
        // throwables just close the dialog.
        if (t instanceof IOException) {
            ToastUtils.show(presenter.getView().getContext().getString(R.string.message_no_internet));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ApiResponseHandler.handleResponse(response, new MessageResponseCallback(this));
    }
}
