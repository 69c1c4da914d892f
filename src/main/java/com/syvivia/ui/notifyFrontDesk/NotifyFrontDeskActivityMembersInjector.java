package com.syvivia.ui.notifyFrontDesk;

import dagger.MembersInjector;

public final class NotifyFrontDeskActivityMembersInjector implements MembersInjector<NotifyFrontDeskActivity> {

  /**
   * Writes the field directly, so presenter must stay non-private and non-final.
   */
  public static void injectPresenter(NotifyFrontDeskActivity instance, NotifyFrontDeskViewModel presenter) {
    instance.presenter = presenter;
  }
}
