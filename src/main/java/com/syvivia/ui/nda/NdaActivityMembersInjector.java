/*
 * Dagger members injector: each injectMembers call takes one NdaViewModel from its provider and
 * writes it into the activity's package-private presenter field through the static
 * injectPresenter.
 */
package com.syvivia.ui.nda;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NdaActivityMembersInjector implements MembersInjector<NDAActivity> {

  private final Provider<NdaViewModel> presenterProvider;

  public NdaActivityMembersInjector(Provider<NdaViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NDAActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NDAActivity instance, NdaViewModel presenter) {
    instance.presenter = presenter;
  }
}
