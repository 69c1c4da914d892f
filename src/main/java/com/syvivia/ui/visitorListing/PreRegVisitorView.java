/*
 * Callbacks the pre-registered visitor screen offers its presenter: loading, list, empty state and
 * add form.
 */
package com.syvivia.ui.visitorListing;

import com.syvivia.data.model.db.VisitorData;

import java.util.List;

import app.base.BaseView;

public interface PreRegVisitorView extends BaseView {

    void setLoading(boolean loading);

    void showVisitorList(List<VisitorData> visitorList);

    void showEmptyState();

    void showAddForm();
}
