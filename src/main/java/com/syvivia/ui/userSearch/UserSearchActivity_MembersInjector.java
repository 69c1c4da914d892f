/*
 * Dagger member injector that sets the activity's presenter field, asking the provider for a value
 * on each injectMembers call.
 */
package com.syvivia.ui.userSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSearchActivity_MembersInjector implements MembersInjector<UserSearchActivity> {

	private final Provider<UserSearchPresenter> presenterProvider;

	public UserSearchActivity_MembersInjector(Provider<UserSearchPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(UserSearchActivity instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(UserSearchActivity instance, UserSearchPresenter presenter) {
		// The field is package-private, so this assignment compiles only from the same package.
		instance.presenter = presenter;
	}
}
