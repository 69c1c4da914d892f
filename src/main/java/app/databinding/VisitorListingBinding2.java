/*
 * Binds a layout of six mapped views and takes a VisitorListingPresenter without binding anything
 * from it. The constructor finds the root by its binding tag and the rest by id, clears the root
 * tag and marks a full rebind. executeBindings only clears the flags, so hasPendingBindings is
 * true only between invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvivia.R;
import com.syvivia.ui.visitorListing.VisitorListingPresenter;

public class VisitorListingBinding2 extends AbstractVisitorListingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 5 are found by id, and slot 0, the root LinearLayoutCompat, by its binding tag,
     * which is cleared once found.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.viewLineTabsTop, 2);
        viewIdMap.put(R.id.tabLayout, 3);
        viewIdMap.put(R.id.viewLineTabsBottom, 4);
        viewIdMap.put(R.id.viewPager, 5);
    }

    private long dirtyFlags = -1L;

    public VisitorListingBinding2(DataBindingComponent docBindingComponent, View viewRoot) {
        this(docBindingComponent, viewRoot, ViewDataBinding.mapBindings(docBindingComponent, viewRoot, 6, includes, viewIdMap));
    }

    private VisitorListingBinding2(DataBindingComponent docBindingComponent, View viewRoot, Object[] bindingArray) {
        // The View slots 1, 4 and 2 are passed in that order, and the ViewPager2 from slot 5 comes
        // last.
        super(docBindingComponent, viewRoot, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindingArray[0], (TabLayout) bindingArray[3], (View) bindingArray[1], (View) bindingArray[4], (View) bindingArray[2], (ViewPager2) bindingArray[5]);
        this.linearLayout.setTag(null);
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
            // Id 1 is the only accepted id and returns true although the value is dropped; a value
            // of another type throws ClassCastException.
            setViewModel((VisitorListingPresenter) varValue);
        } else {
            varSet = false;
        }
        return varSet;
    }

    // the layout binds nothing from the view model
    public void setViewModel(VisitorListingPresenter varValue) {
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
            return this.dirtyFlags != 0;
        }
    }
}
