package com.syvivia.ui.visitorHistory;

import dagger.MembersInjector;

public final class VisitorHistoryActivity_MembersInjector implements MembersInjector<VisitorHistoryActivity> {

  public static void injectMembers(VisitorHistoryActivity instance, VisitorHistoryPresenter presenter) {
    // Writes the field directly, which is why presenter is package-private rather than private.
    instance.presenter = presenter;
  }
}
