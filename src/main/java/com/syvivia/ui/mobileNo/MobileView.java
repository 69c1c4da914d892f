/*
 * Contract the presenter uses to drive the screen: switching input mode, reacting to buttons,
 * opening the QR scanner and routing results onward.
 */
package com.syvivia.ui.mobileNo;

import app.base.BaseView;

import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.others.VisitorDetailResult2;

public interface MobileView extends BaseView {
    void showPhoneInput();

    void openVisitorForm(VisitorDetailResult2 result);

    void showEmailInput();

    void onNextClicked();

    void onSubmitClicked();

    void openQrScanner();

    void onGuestFound(SignInGuest guest);
}
