/*
 * Presenter for the welcome screen. loadFormAndPrint fetches a printer by id, then the visitor
 * form type, on the io scheduler, and hands both to the view on the ui scheduler. onDecline and
 * onAccept forward to the view's navigation and auto-print. Subscriptions are added to the base
 * class's disposable container.
 */
package com.syvivia.ui.welcomeScreen;

import android.util.Pair;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.VisitorFormType;

import app.base.BaseViewModel;

import io.reactivex.Observable;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public class WelcomePresenter extends BaseViewModel<WelcomeView> {

    WelcomePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);
    }

    private Observable loadVisitorFormType(String formId, PrinterModel printer) throws Exception {
        return getDataManager().getVisitorFormType(formId, "0");
    }

    private void onFormAndPrinterLoaded(Pair result) throws Exception {
        // hand the loaded visitor form and printer to the view for printing
        getView().printVisitor((VisitorFormType) result.second, (PrinterModel) result.first);
    }

    void loadFormAndPrint(String formId, String printerId) {
        // load the printer, then the visitor form type, and print with both
        getDisposable().add(getDataManager().getPrinterById(printerId)
           .flatMap(printerModel -> (Observable<VisitorFormType>) loadVisitorFormType(formId, printerModel), (printer, formType) -> new Pair<>(printer, formType))
           .subscribeOn(getSchedulerProvider().io())
           .observeOn(getSchedulerProvider().ui())
           .subscribe(response -> onFormAndPrinterLoaded(response), Throwable::printStackTrace));
    }

    public void onDecline() {
        getView().navigateNext();
    }

    public void onAccept() {
        getView().tryAutoPrint();
    }

}
