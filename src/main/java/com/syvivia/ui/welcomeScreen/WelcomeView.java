/*
 * Callbacks the presenter uses to drive the welcome screen: navigate on, attempt auto-print, or
 * print with a loaded form and printer.
 */
package com.syvivia.ui.welcomeScreen;

import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.VisitorFormType;

import app.base.BaseView;

public interface WelcomeView extends BaseView {
    void navigateNext();
    void tryAutoPrint();
    void printVisitor(VisitorFormType formType, PrinterModel printerModel);
}
