/*
 * Binds a layout of sixteen mapped views to a MobilePresenter by routing taps to it. The
 * constructor locates the views, creates five click listeners with ids 1 to 5 and marks a full
 * rebind, so the first executeBindings attaches each listener to its view. onClick switches on a
 * listener id and calls the matching presenter method on whichever presenter is set at that
 * moment. dirtyFlags is shared by the setters and executeBindings and is touched only under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.customView.CustomEditTextView;
import com.syvivia.ui.mobileNo.MobilePresenter;

public class MobileNoBinding extends AbstractMobileNoBinding implements callback.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots for mapBindings; slots 0 to 4 are absent, so those views are
     * found through their binding tags instead, and the constructor clears those tags afterwards.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.syvivia.R.id.toolbar, 5);
        viewIdMap.put(com.syvivia.R.id.imageViewScanQRCode, 6);
        viewIdMap.put(com.syvivia.R.id.textViewScanQRCode, 7);
        viewIdMap.put(com.syvivia.R.id.linearLayoutRadioGroup, 8);
        viewIdMap.put(com.syvivia.R.id.viewPhone, 9);
        viewIdMap.put(com.syvivia.R.id.imageViewPhone, 10);
        viewIdMap.put(com.syvivia.R.id.textViewPhone, 11);
        viewIdMap.put(com.syvivia.R.id.viewEmail, 12);
        viewIdMap.put(com.syvivia.R.id.imageViewEmail, 13);
        viewIdMap.put(com.syvivia.R.id.textViewEmail, 14);
        viewIdMap.put(com.syvivia.R.id.editTextInput, 15);
    }

    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;

    // bit 0: view model changed, bit 1: full rebind pending
    private long dirtyFlags = -1L;

    public MobileNoBinding(DataBindingComponent docBindingComponent, View viewRoot) {
        // Sixteen is the slot count, one more than 15, the highest slot index used in viewIdMap.
        this(docBindingComponent, viewRoot, ViewDataBinding.mapBindings(docBindingComponent, viewRoot, 16, includes, viewIdMap));
    }

    private MobileNoBinding(DataBindingComponent docBindingComponent, View viewRoot, Object[] bindingArray) {
        // Each slot is cast to the type the parent constructor expects in that argument position;
        // a view of another type fails here with ClassCastException.
        super(docBindingComponent, viewRoot, 0, (AppCompatButton) bindingArray[4], (ConstraintLayout) bindingArray[0], (CustomEditTextView) bindingArray[15], (AppCompatImageView) bindingArray[13], (AppCompatImageView) bindingArray[10], (AppCompatImageView) bindingArray[6], (androidx.appcompat.widget.LinearLayoutCompat) bindingArray[3], (androidx.appcompat.widget.LinearLayoutCompat) bindingArray[2], (androidx.appcompat.widget.LinearLayoutCompat) bindingArray[8], (androidx.appcompat.widget.LinearLayoutCompat) bindingArray[1], (AppCompatTextView) bindingArray[14], (AppCompatTextView) bindingArray[11], (AppCompatTextView) bindingArray[7], (View) bindingArray[5], (View) bindingArray[12], (View) bindingArray[9]);
        this.buttonNext.setTag(null);
        this.rootLayout.setTag(null);
        this.viewPhone.setTag(null);
        this.viewEmail.setTag(null);
        this.linearLayoutRadioGroup.setTag(null);
        setRootTag(viewRoot);
        // Each listener carries a distinct id that matches one case in onClick, so the ids here
        // and the cases there must be changed together.
        this.clickListener4 = new callback.BindingClickListener(this, 4);
        this.clickListener5 = new callback.BindingClickListener(this, 5);
        this.clickListener2 = new callback.BindingClickListener(this, 2);
        this.clickListener3 = new callback.BindingClickListener(this, 3);
        this.clickListener1 = new callback.BindingClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending view-model bit is dropped; nothing is lost,
            // because executeBindings acts only on this bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int varId, Object varValue) {
        boolean varSet = true;
        // Only id 1 is accepted; any other id returns false and changes nothing, and a value of
        // another type throws ClassCastException in the cast.
        if (1 == varId) {
            setViewModel((MobilePresenter) varValue);
        } else {
            varSet = false;
        }
        return varSet;
    }

    public void setViewModel(MobilePresenter varValue) {
        // Bit 0 on its own makes executeBindings do nothing, because onClick reads viewModel when
        // a tap arrives, not when the listeners are attached.
        this.viewModel = varValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int varCallbackId, View varCallbackObj) {
        switch (varCallbackId) {
            case 4: {
                // The field is copied to a local so the null check and the call use the same
                // presenter; with no presenter set, the tap is ignored.
                MobilePresenter viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onEmailModeSelected();
                }
                break;
            }
            case 5: {
                MobilePresenter viewModel1 = this.viewModel;
                boolean viewModelNotNull1 = viewModel1 != null;
                if (viewModelNotNull1) {
                    viewModel1.onSubmitRequested();
                }
                break;
            }
            case 2: {
                MobilePresenter viewModel2 = this.viewModel;
                boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    viewModel2.onScanQrRequested();
                }
                break;
            }
            case 3: {
                MobilePresenter viewModel3 = this.viewModel;
                boolean viewModelNotNull3 = viewModel3 != null;
                if (viewModelNotNull3) {
                    viewModel3.onPhoneModeSelected();
                }
                break;
            }
            case 1: {
                MobilePresenter viewModel4 = this.viewModel;
                boolean viewModelNotNull4 = viewModel4 != null;
                if (viewModelNotNull4) {
                    viewModel4.onNextRequested();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs during binding
            // leaves a fresh bit for the next pass instead of having it wiped unseen.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlagsLocal & 2L) != 0L) {
            // Listener 5 on buttonNext leads to onSubmitRequested, 1 on rootLayout to
            // onNextRequested, 3 on viewPhone to onPhoneModeSelected, 4 on viewEmail to
            // onEmailModeSelected and 2 on linearLayoutRadioGroup to onScanQrRequested.
            this.buttonNext.setOnClickListener(this.clickListener5);
            this.rootLayout.setOnClickListener(this.clickListener1);
            this.viewPhone.setOnClickListener(this.clickListener3);
            this.viewEmail.setOnClickListener(this.clickListener4);
            this.linearLayoutRadioGroup.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel until the next pass; for example, flags of 1 give true.
            return this.dirtyFlags != 0;
        }
    }
}
