/*
 * Binds a layout made of one view with no ids, variables or listeners. With viewsWithIds null and
 * a one-slot array, the root view is the only entry, and it is passed to SingleViewBinding as
 * rootView. invalidateAll() sets the single flag and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBindingImpl extends SingleViewBinding {

    private static final ViewDataBinding.IncludedLayouts
        includes;
    private static final SparseIntArray viewsWithIds;
    // dirty flag
    private  long dirtyFlags = -1L;
    static {
        includes = null;
        viewsWithIds = null;
    }
    /* ----------------------------------------------------------
     * Constructor(s)
     * ----------------------------------------------------------
     */
    public SingleViewBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // The array has exactly one slot, index 0, which holds the root view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }
    private SingleViewBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view,
        final Object[] bindings)  {
        super(bindingComponent, view, 0
            , (View) bindings[0]
        );
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void invalidateAll()  {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()  {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // Returns true for any id and stores nothing.
        boolean consumed = true;
        return consumed;
    }
    @Override
    protected void executeBindings()  {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
