/*
 * Builds the search input binding from an inflated view tree. mapBindings fills three slots: the
 * input layout at 1 and the edit text at 2 by id, and the root linear layout at 0, which is kept
 * here in a private field rather than in the base class. There are no variables, so the rebind
 * cycle only clears its dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvivia.R;

public class SearchInputBindingImpl extends SearchInputBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textInputLayoutSearch, 1);
        viewsWithIds.put(R.id.editTextSearch, 2);
    }
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds the edit-text parameter and slot 1 feeds the layout parameter, matching the
        // ids registered in viewsWithIds.
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[2],
            (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value and reports it as set, without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
