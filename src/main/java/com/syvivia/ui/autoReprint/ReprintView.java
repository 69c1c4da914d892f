/*
 * The callbacks ReprintPresenter uses to drive ReprintActivity: the visitor list, the option
 * icons, a print run of a given number of copies, and a reset back to the name search.
 */
package com.syvivia.ui.autoReprint;

import app.base.BaseView;

import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

/**
 * Calls ReprintPresenter makes back into the reprint screen.
 */
public interface ReprintView extends BaseView {

    void showVisitors(List<SyncHistory> visitors);

    void showOptions(boolean visitorPrint, boolean frontDeskPrint);

    void printVisitor(SyncHistory visitor, VisitorFormType formType, PrinterModel printer, int copies);

    void resetPrintView();
}
