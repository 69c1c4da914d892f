package com.syvivia.ui.notifyViewMsg;

import dagger.MembersInjector;

public final class NotifyViewMsgActivity_MembersInjector implements MembersInjector<NotifyViewMsgActivity> {
  /**
   * Writes straight into the activity's field, which is why that field is package-private and not
   * private.
   */
  public static void injectPresenter(NotifyViewMsgActivity instance, NotifyViewMsgPresenter presenter) {
    instance.presenter = presenter;
  }
}
