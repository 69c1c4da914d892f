/*
 * Dagger members injector that fills the activity's package-visible presenter field. injectMembers
 * takes a value from the provider on each call and hands it to the static injectPresenter, which
 * can also be called directly with an existing presenter.
 */
package com.syvivia.ui.forgotPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivityMembersInjector implements MembersInjector<ForgotPasswordActivity> {

    private final Provider<ForgotPasswordPresenter> presenterProvider;

    public ForgotPasswordActivityMembersInjector(Provider<ForgotPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ForgotPasswordActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
