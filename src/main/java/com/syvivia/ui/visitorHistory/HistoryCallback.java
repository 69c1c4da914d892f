/*
 * Receives Retrofit's result for one visitor-history page request and routes it to the presenter's
 * view, carrying back whether the request was a refresh and which page it asked for. Transport
 * failures end here; every HTTP response goes to ApiResponseHandler with a HistoryResponseCallback
 * that reads this object's fields.
 */
package com.syvivia.ui.visitorHistory;

import com.syvivia.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import network.ApiResponseHandler;

import app.media.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HistoryCallback implements Callback<ResponseBody> {
    final VisitorHistoryPresenter presenter;
    final boolean refresh;
    final int page;

    HistoryCallback(VisitorHistoryPresenter presenter, boolean refresh, int page) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only an IOException gets the no-internet toast. Every failure hides the loader and lets
        // the view ask for the page again.
        presenter.getView().hideLoading();
        presenter.getView().onHistoryFailed(refresh, page);
        if (t instanceof IOException) {
            ToastUtils.show(presenter.getView().getContext().getString(R.string.message_no_internet));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Wrapping this object lets the response path report the same refresh flag and page number
        // to the view.
        ApiResponseHandler.handleResponse(response, new HistoryResponseCallback(this));
    }
}
