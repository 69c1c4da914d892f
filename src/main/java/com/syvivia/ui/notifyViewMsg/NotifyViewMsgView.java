/*
 * Contract through which the response callback hands a loaded message to the screen.
 */
package com.syvivia.ui.notifyViewMsg;

import app.base.BaseView;

import com.syvivia.data.model.others.NotifyViewMsgResult;

public interface NotifyViewMsgView extends BaseView {

    void showMessage(NotifyViewMsgResult message);

}
