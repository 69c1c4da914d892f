/*
 * Fills ActivityCamera2Binding from the inflated layout and routes the two buttons through
 * BindingClickListener callbacks 1 and 2 into onClick, which calls the current presenter.
 * dirtyFlags tracks pending work: the constructor's invalidateAll sets bit 1, so the first
 * executeBindings attaches the listeners. Setting a presenter only sets bit 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.syvivia.R;
import com.syvivia.ui.cameraCapture.CameraCapturePresenter;

import callback.BindingClickListener;

/**
 * Binds the camera-view photo layout: the shutter calls startCamera (take the photo) and the switch
 * calls stopCamera (change lens) on the presenter, as in the CameraX layout.
 */
public class Camera2BindingImpl extends ActivityCamera2Binding implements BindingClickListener.ClickCallback {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only toolbar and cameraView are mapped by id. Slots 1 and 2, passed in as the two
        // buttons, and the root in slot 0 are not in this map.
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.cameraView, 4);
    }
    private final View.OnClickListener captureClickListener;
    private final View.OnClickListener switchClickListener;
    // bit 0: presenter changed, bit 1: listeners to attach
    private long dirtyFlags = -1L;

    public Camera2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, numbered 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private Camera2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (CameraView) bindings[4], (View) bindings[3]);
        this.captureButton.setTag(null);
        this.switchCameraButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        captureClickListener = new BindingClickListener(this, 1);
        switchClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with bit 1 alone, dropping bit 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setCameraCapture((CameraCapturePresenter) variable);
            return true;
        }
        return false;
    }

    public void setCameraCapture(CameraCapturePresenter cameraCapture) {
        this.cameraCapture = cameraCapture;
        synchronized (this) {
            // Bit 0 is set, but executeBindings acts only on bit 1; the presenter still takes
            // effect because onClick reads the field at click time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2L) != 0) {
            this.captureButton.setOnClickListener(captureClickListener);
            this.switchCameraButton.setOnClickListener(switchClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local so the null check and the call use the same presenter.
        CameraCapturePresenter presenter = this.cameraCapture;
        if (presenter == null) {
            return;
        }
        // Id 1 is the shutter's listener and id 2 the lens switch's, as attached in
        // executeBindings.
        if (sourceId == 1) {
            presenter.startCamera();
        } else if (sourceId == 2) {
            presenter.stopCamera();
        }
    }
}
