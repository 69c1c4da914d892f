/*
 * Connects the host filter layout's apply button to its presenter. mapBindings fills five slots:
 * the button at 1 comes from its layout tag, and the toolbar, scroll view and container come by
 * id. One click listener is built for the button and attached in executeBindings on a full rebind.
 * Each press calls applyFilters on the presenter present at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.syvivia.R;
import com.syvivia.ui.hostFilter.HostFilterPresenter;

public class HostFilterBindingImpl extends HostFilterBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.scrollViewHostFilter, 3);
        viewsWithIds.put(R.id.linearLayoutHostFilter, 4);
    }
    private final android.view.View.OnClickListener applyClickListener;
    // 0x1: view model changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public HostFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private HostFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[1],
            (ConstraintLayout) bindings[0], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
            (android.widget.ScrollView) bindings[3], (android.view.View) bindings[2]);
        // Clears the marker tags the layout used to place these views in the bindings array, which
        // leaves the view tags free for other code.
        this.buttonApply.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.applyClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, the only state in which executeBindings attaches the click
            // listener.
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
                // A null value clears the presenter; a value of another type makes the cast throw.
                setViewModel((HostFilterPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HostFilterPresenter _viewModel) {
        this.viewModel = _viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HostFilterPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // only one click source exists, so the source id is not checked
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.applyFilters();
        if (viewModelJavaLangObjectNull) {

            viewModel.applyFilters();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a flag another thread raises during the
        // update survives to the next pass. For example, flags of 0x3 give 0x3 & 0x2 = 0x2 and
        // attach the listener, while 0x1 alone gives 0 and leaves it as is.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonApply.setOnClickListener(this.applyClickListener);
        }
    }
}
