/*
 * Loads visitor form types from the data manager on the I/O scheduler and delivers them on the UI
 * scheduler into one live data that the activity observes. Both load methods write to that same
 * live data. setFormTypes is called by the activity's observer; it records the list and hands it
 * to the view to render. Subscriptions are added to the base class's disposable container.
 */
package com.syvivia.ui.selectFormType;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

import app.base.BaseViewModel;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

public class SelectFormPresenter extends BaseViewModel<SelectFormView> {


    private final ObservableField<List<VisitorFormType>> formTypesObservable = new ObservableField<>();


    private final MutableLiveData<List<VisitorFormType>> formTypesLiveData = new MutableLiveData<>();


    SelectFormPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);
    }


    private void postFormTypes(List<VisitorFormType> visitorFormTypes) throws Exception{
        // A null result is skipped, so observers keep the previous list. setValue needs the main
        // thread, which observeOn with the UI scheduler provides.
        if (visitorFormTypes != null) {
            formTypesLiveData.setValue(visitorFormTypes);
        }
    }

    private void postFormTypesByType(List<VisitorFormType> visitorFormTypes) throws Exception{
        if (visitorFormTypes != null) {
            formTypesLiveData.setValue(visitorFormTypes);
        }
    }

    public MutableLiveData<List<VisitorFormType>> getFormTypesLiveData() {
        return formTypesLiveData;
    }

    void loadAllFormTypes() {
        getDisposable().add(getDataManager().getAllVisitorFormTypes()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(visitorFormTypes -> postFormTypes(visitorFormTypes), throwable -> throwable.printStackTrace())
        );
    }

    void loadFormTypesByMode(String mode) {
        getDisposable().add(getDataManager().getVisitorFormTypesByLocation(mode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(visitorFormTypes -> postFormTypesByType(visitorFormTypes), throwable -> throwable.printStackTrace())
        );
    }

    public void setFormTypes(List<VisitorFormType> visitorFormTypes) {
        formTypesObservable.set(visitorFormTypes);
        // The view must already be set, which the activity does in onCreate before any load.
        getView().showFormTypes(visitorFormTypes);
    }
}
