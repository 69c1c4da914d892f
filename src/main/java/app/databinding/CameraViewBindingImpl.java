/*
 * The constructor maps six slots: five by id and the root in slot 0. It hands them to
 * CameraViewBinding and calls invalidateAll(), which sets dirtyFlags to 1 and asks for a rebind.
 * executeBindings() only zeroes that value, so hasPendingBindings() is true only between
 * construction or invalidateAll() and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.syvivia.R;

/**
 * Binding for the CameraView layout, with no variables and no click handling. executeBindings() only clears the
 * dirty flag.
 */
public class CameraViewBindingImpl extends CameraViewBinding {

    private static final ViewDataBinding.IncludedLayouts
        includes;
    /**
     * Slot 0 has no entry here; it is the root ConstraintLayout, whose tag the constructor clears.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.cameraView, 2);
        viewsWithIds.put(R.id.appCompatImageView, 3);
        viewsWithIds.put(R.id.imageViewSwitchCamera, 4);
        viewsWithIds.put(R.id.imageViewFlash, 5);
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* ----------------------------------------------------------
     * Constructor(s)
     * ----------------------------------------------------------
     */
    public CameraViewBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view)  {
        // 6 is one past the highest slot, 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    private CameraViewBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view,
        final Object[] bindings)  {
        // Slot 3 is appCompatImageView, slot 5 is imageViewFlash and slot 4 is
        // imageViewSwitchCamera, passed in the order the base constructor declares.
        super(bindingComponent, view, 0
            , (AppCompatImageView) bindings[3]
            , (CameraView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /* ----------------------------------------------------------
     * Methods
     * ----------------------------------------------------------
     */
    @Override
    public void invalidateAll()  {
        synchronized (this) {
            // 1L is the only flag, and executeBindings() clears it without touching any view.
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
        // Returns true for any variable id and stores nothing.
        boolean consumed = true;
        return consumed;
    }
    @Override
    protected void executeBindings()  {
        // No copy of the flags is taken, because no bit leads to a view update.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
