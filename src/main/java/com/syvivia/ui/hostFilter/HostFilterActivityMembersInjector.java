package com.syvivia.ui.hostFilter;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the activity field, which therefore cannot be private.
 */
public final class HostFilterActivityMembersInjector implements MembersInjector<HostFilterActivity> {

    public static void injectPresenter(HostFilterActivity instance, HostFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
