/*
 * Callbacks the visitor detail presenter calls on its screen, beyond BaseView's loading and logout
 * methods: detail display, printer details, sync completion and navigation.
 */
package com.syvivia.ui.visitorDetail;

import app.base.BaseView;

import com.syvivia.data.model.others.VisitorDetailResult;

import org.json.JSONArray;

public interface VisitorDetailView extends BaseView {

    void onSyncComplete();

    void showVisitorDetail(VisitorDetailResult result);

    void showLoadError();

    void showPrinterDetails(JSONArray formWisePrinterDetails, boolean isSync);

    void closeScreen();

    void showSignOutScreen();

    void showPrintScreen();
}
