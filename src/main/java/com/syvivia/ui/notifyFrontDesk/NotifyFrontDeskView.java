/*
 * Calls NotifyFrontDeskViewModel makes into its screen: close it, submit the chosen message, and
 * show the fetched visitor.
 */
package com.syvivia.ui.notifyFrontDesk;

import com.syvivia.data.model.others.VisitorDetailResult;

import app.base.BaseView;

public interface NotifyFrontDeskView extends BaseView {
    void closeScreen();
    void submitNotify();
    void showVisitorDetail(VisitorDetailResult visitorDetail);
}
