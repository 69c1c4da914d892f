/*
 * Dagger members injector for ForgotPwdSuccessActivity. injectMembers takes a presenter from the
 * provider on each call and hands it to the static injectPresenter, which writes the
 * package-visible field and can also be called directly.
 */
package com.syvivia.ui.forgotPwdSucces;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPwdSuccessActivityMembersInjector implements MembersInjector<ForgotPwdSuccessActivity> {

    private final Provider<ForgotPwdSuccessPresenter> presenterProvider;

    public ForgotPwdSuccessActivityMembersInjector(Provider<ForgotPwdSuccessPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ForgotPwdSuccessActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ForgotPwdSuccessActivity instance, ForgotPwdSuccessPresenter presenter) {
        instance.presenter = presenter;
    }
}
