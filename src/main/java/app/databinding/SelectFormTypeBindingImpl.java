/*
 * Builds the form-type selection binding from an inflated view tree and runs an empty rebind
 * cycle. mapBindings fills four slots, with the root at 0 and the toolbar, title and recycler view
 * found by id, and the private constructor passes them to the base in its parameter order. A
 * presenter can be supplied under variable id 1, but setViewModel keeps nothing and
 * executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.ui.selectFormType.SelectFormPresenter;

public class SelectFormTypeBindingImpl extends SelectFormTypeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.textViewTitle, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
    }
    private long dirtyFlags = -1L;

    public SelectFormTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SelectFormTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the recycler view and slot 2 is the title, as registered in viewsWithIds;
        // passing them the other way round makes the casts throw.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
            (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            ,
            (android.view.View) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only records that a pass is pending for hasPendingBindings; no view depends on it.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // variable id 1 is the view model
        switch (variableId) {
            case 1:
                // Id 1 returns true and passes the value on, while other ids return false. A value
                // that is not a presenter makes the cast throw.
                setViewModel((SelectFormPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // the layout does not use its view model
    public void setViewModel(SelectFormPresenter _viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
