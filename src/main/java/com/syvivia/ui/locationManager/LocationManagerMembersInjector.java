package com.syvivia.ui.locationManager;

import dagger.MembersInjector;

public final class LocationManagerMembersInjector
        implements MembersInjector<LocationManagerActivity> {
    /**
     * Writes the field directly, so LocationManagerActivity.presenter must not become private.
     */
    public static void injectPresenter(LocationManagerActivity instance,
                                       LocationManagerPresenter presenter) {
        instance.presenter = presenter;
    }
}
