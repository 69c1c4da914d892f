/*
 * Puts a LoginPresenter taken from the given Provider into LoginActivity's package-private
 * presenter field. injectMembers asks the provider for a value on each call, and injectPresenter
 * does the plain assignment.
 */
package com.syvivia.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link LoginActivity}
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity modelActivity, LoginPresenter presenter) {
    modelActivity.presenter = presenter;
  }
}
