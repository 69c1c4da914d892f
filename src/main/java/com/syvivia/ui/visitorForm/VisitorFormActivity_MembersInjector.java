package com.syvivia.ui.visitorForm;

import dagger.MembersInjector;

public final class VisitorFormActivity_MembersInjector implements MembersInjector<VisitorFormActivity> {
  /**
   * Assigns the presenter to the activity's viewModel2 field.
   */
  public static void injectPresenter(VisitorFormActivity instance, VisitorFormPresenter mPresenter) {
    instance.viewModel2 = mPresenter;
  }
}
