/*
 * Wires the reprint layout to a ReprintPresenter. The constructor maps the inflated views into a
 * 21-slot array, hands them to AutoReprintBinding, creates three BindingClickListener objects with
 * ids 1 to 3, and calls invalidateAll(). The rebind that follows runs executeBindings(), which
 * attaches the listeners to the front-desk option, the visitor option and the reprint button. A
 * click returns to onClick with its id, which reads the current autoReprint and calls
 * toggleFirstOption, toggleSecondOption or resetPrintView. dirtyFlags is read and written only
 * inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.ui.autoReprint.ReprintPresenter;
import callback.BindingClickListener;

public class AutoReprintBindingImpl extends AutoReprintBinding
  implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts
        includes;
    /**
     * Maps layout ids to slots in the bindings array, covering slots 4 to 20. Slots 0 to 3 have no
     * entry; they are the root, the two option rows and the reprint button, the views whose tags
     * the constructor clears after mapping.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
    }static {
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.guidelineLeft, 5);
        viewsWithIds.put(R.id.guidelineRight, 6);
        viewsWithIds.put(R.id.textViewLabelSearch, 7);
        viewsWithIds.put(R.id.linearSearch, 8);
        viewsWithIds.put(R.id.viewSearch, 9);
        viewsWithIds.put(R.id.autoCompleteEditTextSearch, 10);
        viewsWithIds.put(R.id.constraintPrintingOptions, 11);
        viewsWithIds.put(R.id.textViewLableSelectPrintType, 12);
        viewsWithIds.put(R.id.viewVisitorPrint, 13);
        viewsWithIds.put(R.id.imageViewVisitorPrint, 14);
        viewsWithIds.put(R.id.textViewVisitorPrint, 15);
        viewsWithIds.put(R.id.viewFrontDeskPrint, 16);
        viewsWithIds.put(R.id.imageViewFrontDeskPrint, 17);
        viewsWithIds.put(R.id.textViewFrontDeskPrint, 18);
        viewsWithIds.put(R.id.textViewPrintMessage, 19);
        viewsWithIds.put(R.id.imageViewReprint, 20);
    }
    private final android.view.View.OnClickListener reprintClickListener;
    private final android.view.View.OnClickListener printClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;
    /* ----------------------------------------------------------
     * Constructor(s)
     * ----------------------------------------------------------
     */
    public AutoReprintBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view)  {
        // 21 is the array size, one more than the highest slot (20) used in viewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, includes, viewsWithIds));
    }
    private AutoReprintBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view,
        final Object[] bindings)  {
        // Each cast takes a slot in the position the AutoReprintBinding constructor expects. For
        // example, slot 17 (imageViewFrontDeskPrint) goes to frontDeskPrintIcon, and slot 14
        // (imageViewVisitorPrint) goes to visitorPrintIcon.
        super(bindingComponent, view, 0
            , (AutoCompleteTextView) bindings[10]
            , (AppCompatButton) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[14]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[8]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[4]
            , (View) bindings[16]
            , (View) bindings[9]
            , (View) bindings[13]
        );
        // The four views cleared here are exactly slots 0 to 3, the ones absent from viewsWithIds.
        this.reprintButton.setTag(null);
        this.rootLayout.setTag(null);
        this.visitorPrintOption.setTag(null);
        this.frontDeskPrintOption.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(view);
        // clickCallback (3)
        cancelClickListener = new BindingClickListener(this, 3);
        // clickCallback (2)
        reprintClickListener = new BindingClickListener(this, 2);
        // clickCallback (1)
        printClickListener = new BindingClickListener(this, 1);
        // All three listeners exist before invalidateAll() sets the bit that makes executeBindings() attach them.
        invalidateAll();
    }
    /* ----------------------------------------------------------
     * Methods
     * ----------------------------------------------------------
     */
    @Override
    public void invalidateAll()  {
        synchronized (this) {
            // 0b10 is the bit executeBindings() checks. setAutoReprint sets only 0b1.
            dirtyFlags = 2L;
        }

        // Asks ViewDataBinding for a later executeBindings() pass, which reads the flag set above.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()  {
        synchronized (this) {
            // Any set bit counts, including 0b1 from setAutoReprint, even though executeBindings()
            // does nothing for that bit alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean consumed = false;
        // 1 is the presenter's variable id; any other id returns false and is ignored.
        if (1 == variableId) {
            setAutoReprint((ReprintPresenter) variable);
            consumed = true;
        }
        return consumed;
    }
    /**
     * The field is written before the flag, so a click arriving after this call already sees the
     * new presenter, even before any rebind runs.
     */
    public void setAutoReprint(final ReprintPresenter AutoReprint)  {
        autoReprint = AutoReprint;
        synchronized (this) {
            // executeBindings() does not read this bit, because the callbacks fetch the presenter on each click.
            dirtyFlags |= 0b1;
        }
        // Notifies listeners of variable id 1. Unless invalidateAll() has left 0b10 pending, the
        // rebind that follows attaches nothing.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag raised while views are updated below
        // waits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 2, and 2 & 0b10 is nonzero, so all three
        // listeners are attached. After only setAutoReprint it is 1, and 1 & 0b10 is 0, so nothing
        // is reattached.
        if ((dirtyFlags & 0b10) != 0) {
            // Ids map as follows: 3 on reprintButton leads to resetPrintView, 2 on
            // visitorPrintOption to toggleSecondOption, and 1 on frontDeskPrintOption to
            // toggleFirstOption.
            this.reprintButton.setOnClickListener(cancelClickListener);
            this.visitorPrintOption.setOnClickListener(reprintClickListener);
            this.frontDeskPrintOption.setOnClickListener(printClickListener);
        }
    }
    // k is the callback id given to the BindingClickListener in the constructor
    @Override
    public final void onClick(int k, View v)  {
        final boolean androidxDatabindingViewDataBindingSafeUnboxK;
        // The first switch only checks that a presenter is set for a known id. Ids outside 1 to 3,
        // or a null presenter, leave the flag false and the click is dropped.
        switch(k) {
      case 1:
        final ReprintPresenter autoReprint = this.autoReprint;
        androidxDatabindingViewDataBindingSafeUnboxK = (autoReprint != null) ? true : false;
        break;
      case 2:
        final ReprintPresenter autoReprint1 = this.autoReprint;
        androidxDatabindingViewDataBindingSafeUnboxK = (autoReprint1 != null) ? true : false;
        break;
      case 3:
        final ReprintPresenter autoReprint2 = this.autoReprint;
        androidxDatabindingViewDataBindingSafeUnboxK = (autoReprint2 != null) ? true : false;
        break;
      default:
        androidxDatabindingViewDataBindingSafeUnboxK = false;
        break;
      }
      // The field is read again before each call, and the inner null check also covers a presenter
      // cleared between the two reads.
      if(androidxDatabindingViewDataBindingSafeUnboxK) {
          switch(k) {
      case 1:
        final ReprintPresenter autoReprint3 = this.autoReprint;
        if (autoReprint3 != null) autoReprint3.toggleFirstOption();
        break;
      case 2:
        final ReprintPresenter autoReprint4 = this.autoReprint;
        if (autoReprint4 != null) autoReprint4.toggleSecondOption();
        break;
      case 3:
        final ReprintPresenter autoReprint5 = this.autoReprint;
        if (autoReprint5 != null) autoReprint5.resetPrintView();
        break;
          }
      }
    }
}
