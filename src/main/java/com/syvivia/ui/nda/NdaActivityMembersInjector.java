package com.syvivia.ui.nda;

import dagger.MembersInjector;

public final class NdaActivityMembersInjector implements MembersInjector<NDAActivity> {

  /**
   * Writes the field directly, so presenter must stay non-private and non-final.
   */
  public static void injectPresenter(NDAActivity instance, NdaViewModel presenter) {
    instance.presenter = presenter;
  }
}
