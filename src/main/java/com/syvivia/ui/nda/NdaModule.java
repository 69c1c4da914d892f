/*
 * Dagger module whose unscoped provider method builds a new NdaViewModel from DataManager,
 * SchedulerProvider and ApiHelper2 every time it is called.
 */
package com.syvivia.ui.nda;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.DataManager;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

@Module
public class NdaModule {

    @Provides
    NdaViewModel providePresenter(DataManager mDataManager,
                                   SchedulerProvider provider,
                                   ApiHelper2 mApiHelper){
        return new NdaViewModel(mDataManager, provider, mApiHelper);
    }
}
