/*
 * Base for the CameraView layout binding, exposing only rootLayout. CameraViewBindingImpl passes
 * the camera view, the toolbar and three image views by position, but only the root
 * ConstraintLayout is kept.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraViewBinding extends ViewDataBinding {
    // Views
    public final ConstraintLayout rootLayout;
    /**
     * The AppCompatImageView arguments sit on both sides of the CameraView, so their order must
     * track the casts in CameraViewBindingImpl.
     */
    protected CameraViewBinding(
        final Object bindingComponent,
        final View root,
        final int localFieldCount,
        final AppCompatImageView appCompatImageView,
        final CameraView cameraView,
        final ConstraintLayout rootLayout,
        final AppCompatImageView imageViewFlash,
        final AppCompatImageView imageViewSwitchCamera,
        final View toolbar
    )  {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
