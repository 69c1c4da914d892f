/*
 * Binds the visitor listing layout and its included search layout to a VisitorListingViewModel.
 * The constructor maps eight slots, registers the included SearchInputBinding as a contained
 * binding, creates one BindingClickListener with id 1, and calls invalidateAll(), which also
 * invalidates the search layout. executeBindings() attaches the listener to searchButton when bit
 * 0b100 is set, and always runs the search layout's bindings after its own. A click reaches
 * onClick, which calls refreshFormTypes() on the view model held at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivia.R;
import com.syvivia.ui.visitorListing.VisitorListingViewModel;
import callback.BindingClickListener;

public class VisitorListingBindingImpl extends VisitorListingBinding
  implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts
        includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // 8 matches the bindings array size passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(8);
        viewsWithIds = new SparseIntArray();

        // The include under the root lands at index 2, which the constructor casts to
        // SearchInputBinding.
        includes.setIncludes(0, new String[] {"layout_search"}, new int[] {2}, new int[] {
            R.layout.layout_search});

        // Slots 3 to 7 come from ids. Slots 0, 1 and 2 are the root, searchButton and the include,
        // and the first two have their tags cleared in the constructor.
        viewsWithIds.put(R.id.viewLineSearch, 3);
        viewsWithIds.put(R.id.textViewNoData, 4);
        viewsWithIds.put(R.id.progressBar, 5);
        viewsWithIds.put(R.id.swipeRefreshVisitorListing, 6);
        viewsWithIds.put(R.id.recyclerViewVisitorListing, 7);
    }// Views
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long dirtyFlags = -1L;
    /* ----------------------------------------------------------
     * Constructor(s)
     * ----------------------------------------------------------
     */
    public VisitorListingBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view)  {
        // 8 is one past the highest slot, 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    private VisitorListingBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view,
        final Object[] bindings)  {
        // localFieldCount is 1 here, where the other bindings pass 0. bindings[2] is already a
        // SearchInputBinding, because mapBindings puts the included layout's binding in that slot.
        super(bindingComponent, view, 1
            , (AppCompatButton) bindings[1]
            , (SearchInputBinding) bindings[2]
            , (ContentLoadingProgressBar) bindings[5]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[3]
        );
        this.searchButton.setTag(null);
        // link the included layout's binding
        setContainedBinding(this.searchLayout);
        // The root is kept in this class's own field, since VisitorListingBinding declares none
        // for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // clickCallback (1)
        clickListener = new BindingClickListener(this, 1);
        // clickListener must exist before invalidateAll() sets the bit that makes executeBindings() attach it.
        invalidateAll();
    }
    /* ----------------------------------------------------------
     * Methods
     * ----------------------------------------------------------
     */
    @Override
    public void invalidateAll()  {
        synchronized (this) {
            // 4L is 0b100, the bit executeBindings() checks. It replaces the pending bits rather than adding to
            // them.
            dirtyFlags = 4L;
        }
        // The child is invalidated too, so both rebind on the next pass; the child tracks its own
        // flags.
        this.searchLayout.invalidateAll();

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()  {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search layout alone is enough to return true.
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean consumed = false;
        // 1 is the view model's variable id; any other id returns false.
        if (1 == variableId) {
            setVisitorListing((VisitorListingViewModel) variable);
            consumed = true;
        }
        return consumed;
    }
    public void setVisitorListing(final VisitorListingViewModel VisitorListing)  {
        this.visitorListing = VisitorListing;
        synchronized (this) {
            // 0b10 flags a new view model. executeBindings() does not test it, because the click handler reads
            // the field when clicked.
            dirtyFlags |= 0b10;
        }
        // Notifies listeners of variable id 1 before asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a flag raised during the updates below
        // survives to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 4, and 4 & 0b100 = 4, so the listener is
        // attached. After setVisitorListing alone it is 2, and 2 & 0b100 = 0.
        if ((dirtyFlags & 0b100) != 0) {
            this.searchButton.setOnClickListener(clickListener);
        }
        // Runs on every pass whatever the flags, so the search layout's pending bindings are
        // flushed along with the parent's.
        executeBindingsOn(this.searchLayout);
    }
    // k is the callback id given to the BindingClickListener in the constructor
    @Override
    public final void onClick(int k, View v)  {
        final boolean androidxDatabindingViewDataBindingSafeUnboxK;
        // Any id but 1 leaves the flag false, and so does a null view model; either way the click
        // does nothing.
        switch(k) {
      case 1:
        final VisitorListingViewModel visitorListing = this.visitorListing;
        androidxDatabindingViewDataBindingSafeUnboxK = (visitorListing != null) ? true : false;
        break;
      default:
        androidxDatabindingViewDataBindingSafeUnboxK = false;
        break;
      }
      // The view model is re-read and null-checked before refreshFormTypes() is called.
      if(androidxDatabindingViewDataBindingSafeUnboxK) {
          switch(k) {
      case 1:
        final VisitorListingViewModel visitorListing1 = this.visitorListing;
        if (visitorListing1 != null) visitorListing1.refreshFormTypes();
        break;
          }
      }
    }
}
