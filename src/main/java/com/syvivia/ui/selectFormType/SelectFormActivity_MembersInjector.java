/*
 * Injects the activity's presenter field, taking a value from the provider on each injectMembers
 * call. The static injectPresenter performs the same plain field assignment with a given
 * presenter.
 */
package com.syvivia.ui.selectFormType;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFormActivity_MembersInjector implements MembersInjector<SelectFormActivity> {

    private final Provider<SelectFormPresenter> presenterProvider;

    public SelectFormActivity_MembersInjector(Provider<SelectFormPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelectFormActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(SelectFormActivity instance, SelectFormPresenter presenter) {
        instance.presenter = presenter;
    }

}
