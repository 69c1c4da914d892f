/*
 * Connects the forgot-password form to a ForgotPasswordPresenter. The constructor maps four slots,
 * creates listeners with ids 2 and 1, and calls invalidateAll(). The rebind that follows runs
 * executeBindings(), which attaches id 2 to submitButton and id 1 to formLayout. onClick turns id
 * 1 into goBack() and id 2 into submitEmail() on the presenter held at click time, so a new
 * presenter needs no listener rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.customView.CustomEditTextView;
import com.syvivia.ui.forgotPassword.ForgotPasswordPresenter;
import callback.BindingClickListener;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding
  implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts
        includes;
    /**
     * Only toolbar and editTextEmail (slots 2 and 3) are found by id. Slots 0 and 1 are formLayout
     * and submitButton, whose tags are cleared below.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.editTextEmail, 3);
    }
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener backClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;
    /* ----------------------------------------------------------
     * Constructor(s)
     * ----------------------------------------------------------
     */
    public ForgotPasswordBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view)  {
        // 4 is one past the highest slot, 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }
    private ForgotPasswordBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view,
        final Object[] bindings)  {
        // Casts follow the base constructor's order: submit button, form layout, email field,
        // toolbar.
        super(bindingComponent, view, 0
            , (AppCompatButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CustomEditTextView) bindings[3]
            , (View) bindings[2]
        );
        this.submitButton.setTag(null);
        this.formLayout.setTag(null);
        // Marks the root view with this binding so it can be looked up from the view.
        setRootTag(view);
        // clickCallback (2)
        submitClickListener = new BindingClickListener(this, 2);
        // clickCallback (1)
        backClickListener = new BindingClickListener(this, 1);
        // Both listeners are created before invalidateAll() sets the bit that makes executeBindings() attach them.
        invalidateAll();
    }
    /* ----------------------------------------------------------
     * Methods
     * ----------------------------------------------------------
     */
    @Override
    public void invalidateAll()  {
        synchronized (this) {
            // 0b10 drives listener attachment in executeBindings(). setForgotPassword sets only 0b1.
            dirtyFlags = 2L;
        }

        // Asks ViewDataBinding for a later executeBindings() pass, which reads the flag set above.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()  {
        synchronized (this) {
            // Any set bit counts, including 0b1 from setForgotPassword, which executeBindings()
            // ignores.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean consumed = false;
        // 1 is the presenter's variable id; any other id returns false.
        if (1 == variableId) {
            setForgotPassword((ForgotPasswordPresenter) variable);
            consumed = true;
        }
        return consumed;
    }
    public void setForgotPassword(final ForgotPasswordPresenter ForgotPassword)  {
        forgotPassword = ForgotPassword;
        synchronized (this) {
            // executeBindings() ignores this bit, because the handlers read the presenter when clicked.
            dirtyFlags |= 0b1;
        }
        // Notifies listeners of variable id 1 before requesting the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a flag raised during the updates below for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: the constructor leaves 2, and 2 & 0b10 = 2, so both listeners are attached. A
        // lone setForgotPassword leaves 1, and 1 & 0b10 = 0.
        if ((dirtyFlags & 0b10) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            // Clicks on formLayout itself go to id 1, which calls goBack().
            this.formLayout.setOnClickListener(backClickListener);
        }
    }
    // k is the callback id given to the BindingClickListener in the constructor
    @Override
    public final void onClick(int k, View v)  {
        final boolean androidxDatabindingViewDataBindingSafeUnboxK;
        // Only ids 1 and 2 with a presenter set make the flag true; anything else drops the click.
        switch(k) {
      case 1:
        final ForgotPasswordPresenter forgotPassword = this.forgotPassword;
        androidxDatabindingViewDataBindingSafeUnboxK = (forgotPassword != null) ? true : false;
        break;
      case 2:
        final ForgotPasswordPresenter forgotPassword1 = this.forgotPassword;
        androidxDatabindingViewDataBindingSafeUnboxK = (forgotPassword1 != null) ? true : false;
        break;
      default:
        androidxDatabindingViewDataBindingSafeUnboxK = false;
        break;
      }
      // The presenter is read again and null-checked before goBack() or submitEmail() is called.
      if(androidxDatabindingViewDataBindingSafeUnboxK) {
          switch(k) {
      case 1:
        final ForgotPasswordPresenter forgotPassword2 = this.forgotPassword;
        if (forgotPassword2 != null) forgotPassword2.goBack();
        break;
      case 2:
        final ForgotPasswordPresenter forgotPassword3 = this.forgotPassword;
        if (forgotPassword3 != null) forgotPassword3.submitEmail();
        break;
          }
      }
    }
}
