package com.syvivia.ui.visitorHistory;

import app.base.BaseView;

import com.syvivia.data.model.others.VisitorHistoryResp;

public interface VisitorHistoryView extends BaseView  {


    /**
     * page is the zero-based index that was requested. refresh is true only for pull-to-refresh
     * loads.
     */
    void onHistoryLoaded(boolean refresh, int page, VisitorHistoryResp historyResp);

    /**
     * The request for page failed. The view takes its spinner and loading footer down, so that
     * the page can be asked for again.
     */
    void onHistoryFailed(boolean refresh, int page);
}
