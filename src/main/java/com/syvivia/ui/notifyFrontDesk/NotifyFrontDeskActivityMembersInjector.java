/*
 * Dagger members injector: each injectMembers call takes one NotifyFrontDeskViewModel from the
 * provider and stores it in the activity's package-private presenter field through the static
 * injectPresenter.
 */
package com.syvivia.ui.notifyFrontDesk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyFrontDeskActivityMembersInjector implements MembersInjector<NotifyFrontDeskActivity> {

  private final Provider<NotifyFrontDeskViewModel> presenterProvider;

  public NotifyFrontDeskActivityMembersInjector(Provider<NotifyFrontDeskViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotifyFrontDeskActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotifyFrontDeskActivity instance, NotifyFrontDeskViewModel presenter) {
    instance.presenter = presenter;
  }
}
