/*
 * Factory.create receives the ForgotPwdSuccessActivity being set up and returns this injector,
 * whose inject fills that activity's injected members.
 */
package app.di.subcomponents;

import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessActivity;

import dagger.android.AndroidInjector;

/**
 * Injects ForgotPwdSuccessActivity; registered under that class in the application's dispatching injector.
 */
public interface ForgotPwdSuccessActivitySubcomponent extends AndroidInjector<ForgotPwdSuccessActivity> {

    interface Factory extends AndroidInjector.Factory<ForgotPwdSuccessActivity> {
    }
}
