/*
 * Dagger module that builds the user search presenter from the data manager, scheduler provider
 * and API helper it is given.
 */
package com.syvivia.ui.userSearch;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.DataManager;
import dagger.Module;
import dagger.Provides;

@Module
public class UserSearchModule {

	@Provides
    UserSearchPresenter providePresenter(DataManager dataManager, SchedulerProvider scheduler, ApiHelper2 apiHelper2) {
		return new UserSearchPresenter(dataManager, scheduler, apiHelper2);
	}
}
