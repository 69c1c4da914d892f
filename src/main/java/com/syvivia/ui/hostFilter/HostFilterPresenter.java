/*
 * Loads visitor filter settings for the filter screen and exposes them as LiveData. loadFilters
 * subscribes to the data manager on the io scheduler and delivers results on the ui scheduler, and
 * setFilters publishes non-null lists. applyFilters forwards to the view.
 */
package com.syvivia.ui.hostFilter;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.VisitorFilterSetting;

import com.syvivia.data.remote.ApiHelper2;

import java.util.List;

import com.syvivia.rx.SchedulerProvider;

public class HostFilterPresenter extends BaseViewModel<HostFilterView> {

    /**
     * Holds the latest settings list; the activity observes it and builds its form from each
     * value.
     */
    private final MutableLiveData<List<VisitorFilterSetting>> filterLiveData = new MutableLiveData<>();

    HostFilterPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         ApiHelper2 mApiHelper2) {
        super(dataManager, schedulerProvider, mApiHelper2);
    }

    /**
     * Set filters object for the view
     */
    private void setFilters(List<VisitorFilterSetting> reports) throws Exception {
        // A null list is ignored, so observers keep their previous value.
        if(reports !=null) {
            filterLiveData.setValue(reports);
        }
    }

    MutableLiveData<List<VisitorFilterSetting>> getFilterLiveData() {
        return filterLiveData;
    }

    /**
     * Load filter settings from the data manager
     */
    void loadFilters() {

        // Errors are only printed, so a failed load never reaches the observer and no form is
        // built.
        getDisposable().add(getDataManager().getVisitorFilterSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(visitor -> setFilters(visitor),Throwable::printStackTrace)
        );

    }

    public void applyFilters()
    {
        getView().applyFilters();
    }
}
