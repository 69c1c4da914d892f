/*
 * Wires a visitor-detail layout so clicks on the print button and three text labels call the
 * visitor-detail presenter. The constructor resolves fourteen views, creates four listeners with
 * source ids 1–4 and invalidates the binding. executeBindings attaches the listeners on the first
 * pass, and onClick routes each id to a presenter method. Presenter changes go through
 * setViewModel, which stores the value and flags it, and the listeners read it only when a click
 * arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivia.R;
import com.syvivia.customView.CustomEditTextView;

public class VisitorDetailBindingImpl extends VisitorDetailBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 5–13; slots 0–4 are the tagged root layout, the three text labels and
        // the print button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.linearLayoutVisitorDetails, 6);
        sViewsWithIds.put(R.id.viewLineNotifications, 7);
        sViewsWithIds.put(R.id.viewSeparatorNotify, 8);
        sViewsWithIds.put(R.id.viewLineHorizontal, 9);
        sViewsWithIds.put(R.id.scrollViewVisitorDetails, 10);
        sViewsWithIds.put(R.id.imageViewPic, 11);
        sViewsWithIds.put(R.id.linearLayoutFormField, 12);
        sViewsWithIds.put(R.id.editTextPrivateNotes, 13);
    }
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * -1 sets every bit so the binding reports pending work before its first pass; 0x2 means
     * attach listeners, 0x1 means a new presenter.
     */
    private long mDirtyFlags = -1;

    public VisitorDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0–13, filled by mapBindings and cast by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VisitorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow VisitorDetailBinding's parameters; for example the picture is
        // bindings[11], the view with R.id.imageViewPic.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (CustomEditTextView) bindings[13]
            , (RoundedImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (ScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags on the five tagged views.
        this.buttonPrint.setTag(null);
        this.rootLayout.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel3.setTag(null);
        setRootTag(root);
        // Each listener's id matches its field suffix; executeBindings puts mCallback4 on the
        // print button and mCallback1 to mCallback3 on the labels.
        mCallback3 = new callback.BindingClickListener(this, 3);
        mCallback4 = new callback.BindingClickListener(this, 4);
        mCallback1 = new callback.BindingClickListener(this, 1);
        mCallback2 = new callback.BindingClickListener(this, 2);
        // Called after the listeners exist so the pass it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which executeBindings does not use.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is a known variable; the cast rejects other types with ClassCastException, and
        // null clears the presenter.
        if (1 == variableId) {
            setViewModel((com.syvivia.ui.visitorDetail.VisitorDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syvivia.ui.visitorDetail.VisitorDetailPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then requests a pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps bits set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full invalidation; the root layout gets none here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonPrint.setOnClickListener(mCallback4);
            this.textLabel1.setOnClickListener(mCallback1);
            this.textLabel2.setOnClickListener(mCallback2);
            this.textLabel3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null check and the call use one
        // object; with no presenter or an unknown id, the click is dropped.
        final int id = sourceId;
        switch(id) {            case 1: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.visitorDetail.VisitorDetailPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {

                    // Id 1: mCallback1 on textLabel1.
                    mViewModel.onLoadFailed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.visitorDetail.VisitorDetailPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    // Id 2: mCallback2 on textLabel2.
                    mViewModel.onSignOutClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.visitorDetail.VisitorDetailPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    // Id 3: mCallback3 on textLabel3.
                    mViewModel.onCloseClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // mViewModel
                com.syvivia.ui.visitorDetail.VisitorDetailPresenter mViewModel = this.mViewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    // Id 4: mCallback4 on buttonPrint.
                    mViewModel.onPrintClicked();
                }
                break;
            }
        }
    }

}
