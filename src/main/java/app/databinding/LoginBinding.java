/*
 * Holds typed references to a login screen's button, two custom edit fields and two text views,
 * plus a presenter slot for subclasses. The constructor passes the root and local field count to
 * ViewDataBinding, then stores the button, both edit fields and both text views in public final
 * fields; the presenter stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvivia.customView.CustomEditTextView;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonLogin;
    @NonNull
    public final CustomEditTextView editTextPassword;
    @NonNull
    public final CustomEditTextView editTextUserName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewForgotPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewRetry;
    /**
     * Set only by subclasses and read by their click handlers at click time.
     */
    protected com.syvivia.ui.login.LoginPresenter mViewModel;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton buttonLogin
        , CustomEditTextView editTextPassword
        , CustomEditTextView editTextUserName
        , androidx.constraintlayout.widget.Guideline start
        , androidx.appcompat.widget.AppCompatImageView imageViewLogo
        , androidx.appcompat.widget.AppCompatTextView textViewForgotPassword
        , androidx.appcompat.widget.AppCompatTextView textViewRetry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogin = buttonLogin;
        this.editTextPassword = editTextPassword;
        this.editTextUserName = editTextUserName;
        this.textViewForgotPassword = textViewForgotPassword;
        this.textViewRetry = textViewRetry;
    }

}
