package com.syvivia.ui.forgotPwdSucces;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the activity field, which therefore cannot be private.
 */
public final class ForgotPwdSuccessActivityMembersInjector implements MembersInjector<ForgotPwdSuccessActivity> {

    public static void injectPresenter(ForgotPwdSuccessActivity instance, ForgotPwdSuccessPresenter presenter) {
        instance.presenter = presenter;
    }
}
