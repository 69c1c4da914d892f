/*
 * Fills the presenter and printHelper fields of a VisitorDetailActivity from two providers. Each
 * injectMembers call asks each provider once through get() and hands the results to the static
 * helpers, so the activity holds whatever instances those providers return for that call.
 */
package com.syvivia.ui.visitorDetail;

import app.print.PrinterHub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorDetailActivity_MembersInjector implements MembersInjector<VisitorDetailActivity> {
  private final Provider<VisitorDetailPresenter> presenterProvider;
  private final Provider<PrinterHub> printHelperProvider;

  public VisitorDetailActivity_MembersInjector(Provider<VisitorDetailPresenter> presenterProvider,
                                               Provider<PrinterHub> printHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.printHelperProvider = printHelperProvider;
  }

  @Override
  public void injectMembers(VisitorDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, printHelperProvider.get());
  }

  public static void injectPresenter(VisitorDetailActivity instance, VisitorDetailPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
  public static void injectNavigator(VisitorDetailActivity instance, PrinterHub printHelper) {
    instance.printHelper = printHelper;
  }
}
