/*
 * For each ForgotPasswordActivity, Factory.create returns an injector of this type, and its inject
 * call sets the activity's injected members.
 */
package app.di.subcomponents;

import com.syvivia.ui.forgotPassword.ForgotPasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Injects ForgotPasswordActivity; registered under that class in the application's dispatching injector.
 */
public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {

    interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {
    }
}
