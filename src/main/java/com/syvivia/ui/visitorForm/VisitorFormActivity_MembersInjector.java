/*
 * Injects a VisitorFormActivity by taking one presenter from the provider on each injectMembers
 * call and storing it in the activity's viewModel field through the static injectPresenter helper.
 */
package com.syvivia.ui.visitorForm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorFormActivity_MembersInjector implements MembersInjector<VisitorFormActivity> {
  private final Provider<VisitorFormPresenter> presenterProvider;

  public VisitorFormActivity_MembersInjector(Provider<VisitorFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VisitorFormActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter to the activity's viewModel field.
   */
  public static void injectPresenter(VisitorFormActivity instance, VisitorFormPresenter mPresenter) {
    instance.viewModel = mPresenter;
  }
}
