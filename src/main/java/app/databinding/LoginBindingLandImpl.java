/*
 * Fills LoginBinding from the inflated login layout and keeps the root ConstraintLayout itself.
 * Taps on the root, the login button, the forgot-password text and the retry text go through
 * BindingClickListener callbacks into onClick, which calls the LoginPresenter current at tap time.
 * dirtyFlags records pending work: invalidateAll sets bit 1 so the next executeBindings attaches
 * the four listeners. setViewModel sets bit 0 and schedules a pass that only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.customView.CustomEditTextView;
import com.syvivia.ui.login.LoginPresenter;

/**
 * Binds the login layout. Four views forward clicks to LoginPresenter through callback ids 1 to 4.
 */
public class LoginBindingLandImpl extends LoginBinding implements callback.BindingClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Untagged views go to slots 4 to 7. Slots 0 to 3 hold the root, buttonLogin,
     * textViewForgotPassword and textViewRetry.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.syvivia.R.id.guidelineCenter, 4);
        viewIdMap.put(com.syvivia.R.id.imageViewLogo, 5);
        viewIdMap.put(com.syvivia.R.id.editTextUserName, 6);
        viewIdMap.put(com.syvivia.R.id.editTextPassword, 7);
    }

    /**
     * Taken from slot 0 and kept so executeBindings can attach callback 1 to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Created once in the constructor and reused. The digit in each field name is its callback id:
     * 1 is the root, 2 the login button, 3 forgot password and 4 retry.
     */
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener4;

    // bit 0: view model changed, bit 1: full rebind pending
    private long dirtyFlags = -1L;

    public LoginBindingLandImpl(DataBindingComponent docBindingComponent, View viewRoot) {
        // 8 slots, one more than the highest mapped slot, 7.
        this(docBindingComponent, viewRoot, ViewDataBinding.mapBindings(docBindingComponent, viewRoot, 8, includes, viewIdMap));
    }

    private LoginBindingLandImpl(DataBindingComponent docBindingComponent, View viewRoot, Object[] bindingArray) {
        // Each cast must match the view in that slot. Following viewIdMap, editTextPassword comes
        // from slot 7 and editTextUserName from slot 6.
        super(docBindingComponent, viewRoot, 0, (AppCompatButton) bindingArray[1], (CustomEditTextView) bindingArray[7], (CustomEditTextView) bindingArray[6], (Guideline) bindingArray[4], (AppCompatImageView) bindingArray[5], (AppCompatTextView) bindingArray[2], (AppCompatTextView) bindingArray[3]);
        // The views' binding tags are cleared once mapped, and setRootTag then ties the root to
        // this binding.
        this.buttonLogin.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingArray[0];
        this.rootLayout.setTag(null);
        this.textViewForgotPassword.setTag(null);
        this.textViewRetry.setTag(null);
        setRootTag(viewRoot);
        // Callback ids must stay distinct and match the cases in onClick.
        this.clickListener3 = new callback.BindingClickListener(this, 3);
        this.clickListener1 = new callback.BindingClickListener(this, 1);
        this.clickListener2 = new callback.BindingClickListener(this, 2);
        this.clickListener4 = new callback.BindingClickListener(this, 4);
        // Starts with only bit 1 set, so the first pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 0 is dropped; executeBindings ignores
            // bit 0 anyway.
            dirtyFlags = 2L;
        }
        // requestRebind schedules the pass rather than running it; executePendingBindings forces
        // it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int varId, Object varValue) {
        boolean varSet = true;
        // Only variable id 1 is accepted and any other id returns false. A value of another type
        // for id 1 fails the cast with ClassCastException.
        if (1 == varId) {
            setViewModel((LoginPresenter) varValue);
        } else {
            varSet = false;
        }
        return varSet;
    }

    public void setViewModel(LoginPresenter varValue) {
        // mViewModel is the field onClick reads, so a new presenter takes effect on the next tap
        // without reattaching listeners.
        this.mViewModel = varValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        // The rebind scheduled here finds only bit 0 and attaches nothing.
        super.requestRebind();
    }

    @Override
    public final void onClick(int varCallbackId, View varCallbackObj) {
        // Each case rereads mViewModel, so a click with no presenter set does nothing.
        switch (varCallbackId) {
            case 3: {
                LoginPresenter mViewModel = this.mViewModel;
                boolean mViewModelNotNull = mViewModel != null;
                if (mViewModelNotNull) {
                    // Callback 3, the forgot-password text.
                    mViewModel.navigateToForgotPassword();
                }
                break;
            }
            // Callback 1 belongs to the root layout, so a tap on the background that no child
            // consumes calls showNoNetwork.
            case 1: {
                LoginPresenter mViewModel1 = this.mViewModel;
                boolean mViewModelNotNull1 = mViewModel1 != null;
                if (mViewModelNotNull1) {
                    mViewModel1.showNoNetwork();
                }
                break;
            }
            case 2: {
                LoginPresenter mViewModel2 = this.mViewModel;
                boolean mViewModelNotNull2 = mViewModel2 != null;
                if (mViewModelNotNull2) {
                    // Callback 2, the login button.
                    mViewModel2.onLoginRequested();
                }
                break;
            }
            case 4: {
                LoginPresenter mViewModel3 = this.mViewModel;
                boolean mViewModelNotNull3 = mViewModel3 != null;
                if (mViewModelNotNull3) {
                    // Callback 4, the retry text.
                    mViewModel3.retryLogin();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Reads and clears in one locked step, so a flag set during binding is not lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        // click listeners are attached only on a full rebind
        if ((dirtyFlagsLocal & 2L) != 0L) {
            // Runs only when bit 1 is set. Setting a view model alone sets bit 0 and never
            // reattaches listeners.
            this.buttonLogin.setOnClickListener(this.clickListener2);
            this.rootLayout.setOnClickListener(this.clickListener1);
            this.textViewForgotPassword.setOnClickListener(this.clickListener3);
            this.textViewRetry.setOnClickListener(this.clickListener4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel until the next pass.
            return this.dirtyFlags != 0;
        }
    }
}
