package com.syvivia.ui.hostFilter;

import androidx.lifecycle.u_2;

import app.base.BaseViewModel;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.VisitorFilterSetting;

import api.ApiHelper2;

import java.util.List;

import scheduler.SchedulerProvider;

/**
 * Loads the visitor filter settings and exposes them to the screen through filterLiveData.
 */
public class HostFilterPresenter extends BaseViewModel<HostFilterView> {

    private final u_2<List<VisitorFilterSetting>> filterLiveData = new u_2<>();

    HostFilterPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         ApiHelper2 mApiHelper2) {
        super(dataManager, schedulerProvider, mApiHelper2);
    }

    /**
     * Set filters object for the view
     */
    private void setFilters(List<VisitorFilterSetting> reports) throws Exception {
        // A null list is dropped, so observers keep whatever list was delivered last.
        if(reports !=null) {
            filterLiveData.o(reports);
        }
    }

    u_2<List<VisitorFilterSetting>> getFilterLiveData() {
        return filterLiveData;
    }

    /**
     * Load filter settings from the data manager
     */
    void loadFilters() {

        // Errors are only printed, so the screen then receives no settings and builds no filter
        // controls.
        getDisposable().b(getDataManager().getVisitorFilterSettings()
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().ui())
                .S(visitor -> setFilters(visitor),Throwable::printStackTrace)
        );

    }

    public void applyFilters()
    {
        getView().applyFilters();
    }
}
