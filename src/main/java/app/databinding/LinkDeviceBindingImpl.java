/*
 * Builds the link-device binding from an inflated view tree and runs an empty rebind cycle.
 * mapBindings fills five slots, with the root at 0 and four views found by id, and the private
 * constructor passes them to the base class. setVariable accepts a presenter under id 1 and hands
 * it to setViewModel, which keeps nothing, so no view changes with the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.ui.linkDevice.LinkDevicePresenter;

public class LinkDeviceBindingImpl extends LinkDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slots must stay below the 5 passed
        // to mapBindings.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.guidelineCenter, 2);
        viewsWithIds.put(R.id.textViewCode, 3);
        viewsWithIds.put(R.id.textViewInstructions, 4);
    }
    private long dirtyFlags = -1L;

    public LinkDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private LinkDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
            (androidx.constraintlayout.widget.Guideline) bindings[2],
            (androidx.appcompat.widget.AppCompatTextView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.view.View) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only records that a pass is pending; executeBindings clears it without touching any
            // view.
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
                setViewModel((LinkDevicePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // the layout does not use its view model
    public void setViewModel(LinkDevicePresenter _viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
