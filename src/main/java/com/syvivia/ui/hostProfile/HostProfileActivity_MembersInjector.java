package com.syvivia.ui.hostProfile;

import dagger.MembersInjector;

public final class HostProfileActivity_MembersInjector implements MembersInjector<HostProfileActivity> {
    /**
     * Writes the field directly, so HostProfileActivity.presenter must stay non-private.
     */
    public static void injectPresenter(HostProfileActivity instance, HostProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
