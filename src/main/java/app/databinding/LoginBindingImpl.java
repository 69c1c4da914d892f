/*
 * Wires a login layout so clicks on the root layout, the login button and two text views call the
 * login presenter. The constructor resolves eight views, keeps the root layout in its own field,
 * creates four listeners with source ids 1–4 and marks the binding dirty. executeBindings attaches
 * the listeners on the first pass, and onClick maps each id to a presenter method, skipping the
 * call when no presenter is set. The dirty flags are changed only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.customView.CustomEditTextView;

public class LoginBindingImpl extends LoginBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 4–7; slots 0–3 come from the layout's binding tags: the
        // root layout, the login button and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineCenter, 4);
        sViewsWithIds.put(R.id.imageViewLogo, 5);
        sViewsWithIds.put(R.id.editTextUserName, 6);
        sViewsWithIds.put(R.id.editTextPassword, 7);
    }
    /**
     * The root layout, kept here because LoginBinding has no field for it; a click on it calls
     * showNoNetwork.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * All bits set at start, so hasPendingBindings is true before the first pass; 0x2 requests
     * listener attachment, 0x1 marks a presenter change.
     */
    private long mDirtyFlags = -1;

    public LoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: mapBindings fills 4–7 from sViewsWithIds and the rest from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow LoginBinding's constructor order, so the password field is bindings[7], the
        // view with R.id.editTextPassword, and the user name field is bindings[6].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (CustomEditTextView) bindings[7]
            , (CustomEditTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags on the four tagged views once they are resolved.
        this.buttonLogin.setTag(null);
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.textViewForgotPassword.setTag(null);
        this.textViewRetry.setTag(null);
        setRootTag(root);
        // Here each listener's source id matches its field name, for example mCallback4 carries id
        // 4, which onClick sends to retryLogin.
        mCallback4 = new callback.BindingClickListener(this, 4);
        mCallback2 = new callback.BindingClickListener(this, 2);
        mCallback3 = new callback.BindingClickListener(this, 3);
        mCallback1 = new callback.BindingClickListener(this, 1);
        // Called last so the listeners exist when the scheduled pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone; a pending 0x1 is dropped, which
                // executeBindings ignores anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; a value that is not a LoginPresenter throws ClassCastException,
        // and null clears the presenter.
        if (1 == variableId) {
            setViewModel((com.syvivia.ui.login.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syvivia.ui.login.LoginPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setViewModel call during this
            // pass leaves 0x1 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; they look up the presenter per
        // click, so a presenter change needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonLogin.setOnClickListener(mCallback2);
            this.layout.setOnClickListener(mCallback1);
            this.textViewForgotPassword.setOnClickListener(mCallback3);
            this.textViewRetry.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check so the checked and the
        // called object are the same; with no presenter, or an id outside 1–4, a click does
        // nothing.
        final int id = sourceId;
        switch(id) {            case 1: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.login.LoginPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    // Id 1 comes from mCallback1 on the root layout.
                    mViewModel.showNoNetwork();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.login.LoginPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    // Id 2 comes from mCallback2 on buttonLogin.
                    mViewModel.onLoginRequested();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.login.LoginPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    // Id 3 comes from mCallback3 on textViewForgotPassword.
                    mViewModel.navigateToForgotPassword();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.login.LoginPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    // Id 4 comes from mCallback4 on textViewRetry.
                    mViewModel.retryLogin();
                }
                break;
            }
        }
    }

}
