/*
 * Builds the camera preview binding from an inflated view tree and runs a rebind cycle that has
 * nothing to bind. The public constructor has mapBindings collect six views into an array, with
 * the root at index 0 and the rest found by id through viewsWithIds. The private constructor hands
 * them to the base class, tags the root, and marks the binding dirty, and executeBindings only
 * clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;

public class CameraPreviewBindingImpl extends CameraPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots must stay below the
        // count of 6 passed to mapBindings, because slot 0 is the root.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.previewView, 2);
        viewsWithIds.put(R.id.appCompatImageView, 3);
        viewsWithIds.put(R.id.imageViewSwitchCamera, 4);
        viewsWithIds.put(R.id.imageViewFlash, 5);
    }
    private long dirtyFlags = -1L;

    public CameraPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CameraPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3],
            (ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[5],
            (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.camera.view.PreviewView) bindings[2],
            (android.view.View) bindings[1]
            );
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
