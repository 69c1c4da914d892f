/*
 * Holds the two print option flags for the reprint screen and turns a picked visitor into a print
 * request. setOptions seeds the flags, the toggle methods flip them, and reprint counts the copies
 * from them. Both database reads run on the io scheduler and report back to ReprintView on the ui
 * scheduler. Every subscription is added to the shared disposable.
 */
package com.syvivia.ui.autoReprint;

import android.util.Pair;

import app.base.BaseViewModel;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

/**
 * Reprints the badge of a visitor signed in with one form. The two print options are toggled
 * on the screen; each option that is on prints one badge, for the visitor and for the front desk.
 */
public class ReprintPresenter extends BaseViewModel<ReprintView> {

    /**
     * Both flags are false until setOptions runs, and reprint reads them only at the moment it is
     * called.
     */
    private boolean visitorPrint;
    private boolean frontDeskPrint;

    ReprintPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    /**
     * The options the form allows start switched on.
     */
    void setOptions(boolean visitorPrint, boolean frontDeskPrint) {
        this.visitorPrint = visitorPrint;
        this.frontDeskPrint = frontDeskPrint;
        getView().showOptions(visitorPrint, frontDeskPrint);
    }

    /**
     * Visitors still signed in with the form.
     */
    void loadVisitors(String flowId) {
        // A failed load is only printed, so the view keeps the list it had before.
        getDisposable().add(getDataManager().getSyncHistoryByFlow(flowId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(visitors -> getView().showVisitors(visitors), Throwable::printStackTrace));
    }

    /**
     * Loads the form type and its printer, then hands both to the view with the number of badges.
     */
    void reprint(SyncHistory visitor, String flowId) {
        // copies is 0, 1 or 2. With both options on, the view is asked for two badges, and
        // printVisitor prints them one after the other.
        int copies = (visitorPrint ? 1 : 0) + (frontDeskPrint ? 1 : 0);
        if (copies == 0) {
            getView().showToast("Please select a print type");
            return;
        }
        // The form type is read with the fixed second argument "0". flatMap with Pair::new keeps
        // the form type next to the printer found by its location printer id. A failure in either
        // read ends in the same toast.
        getDisposable().add(getDataManager().getVisitorFormType(flowId, "0")
                .flatMap(formType -> getDataManager().getPrinterById(formType.getLocationPrinterId()), Pair::new)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> getView().printVisitor(visitor, result.first, result.second, copies),
                        throwable -> getView().showToast("No printer for this form")));
    }

    /**
     * Front desk print on or off.
     */
    public void toggleFirstOption() {
        // reprint counts copies from the new state, and the view only redraws the icons.
        frontDeskPrint = !frontDeskPrint;
        getView().showOptions(visitorPrint, frontDeskPrint);
    }

    /**
     * Visitor print on or off.
     */
    public void toggleSecondOption() {
        visitorPrint = !visitorPrint;
        getView().showOptions(visitorPrint, frontDeskPrint);
    }

    /**
     * Back to the search for the next visitor.
     */
    public void resetPrintView() {
        getView().resetPrintView();
    }
}
