/*
 * Wires the same eight-slot visitor listing layout as VisitorListingBindingImpl, but on top of
 * FragmentPreRegisterListBinding. From that class it uses searchButton, searchLayout and
 * visitorListing. The constructor registers the included search binding, creates one listener with
 * id 1, and calls invalidateAll(). The next rebind attaches that listener once 0b100 is seen, then
 * flushes the search layout. onClick ignores the id and calls openAddForm() whenever a presenter
 * is set.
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
import com.syvivia.ui.visitorListing.PreRegVisitorPresenter;
import callback.BindingClickListener;

/**
 * Binds the visitor listing layout, with an included search layout, to a PreRegVisitorPresenter.
 * The search button forwards clicks to the presenter.
 */
public class VisitorListingSearchBindingImpl extends FragmentPreRegisterListBinding
  implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts
        includes;
    /**
     * Slots 3 to 7 come from these ids. Slots 0 and 1 are rootLayout and searchButton, and slot 2
     * is the include's binding.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        // 8 matches the bindings array size passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under index 0. Its binding lands at index 2, which the constructor
        // casts to SearchInputBinding.
        includes.setIncludes(
            0, new String[] {"layout_search"}, new int[] {2}, new int[] {
            R.layout.layout_search});
        viewsWithIds = new SparseIntArray();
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
    public VisitorListingSearchBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view)  {
        // 8 is one past the highest slot, 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    private VisitorListingSearchBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view,
        final Object[] bindings)  {
        // bindings[2] holds the included layout's binding, placed there by mapBindings, so it is
        // cast to SearchInputBinding rather than a View.
        super(bindingComponent, view, 1
            , (AppCompatButton) bindings[1]
            , (SearchInputBinding) bindings[2]
            , (ContentLoadingProgressBar) bindings[5]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[3]
        );
        // searchButton and rootLayout have no entry in viewsWithIds, and their tags are cleared
        // after mapping.
        searchButton.setTag(null);
        // link the included layout's binding
        setContainedBinding(searchLayout);
        // The root is kept in this class's own field.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // clickCallback (1)
        clickListener = new BindingClickListener(this, 1);
        // clickListener is built before this call, because the rebind it requests attaches the
        // listener.
        invalidateAll();
    }
    /* ----------------------------------------------------------
     * Methods
     * ----------------------------------------------------------
     */
    @Override
    public void invalidateAll()  {
        synchronized (this) {
            // This assigns rather than ORs. 0b100 is the bit executeBindings() checks to attach the click
            // listener, and any pending 0b10 is replaced.
            dirtyFlags = 4L;
        }
        // The child is invalidated as well, so both rebind on the next pass.
        searchLayout.invalidateAll();

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()  {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search layout alone makes this return true.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean consumed = false;
        // 1 is the presenter's variable id; any other id returns false.
        if (1 == variableId) {
            setVisitorListing((PreRegVisitorPresenter) variable);
            consumed = true;
        }
        return consumed;
    }
    public void setVisitorListing(final PreRegVisitorPresenter VisitorListing)  {
        visitorListing = VisitorListing;
        synchronized (this) {
            // 0b10 marks a new presenter. executeBindings() does not test it, because the listener reads the
            // presenter when clicked.
            dirtyFlags |= 0b10;
        }
        // Notifies listeners of variable id 1 before asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a flag set during the updates below waits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 4, and 4 & 0b100 = 4, so the listener is
        // attached. After setVisitorListing alone it is 2, and 2 & 0b100 = 0.
        if ((dirtyFlags & 0b100) != 0) {
            this.searchButton.setOnClickListener(clickListener);
        }
        // Runs on every pass whatever the flags, flushing the search layout's pending bindings
        // together with this one's.
        executeBindingsOn(searchLayout);
    }
    @Override
    public final void onClick(int k, View v)  {
        // k is not checked, so any callback id opens the add form; this class creates only id 1. A
        // null presenter makes the click do nothing.
        final PreRegVisitorPresenter presenter = this.visitorListing;
        if((presenter != null) ? true : false)  {
            presenter.openAddForm();
        }
    }
}
