/*
 * Parses a calendar response for one month and drives the calendar view from it. The JSON is read
 * twice: once by Gson into typed models, and once as raw JSON so that each visitor's own form
 * object can be stored on that visitor as a string. With a true status, visitor lists are tagged
 * and handed to the presenter, the days that have visitors are shown, the month's views are stored
 * on the presenter, and then the selected day's visitors or the empty state are shown. A false
 * status, a failure or a server error each end the loading state in their own way.
 */
package com.syvivia.ui.visitorListing;

import com.google.gson.Gson;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.others.MonthlyView;
import com.syvivia.data.model.others.VisitorListCalendarResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.ToastUtils;

import network.ApiResponseHandler;

class MonthResponseHandler implements ApiResponseHandler.ResponseCallback {
    final MonthCallback callback;

    MonthResponseHandler(MonthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject, boolean status, String message) {
        if (status) {
            VisitorListingView monthVisitors = null;
            // The raw "RESULT" object is kept alongside the typed model because typed VisitorData
            // objects do not carry their raw form JSON.
            VisitorListCalendarResponse calendarData = new Gson().fromJson(jsonObject.toString(), VisitorListCalendarResponse.class);
            JSONObject resultJSON = jsonObject.optJSONObject("RESULT");
            // Returns without touching the view, so a response missing RESULT leaves the loading
            // indicator as it was.
            if (calendarData == null
                    || calendarData.getResult() == null
                    || resultJSON == null)
                return;

            List<MonthlyView> localVisitor = null;
            if (calendarData.getResult().getMonthlyViews() != null
                    && !calendarData.getResult().getMonthlyViews().isEmpty()) {
                JSONObject jsonObject1, mObj_1;
                JSONArray mArr = null;
                // Pairs typed monthly view i with raw element i of "monthly_view", so both must
                // list the days in the same order.
                for (int i = 0; i < calendarData.getResult().getMonthlyViews().size(); i++) {
                    mArr = resultJSON.optJSONArray("monthly_view");
                    jsonObject1 = mArr != null ? mArr.optJSONObject(i) : null;
                    mObj_1 = jsonObject1 != null ? jsonObject1.optJSONObject("form_data") : null;
                    if (calendarData.getResult().getMonthlyViews().get(i).getFormData() != null && mObj_1 != null) {
                        List<VisitorData> mVisitorDatas = calendarData.getResult().getMonthlyViews().get(i).getFormData().getAllVisitors();
                        JSONArray mObjArr = mObj_1.optJSONArray("all_visitor");

                        List<VisitorData> mVisitorDatas_sigIn = calendarData.getResult().getMonthlyViews().get(i).getFormData().getSignInVisitors();
                        JSONArray mObjArr_sigIn = mObj_1.optJSONArray("sign_in_visitor");

                        List<VisitorData> mVisitorDatas_preRe = calendarData.getResult().getMonthlyViews().get(i).getFormData().getPreRegisterVisitors();
                        JSONArray mObjArr_preRe = mObj_1.optJSONArray("pre_register_visitor");

                        // Each typed visitor j receives raw object j of the matching array, for
                        // example all_visitor[2] goes to the third typed visitor. Only non-empty
                        // lists are tagged and passed to processVisitorData.
                        if (mVisitorDatas != null && mObjArr != null && !mVisitorDatas.isEmpty()) {
                            for (int j = 0; j < mVisitorDatas.size(); j++)
                                mVisitorDatas.get(j).setFormSubmitSigninData(mObjArr.optJSONObject(j).toString());
                            VisitorCalendarPresenter.processVisitorData(callback.presenter, mVisitorDatas);
                        }

                        // Same tagging for the signed-in list, read from "sign_in_visitor".
                        if (mVisitorDatas_sigIn != null && mObjArr_sigIn != null && !mVisitorDatas_sigIn.isEmpty()) {
                            for (int j = 0; j < mVisitorDatas_sigIn.size(); j++)
                                mVisitorDatas_sigIn.get(j).setFormSubmitSigninData(mObjArr_sigIn.optJSONObject(j).toString());
                            VisitorCalendarPresenter.processVisitorData(callback.presenter, mVisitorDatas_sigIn);
                        }

                        // Same tagging for the pre-registered list, read from
                        // "pre_register_visitor".
                        if (mVisitorDatas_preRe != null && mObjArr_preRe != null && !mVisitorDatas_preRe.isEmpty()) {
                            for (int j = 0; j < mVisitorDatas_preRe.size(); j++)
                                mVisitorDatas_preRe.get(j).setFormSubmitSigninData(mObjArr_preRe.optJSONObject(j).toString());
                            VisitorCalendarPresenter.processVisitorData(callback.presenter, mVisitorDatas_preRe);
                        }
                    }
                }
            }

            // Loading ends here whether or not any days or visitors follow.
            callback.presenter.getView().showLoading(false);
            if (calendarData.getResult().getDays() != null) {
                List<Integer> days = new ArrayList<>();
                // Day strings that don't parse as integers are skipped, so ["3", "x", "17"]
                // becomes [3, 17].
                for (int i = 0; i < calendarData.getResult().getDays().size(); i++) {
                    try {
                        days.add(Integer.parseInt(calendarData.getResult().getDays().get(i)));
                    } catch (Exception ignored) {
                    }
                }
                monthVisitors = callback.presenter.getView();
                monthVisitors.showDaysWithVisitors(days, callback.month, callback.year);
            }
            // Stored even when null, which replaces any month previously held by the presenter.
            VisitorCalendarPresenter.setMonthlyViews(callback.presenter, calendarData.getResult().getMonthlyViews());

            if (calendarData.getResult().getMonthlyViews() == null)
                return;

            // Takes the first view whose dateDay equals the day number as plain text, so
            // dayOfMonth 5 matches "5" but not "05". The match is wrapped in a one-element list.
            for (int i = 0; i < calendarData.getResult().getMonthlyViews().size(); i++) {
                if (calendarData.getResult().getMonthlyViews().get(i).getDateDay().equals(String.valueOf(callback.dayOfMonth))) {
                    localVisitor = calendarData.getResult().getMonthlyViews();
                    localVisitor = Arrays.asList(localVisitor.get(i));
                    break;
                }
            }

            monthVisitors = callback.presenter.getView();
            // When no day matches, or the matching day has no form data, the empty state is shown.
            if (localVisitor != null && localVisitor.get(0).getFormData() != null) {
                monthVisitors.showDayVisitors(callback.dayOfMonth, localVisitor.get(0).getFormData().getSignInVisitors(),
                        localVisitor.get(0).getFormData().getPreRegisterVisitors(),
                        localVisitor.get(0).getFormData().getAllVisitors());
            } else monthVisitors.showEmptyState();
        } else {
            // A false status shows the server's MESSAGE text as a toast before showing the empty
            // state.
            ToastUtils.show(jsonObject.optString("MESSAGE"));
            callback.presenter.getView().showLoading(false);
            callback.presenter.getView().showEmptyState();
        }

    }

    @Override
    public void onFailure(String jsonError) {
        callback.presenter.getView().hideLoading();
        callback.presenter.getView().showLoading(false);
        callback.presenter.getView().showEmptyState();
    }

    @Override
    public void onServerError(JSONObject obj) {
        // A server error logs the user out instead of showing the empty state.
        callback.presenter.getView().hideLoading();
        callback.presenter.getView().logout();
    }
}
