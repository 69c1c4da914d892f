/*
 * Factory.create builds this injector for one UserSearchActivity, and inject supplies the members
 * that activity declares for injection.
 */
package app.di.subcomponents;

import com.syvivia.ui.userSearch.UserSearchActivity;

import dagger.android.AndroidInjector;

/**
 * Injects UserSearchActivity; registered under that class in the application's dispatching injector.
 */
public interface UserSearchActivitySubcomponent extends AndroidInjector<UserSearchActivity> {

    interface Factory extends AndroidInjector.Factory<UserSearchActivity> {
    }
}
