package com.syvivia.ui.userSearch;

import app.api.ApiHelper2;
import app.rx.SchedulerProvider;
import com.syvivia.data.DataManager;

public final class UserSearchPresenterFactory implements d9.c_2<UserSearchPresenter> {

	public static UserSearchPresenter providePresenter(UserSearchModule instance, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        // Static entry point that delegates construction to the module.
        return d9.f_2.e(instance.providePresenter(dataManager, schedulerProvider, apiHelper2));
	}

}
