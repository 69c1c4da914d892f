/*
 * Holds the views of the forgot-password success screen for a subclass binding: the root and the
 * resend, message and back-to-login text views are kept as public fields, along with the
 * presenter. The logo, container, toolbar and separator views passed to the constructor are not
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessPresenter;

public abstract class ForgotPasswordSuccessBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView textViewBackToLogin;

  public final AppCompatTextView textViewMessage;

  public final AppCompatTextView textViewResend;

  /**
   * The subclass's setViewModel writes this and its onClick reads it; it stays null until set.
   */
  protected ForgotPwdSuccessPresenter viewModel;

  protected ForgotPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView imageViewForgotPasswordLogo,
      LinearLayoutCompat linearForgotPasswordSuccess, AppCompatTextView textViewResend,
      AppCompatTextView textViewMessage, AppCompatTextView textViewBackToLogin, View toolbar,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textViewResend = textViewResend;
    this.textViewMessage = textViewMessage;
    this.textViewBackToLogin = textViewBackToLogin;
  }
}
