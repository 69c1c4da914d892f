/*
 * Binds a layout of five mapped views and accepts a VisitorHistoryPresenter without using it. The
 * constructor finds the root by its binding tag and the other four views by id, clears the root
 * tag, then marks a full rebind. executeBindings only clears the flags, so after the first pass
 * nothing is pending again unless invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivia.R;
import com.syvivia.ui.visitorHistory.VisitorHistoryPresenter;

public class VisitorHistoryBinding extends AbstractVisitorHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 are found by id; slot 0, the root, is found by its binding tag, which the
     * constructor then clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.swipeRefreshVisitorHistory, 2);
        viewIdMap.put(R.id.recyclerViewVisitorHistory, 3);
        viewIdMap.put(R.id.textViewNoData, 4);
    }

    private long dirtyFlags = -1L;

    public VisitorHistoryBinding(DataBindingComponent docBindingComponent, View viewRoot) {
        this(docBindingComponent, viewRoot, ViewDataBinding.mapBindings(docBindingComponent, viewRoot, 5, includes, viewIdMap));
    }

    private VisitorHistoryBinding(DataBindingComponent docBindingComponent, View viewRoot, Object[] bindingArray) {
        super(docBindingComponent, viewRoot, 0, (ConstraintLayout) bindingArray[0], (RecyclerView) bindingArray[3], (SwipeRefreshLayout) bindingArray[2], (AppCompatTextView) bindingArray[4], (View) bindingArray[1]);
        this.rootLayout.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int varId, Object varValue) {
        boolean varSet = true;
        if (1 == varId) {
            // Returns true for id 1 even though the presenter is discarded; a value of another
            // type throws ClassCastException in the cast.
            setViewModel((VisitorHistoryPresenter) varValue);
        } else {
            varSet = false;
        }
        return varSet;
    }

    // the layout binds nothing from the view model
    public void setViewModel(VisitorHistoryPresenter varValue) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings, since setViewModel
            // never sets a flag.
            return this.dirtyFlags != 0;
        }
    }
}
