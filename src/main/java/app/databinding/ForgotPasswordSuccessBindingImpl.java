/*
 * Binds the forgot-password success layout to its presenter by turning clicks into presenter
 * calls. mapBindings fills eight slots: the back-to-login and resend views at 1 and 2 come from
 * their layout tags, and the rest come from viewsWithIds. The constructor builds one click
 * listener per clickable view, and executeBindings attaches them on a full rebind. onClick reads
 * whichever presenter is current at click time, so a later presenter change needs no reattachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.syvivia.R;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessPresenter;

public class ForgotPasswordSuccessBindingImpl extends ForgotPasswordSuccessBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 and 2 come from binding tags, so id entries start at 3;
        // every slot must stay below the 8 passed to mapBindings.
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.linearForgotPasswordSuccess, 4);
        viewsWithIds.put(R.id.viewSeparator, 5);
        viewsWithIds.put(R.id.imageViewForgotPasswordLogo, 6);
        viewsWithIds.put(R.id.textViewMessage, 7);
    }
    private final android.view.View.OnClickListener resendClickListener;
    private final android.view.View.OnClickListener backClickListener;
    // 0x1: view model changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public ForgotPasswordSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ForgotPasswordSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
            (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
            (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.view.View) bindings[3],
            (android.view.View) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Clears the marker tags the layout used to place these views in the bindings array, which
        // leaves the view tags free for other code.
        this.textViewResend.setTag(null);
        this.textViewBackToLogin.setTag(null);
        setRootTag(root);
        // Listener ids must match the cases in onClick. Resend clicks reach case 1 and
        // back-to-login clicks reach case 2.
        this.resendClickListener = new BindingClickListener(this, 1);
        this.backClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them: 0x2 alone makes executeBindings attach
            // both listeners, so a pending view-model bit adds nothing.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        switch (variableId) {
            case 1:
                // A null value clears the presenter; a value of another type makes the cast throw.
                setViewModel((ForgotPwdSuccessPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ForgotPwdSuccessPresenter _viewModel) {
        this.viewModel = _viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable id 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ForgotPwdSuccessPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no presenter set does nothing, and an unknown source id matches no case and
        // is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.loadEmail();
                if (viewModelJavaLangObjectNull) {

                    viewModel.loadEmail();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onLoginClicked();
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLoginClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a flag another thread sets while the views
        // are updated stays set for the next pass. Example: after setViewModel on a new binding
        // the flags are 0x3, and 0x3 & 0x2 = 0x2 attaches the listeners; a later setViewModel
        // leaves 0x1, and 0x1 & 0x2 = 0 skips them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            this.textViewResend.setOnClickListener(this.resendClickListener);
            this.textViewBackToLogin.setOnClickListener(this.backClickListener);
        }
    }
}
