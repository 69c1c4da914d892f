/*
 * Retrofit callback for one month's calendar request, carrying the month, year and selected day so
 * the response parser can use them later. A transport failure resets the loading state and shows
 * the empty state. Any response, successful or not, is passed to ApiResponseHandler together with
 * a MonthResponseHandler that wraps this callback.
 */
package com.syvivia.ui.visitorListing;

import network.ApiResponseHandler;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MonthCallback implements Callback<ResponseBody> {
    final VisitorCalendarPresenter presenter;
    /**
     * month and year are passed on to showDaysWithVisitors, and dayOfMonth picks which day's
     * visitors are shown.
     */
    final int month, year, dayOfMonth;

    MonthCallback(VisitorCalendarPresenter presenter, int month, int year, int dayOfMonth) {
        this.presenter = presenter;
        this.month = month;
        this.year = year;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Calls hideLoading and then showLoading(false), so both loading displays are cleared
        // before the empty state appears.
        presenter.getView().hideLoading();
        presenter.getView().showLoading(false);
        presenter.getView().showEmptyState();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ApiResponseHandler.handleResponse(response, new MonthResponseHandler(this));
    }
}
