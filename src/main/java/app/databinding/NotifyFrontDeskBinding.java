/*
 * Binds the front-desk notification screen to a NotifyFrontDeskViewModel so that the send button
 * calls submit. The public constructor gathers the layout's views into a 14-slot array, and the
 * private one casts them into the base class. invalidateAll then sets bit 0x2, so the first
 * executeBindings attaches the click listener. setViewModel raises bit 0x1 and requests a rebind,
 * but executeBindings acts only on 0x2, so onClick looks up the current view model at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;

import callback.BindingClickListener;

public class NotifyFrontDeskBinding extends AbstractNotifyFrontDeskBinding implements BindingClickListener.ClickCallback {

    // Included layouts

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 2 to 13. Slot 0 is the root layout and slot 1 the send button, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.constraintProfile, 3);
        sViewsWithIds.put(R.id.imageViewProfilePic, 4);
        sViewsWithIds.put(R.id.textViewVisitorName, 5);
        sViewsWithIds.put(R.id.textViewHostName, 6);
        sViewsWithIds.put(R.id.textViewMobile, 7);
        sViewsWithIds.put(R.id.viewLineNotifications, 8);
        sViewsWithIds.put(R.id.textViewTitle, 9);
        sViewsWithIds.put(R.id.recyclerViewFrontDesk, 10);
        sViewsWithIds.put(R.id.linearLayoutCustomMsg, 11);
        sViewsWithIds.put(R.id.viewLeftMsg, 12);
        sViewsWithIds.put(R.id.editTextCustomMessage, 13);
    }
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public NotifyFrontDeskBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private NotifyFrontDeskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: for example, slot 13 is the
        // message input and slot 12 becomes layoutValidation. Slots 3, 2 and 8 are passed in but
        // the base class does not keep them.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.appcompat.widget.AppCompatEditText) bindings[13], (com.makeramen.roundedimageview.RoundedImageView) bindings[4], (androidx.appcompat.widget.LinearLayoutCompat) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (View) bindings[2], (View) bindings[12], (View) bindings[8]);
        this.buttonSend.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, leaving only the bit that attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 1 return false and change nothing; a value of the wrong type fails at the
        // cast.
        if (1 == variableId) {
            setViewModel((com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no view model set, a tap on send is ignored. sourceId is not read because
        // buttonSend is the only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under one lock stops a setter on another thread from raising a
            // bit that would then be wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll followed by setViewModel leaves 0x3, and 0x3 & 0x2 is nonzero, so
        // the listener is attached. With 0x1 alone, the attach is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSend.setOnClickListener(mCallback1);
        }
    }
}
