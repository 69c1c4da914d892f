package com.syvivia.ui.linkDevice;

import dagger.MembersInjector;

public final class LinkDeviceMembersInjector
        implements MembersInjector<LinkDeviceActivity> {

    /**
     * Writes the field directly, so LinkDeviceActivity.presenter must not become private.
     */
    public static void injectPresenter(LinkDeviceActivity activity,
                                       LinkDevicePresenter presenter) {
        activity.presenter = presenter;
    }
}
