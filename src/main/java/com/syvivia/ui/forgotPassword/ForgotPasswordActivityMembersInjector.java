package com.syvivia.ui.forgotPassword;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the activity field, which therefore cannot be private.
 */
public final class ForgotPasswordActivityMembersInjector implements MembersInjector<ForgotPasswordActivity> {

    public static void injectPresenter(ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
