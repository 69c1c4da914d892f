package com.syvivia.ui.visitorDetail;

import app.print.PrinterHub;

import dagger.MembersInjector;

public final class VisitorDetailActivity_MembersInjector implements MembersInjector<VisitorDetailActivity> {
  public static void injectPresenter(VisitorDetailActivity instance, VisitorDetailPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
  /**
   * Despite the method name, this sets the activity's print helper, not a navigator.
   */
  public static void injectNavigator(VisitorDetailActivity instance, PrinterHub printHelper) {
    instance.printHelper = printHelper;
  }
}
