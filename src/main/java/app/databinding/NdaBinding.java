/*
 * Binds the NDA screen to an NdaViewModel so that a tap on the submit button calls onSubmit. The
 * public constructor gathers the layout's views into a 21-slot array, and the private one casts
 * each slot into the base constructor, then calls invalidateAll. Pending work is kept as bits in
 * mDirtyFlags under the binding's lock. Setters and invalidateAll raise bits, and executeBindings
 * takes and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;

import callback.BindingClickListener;

public class NdaBinding extends AbstractNdaBinding implements BindingClickListener.ClickCallback {

    // Included layouts

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here; they
     * are the root layout and the submit button, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scrollViewNDA, 3);
        sViewsWithIds.put(R.id.linearLayoutNDA, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.checkBoxTerms, 6);
        sViewsWithIds.put(R.id.constraintSignature, 7);
        sViewsWithIds.put(R.id.textViewLabelSignature, 8);
        sViewsWithIds.put(R.id.textViewLabelClear, 9);
        sViewsWithIds.put(R.id.signaturePad, 10);
        sViewsWithIds.put(R.id.constraintNameTime, 11);
        sViewsWithIds.put(R.id.textViewLabelName, 12);
        sViewsWithIds.put(R.id.textViewLabelDateTime, 13);
        sViewsWithIds.put(R.id.linearLayoutName, 14);
        sViewsWithIds.put(R.id.viewLeftName, 15);
        sViewsWithIds.put(R.id.textViewName, 16);
        sViewsWithIds.put(R.id.linearLayoutDate, 17);
        sViewsWithIds.put(R.id.viewLeftDate, 18);
        sViewsWithIds.put(R.id.textViewDate, 19);
        sViewsWithIds.put(R.id.textViewTime, 20);
    }
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NdaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private NdaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers in sViewsWithIds: for example, slot 10 becomes
        // the SignaturePad and slot 5 the WebView. A change to the layout's ids or to the base
        // constructor's parameter order must be matched here.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[1], (androidx.appcompat.widget.AppCompatCheckBox) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.appcompat.widget.LinearLayoutCompat) bindings[17], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4], (androidx.appcompat.widget.LinearLayoutCompat) bindings[14], (android.widget.ScrollView) bindings[3], (com.github.gcacace.signaturepad.views.SignaturePad) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[20], (View) bindings[2], (View) bindings[18], (View) bindings[15], (android.webkit.WebView) bindings[5]);
        this.buttonSubmit.setTag(null);
        this.layoutContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 from setModel is dropped and only the
            // bit that attaches the listener remains.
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
        // Only variable id 1 is handled; any other id returns false and changes nothing. A value
        // of the wrong type for id 1 fails with a ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.syvivia.ui.nda.NdaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * executeBindings ignores bit 0x1, so setting a model never re-attaches the listener. Clicks
     * read viewModel when they happen.
     */
    public void setModel(com.syvivia.ui.nda.NdaViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // model
        com.syvivia.ui.nda.NdaViewModel model = viewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // The model is read at tap time, so a null model makes the tap do nothing. sourceId is not
        // checked because there is only one callback.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onSubmit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting the flags inside one lock stops a concurrent setter's bit from
            // being wiped between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x2, and 0x2 & 0x2 attaches the listener. After
        // setModel alone they are 0x1, and 0x1 & 0x2 is 0, so nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSubmit.setOnClickListener(mCallback1);
        }
    }
}
