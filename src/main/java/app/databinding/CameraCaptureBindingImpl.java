/*
 * Connects the camera capture layout to a CameraCapturePresenter. The constructor maps five view
 * slots, keeps the root ConstraintLayout in its own field, builds BindingClickListener objects
 * with ids 1 and 2, and calls invalidateAll(). executeBindings() then attaches id 1 to flashButton
 * and id 2 to switchCameraButton. onClick turns those ids into startCamera() and stopCamera() on
 * whatever presenter is set at click time. dirtyFlags is read and written only under
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.ui.cameraCapture.CameraCapturePresenter;
import callback.BindingClickListener;

public class CameraCaptureBindingImpl extends CameraCaptureBinding
  implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts
        includes;
    /**
     * Only toolbar and previewView are found by id, in slots 3 and 4. Slots 0 to 2 are the root
     * and the two buttons, whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.previewView, 4);
    }// Views
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener flashClickListener;
    private final android.view.View.OnClickListener switchClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;
    /* ----------------------------------------------------------
     * Constructor(s)
     * ----------------------------------------------------------
     */
    public CameraCaptureBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view)  {
        // 5 covers slots 0 through 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    private CameraCaptureBindingImpl(
        final DataBindingComponent bindingComponent,
        final View view,
        final Object[] bindings)  {
        // bindings[1] becomes flashButton and bindings[2] becomes switchCameraButton, following
        // the CameraCaptureBinding parameter order.
        super(bindingComponent, view, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (PreviewView) bindings[4]
            , (View) bindings[3]
        );
        this.flashButton.setTag(null);
        this.switchCameraButton.setTag(null);
        // The root is stored here because CameraCaptureBinding declares no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // clickCallback (1)
        flashClickListener = new BindingClickListener(this, 1);
        // clickCallback (2)
        switchClickListener = new BindingClickListener(this, 2);
        // Both listeners are created before invalidateAll(), which sets the bit that makes executeBindings() attach them.
        invalidateAll();
    }
    /* ----------------------------------------------------------
     * Methods
     * ----------------------------------------------------------
     */
    @Override
    public void invalidateAll()  {
        synchronized (this) {
            // 0b10 is the only bit executeBindings() acts on. It is set here and by the initial -1L, never by
            // setCameraCapture.
            dirtyFlags = 2L;
        }

        // Asks ViewDataBinding for a later executeBindings() pass, which reads the flag just set.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()  {
        synchronized (this) {
            // Any set bit counts, including 0b1 from setCameraCapture, which executeBindings()
            // does not act on.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean consumed = false;
        // 1 is the presenter's variable id; any other id returns false.
        if (1 == variableId) {
            setCameraCapture((CameraCapturePresenter) variable);
            consumed = true;
        }
        return consumed;
    }
    public void setCameraCapture(final CameraCapturePresenter CameraCapture)  {
        cameraCapture = CameraCapture;
        synchronized (this) {
            // This bit only makes hasPendingBindings() true until the next pass; onClick reads
            // cameraCapture directly, so no listener needs reattaching.
            dirtyFlags |= 0b1;
        }
        // Notifies listeners of variable id 1 before asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps a flag raised during the updates
        // below for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 2, and 2 & 0b10 = 2, so both listeners go on.
        // After setCameraCapture alone it is 1, and 1 & 0b10 = 0.
        if ((dirtyFlags & 0b10) != 0) {
            this.flashButton.setOnClickListener(flashClickListener);
            this.switchCameraButton.setOnClickListener(switchClickListener);
        }
    }
    // k is the callback id given to the BindingClickListener in the constructor
    @Override
    public final void onClick(int k, View v)  {
        final boolean androidxDatabindingViewDataBindingSafeUnboxK;
        // Ids other than 1 and 2 leave the flag false; with no presenter set, known ids are
        // dropped too.
        switch(k) {
      case 1:
        final CameraCapturePresenter CameraCapture = this.cameraCapture;
        androidxDatabindingViewDataBindingSafeUnboxK = (CameraCapture != null) ? true : false;
        break;
      case 2:
        final CameraCapturePresenter CameraCapture1 = this.cameraCapture;
        androidxDatabindingViewDataBindingSafeUnboxK = (CameraCapture1 != null) ? true : false;
        break;
      default:
        androidxDatabindingViewDataBindingSafeUnboxK = false;
        break;
      }
      if(androidxDatabindingViewDataBindingSafeUnboxK) {
          // Id 1, from flashButton, calls startCamera(); id 2, from switchCameraButton, calls
          // stopCamera(). The presenter is re-read and null-checked before each call.
          switch(k) {
      case 1:
        final CameraCapturePresenter CameraCapture2 = this.cameraCapture;
        if (CameraCapture2 != null) CameraCapture2.startCamera();
        break;
      case 2:
        final CameraCapturePresenter CameraCapture3 = this.cameraCapture;
        if (CameraCapture3 != null) CameraCapture3.stopCamera();
        break;
          }
      }
    }
}
