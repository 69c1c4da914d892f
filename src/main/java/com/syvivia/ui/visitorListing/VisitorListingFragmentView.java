/*
 * Calls the listing view model makes on its fragment. A pageIndex of 0 in showVisitors means a
 * fresh list, and any other value means a page to append.
 */
package com.syvivia.ui.visitorListing;

import app.base.BaseView;

import com.syvivia.data.model.db.VisitorData;

import java.util.List;

public interface VisitorListingFragmentView extends BaseView {
    void showLoadingIndicator();

    void showVisitors(int pageIndex, List<VisitorData> signedInVisitors, List<VisitorData> allVisitors);

    void showEmptyState();

    void showRefreshing(boolean loading);

    void onAddVisitorClicked();
}
