/*
 * Dagger members injector for NotifyViewMsgActivity. injectMembers takes a presenter from the
 * provider and writes it straight into the activity's package-private presenter field, so that
 * field cannot be private.
 */
package com.syvivia.ui.notifyViewMsg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyViewMsgActivity_MembersInjector implements MembersInjector<NotifyViewMsgActivity> {

  private final Provider<NotifyViewMsgPresenter> presenterProvider;

  public NotifyViewMsgActivity_MembersInjector(Provider<NotifyViewMsgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotifyViewMsgActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
  public static void injectPresenter(NotifyViewMsgActivity instance, NotifyViewMsgPresenter presenter) {
    instance.presenter = presenter;
  }
}
