/*
 * Writes LocationManagerActivity's package-visible presenter field. injectMembers takes one
 * presenter from the provider per call and passes it to the static injectPresenter, which assigns
 * the field directly.
 */
package com.syvivia.ui.locationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationManagerMembersInjector
        implements MembersInjector<LocationManagerActivity> {

    private final Provider<LocationManagerPresenter> presenterProvider;

    public LocationManagerMembersInjector(Provider<LocationManagerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LocationManagerActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
    public static void injectPresenter(LocationManagerActivity instance,
                                       LocationManagerPresenter presenter) {
        instance.presenter = presenter;
    }
}
