/*
 * Exposes the forgot-password form: the submit button, the form container and the
 * CustomEditTextView for the email. ForgotPasswordBindingImpl fills these by position and keeps
 * the ForgotPasswordPresenter in forgotPassword, which its click callbacks read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivia.customView.CustomEditTextView;
import com.syvivia.ui.forgotPassword.ForgotPasswordPresenter;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    // variables
    protected ForgotPasswordPresenter forgotPassword;
    // Views
    public final AppCompatButton submitButton;
    public final ConstraintLayout formLayout;
    public final CustomEditTextView emailEditText;
    /**
     * The toolbar argument is taken by position only, and no field holds it; the other three
     * arguments must follow the subclass's cast order.
     */
    protected ForgotPasswordBinding(
        final Object bindingComponent,
        final View root,
        final int localFieldCount,
        final AppCompatButton submitButton,
        final ConstraintLayout formLayout,
        final CustomEditTextView emailEditText,
        final View toolbar
    )  {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.emailEditText = emailEditText;
    }
}
