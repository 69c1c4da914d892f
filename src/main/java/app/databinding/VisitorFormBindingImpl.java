/*
 * Binds the visitor form and routes clicks to the presenter. The constructor maps seven view
 * slots, clears their tags, creates three BindingClickListener instances and calls invalidateAll,
 * which sets the full-rebind bit and requests a rebind. executeBindings then copies and clears
 * dirtyFlags and, when that bit is set, attaches listener 3 to the button, 2 to the form layout
 * and 1 to the inner layout. onClick later calls showLoading for ids 1 and 2 and hideLoading for
 * id 3, on whatever presenter mViewModel holds at that moment. All reads and writes of dirtyFlags
 * synchronize on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.ui.visitorForm.VisitorFormPresenter;

/**
 * Binds the visitor form layout and sends clicks from three views to the presenter held in
 * mViewModel through callback ids 1 to 3.
 */
public class VisitorFormBindingImpl extends VisitorFormBinding implements callback.BindingClickListener.ClickCallback {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without a binding tag go to slots 4 to 6 of the array that mapBindings fills. Slots 0
     * to 3 hold the root and the tagged views cleared in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.scrollViewVisitorForm, 5);
        viewIdMap.put(R.id.viewKeyBoard, 6);
    }

    /**
     * Holds the inner layout from slot 1, which is not passed to the superclass, so it is kept
     * here to receive clickListener1.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat linearLayout;

    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;

    // bit 0: view model changed, bit 1: full rebind pending
    private long dirtyFlags = -1L;

    public VisitorFormBindingImpl(DataBindingComponent docBindingComponent, View viewRoot) {
        // The array size 7 must stay above the highest slot used in viewIdMap, which is 6.
        this(docBindingComponent, viewRoot, ViewDataBinding.mapBindings(docBindingComponent, viewRoot, 7, includes, viewIdMap));
    }

    /**
     * Slots 0 to 3 are tagged views and 4 to 6 come from viewIdMap; each cast must match the view
     * actually found there, or construction throws ClassCastException.
     */
    private VisitorFormBindingImpl(DataBindingComponent docBindingComponent, View viewRoot, Object[] bindingArray) {
        super(docBindingComponent, viewRoot, 0, (AppCompatButton) bindingArray[3], (ConstraintLayout) bindingArray[0], (androidx.appcompat.widget.LinearLayoutCompat) bindingArray[2], (ScrollView) bindingArray[5], (View) bindingArray[4], (View) bindingArray[6]);
        // Clears the binding tags once the views are mapped, so the tags are free again.
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.linearLayoutForm.setTag(null);
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindingArray[1];
        this.linearLayout.setTag(null);
        setRootTag(viewRoot);
        // Each callback id must match a case in onClick; an id with no case makes the click do
        // nothing.
        this.clickListener1 = new callback.BindingClickListener(this, 1);
        this.clickListener2 = new callback.BindingClickListener(this, 2);
        this.clickListener3 = new callback.BindingClickListener(this, 3);
        // This leaves only bit 1 set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; executeBindings never reads
            // bit 0.
            dirtyFlags = 2L;
        }
        // Asks the base class to schedule executeBindings; the flag is set first, under the lock,
        // so that pass sees it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int varId, Object varValue) {
        boolean varSet = true;
        // Only variable id 1, the presenter, is handled; other ids leave all state untouched and
        // return false.
        if (1 == varId) {
            setViewModel((VisitorFormPresenter) varValue);
        } else {
            varSet = false;
        }
        return varSet;
    }

    /**
     * Listeners read mViewModel at click time, so a new presenter takes effect without reattaching
     * them.
     */
    public void setViewModel(VisitorFormPresenter varValue) {
        this.mViewModel = varValue;
        synchronized (this) {
            // Setting bit 0 makes hasPendingBindings true until the next pass clears the flags.
            dirtyFlags |= 1L;
        }
        // Lets observers of property 1 react; the rebind requested after it does nothing visible,
        // because executeBindings ignores bit 0 alone.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int varCallbackId, View varCallbackObj) {
        // A click before a view model is set, or after it is set to null, is ignored.
        switch (varCallbackId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call use the same
                // presenter even if setViewModel runs in between.
                VisitorFormPresenter mViewModel = this.mViewModel;
                boolean mViewModelNotNull = mViewModel != null;
                if (mViewModelNotNull) {
                    mViewModel.showLoading();
                }
                break;
            }
            case 2: {
                VisitorFormPresenter mViewModel1 = this.mViewModel;
                boolean mViewModelNotNull1 = mViewModel1 != null;
                if (mViewModelNotNull1) {
                    mViewModel1.showLoading();
                }
                break;
            }
            case 3: {
                VisitorFormPresenter mViewModel2 = this.mViewModel;
                boolean mViewModelNotNull2 = mViewModel2 != null;
                if (mViewModelNotNull2) {
                    mViewModel2.hideLoading();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copies and resets under the lock, so a change made while binding sets a fresh bit
            // and causes another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        // click listeners are attached only on a full rebind
        if ((dirtyFlagsLocal & 2L) != 0L) {
            // Example: after construction dirtyFlagsLocal is 2, and 2 & 2 is 2, so all three
            // listeners attach; after only setViewModel it is 1, 1 & 2 is 0, and no view is
            // touched.
            this.button.setOnClickListener(this.clickListener3);
            this.linearLayoutForm.setOnClickListener(this.clickListener2);
            this.linearLayout.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel or invalidateAll.
            return this.dirtyFlags != 0;
        }
    }
}
