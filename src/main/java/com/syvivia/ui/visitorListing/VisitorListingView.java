/*
 * Calls the calendar presenter's response handling makes on its view: days that have visitors, one
 * day's visitor lists, loading and empty state.
 */
package com.syvivia.ui.visitorListing;

import app.base.BaseView;

import com.syvivia.data.model.db.VisitorData;

import java.util.List;

public interface VisitorListingView extends BaseView {
    /**
     * month and year arrive unchanged from the MonthCallback that made the request.
     */
    void showDaysWithVisitors(List<Integer> upcomingVisitDays, int month, int year);
    void showDayVisitors(int dayOfMonth, List<VisitorData> signedInVisitors, List<VisitorData> preRegisteredVisitors, List<VisitorData> allVisitors);
    void showLoading(boolean loading);
    void showEmptyState();
}
