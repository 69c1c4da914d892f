package com.syvivia.ui.login;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} for {@link LoginActivity}
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

  public static void injectPresenter(LoginActivity modelActivity, LoginPresenter presenter) {
    modelActivity.presenter = presenter;
  }
}
