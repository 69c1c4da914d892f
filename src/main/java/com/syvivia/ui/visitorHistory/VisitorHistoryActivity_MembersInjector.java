/*
 * Supplies the activity's presenter field: the instance method takes a presenter from the Provider
 * on each call and hands it to the static overload, which assigns the package-visible field
 * directly.
 */
package com.syvivia.ui.visitorHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorHistoryActivity_MembersInjector implements MembersInjector<VisitorHistoryActivity> {

  private final Provider<VisitorHistoryPresenter> presenterProvider;

  public VisitorHistoryActivity_MembersInjector(Provider<VisitorHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VisitorHistoryActivity instance) {
    injectMembers(instance, presenterProvider.get());
  }

  public static void injectMembers(VisitorHistoryActivity instance, VisitorHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
