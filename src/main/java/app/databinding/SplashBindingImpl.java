/*
 * Builds the splash binding from an inflated view tree, with nothing to bind. Because viewsWithIds
 * is null, mapBindings fills a single slot with the root, which is kept here as a private
 * RelativeLayout. A presenter can be passed under id 1, but setViewModel keeps nothing and
 * executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.syvivia.ui.splash.SplashPresenter;

public class SplashBindingImpl extends SplashBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Null because no view is looked up by id; the root at slot 0 is the only view mapBindings
        // needs to find.
        viewsWithIds = null;
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws if the layout's root is not a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                // A value that is not a presenter makes the cast throw; other ids return false.
                setViewModel((SplashPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // the layout does not use its view model
    public void setViewModel(SplashPresenter _viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
