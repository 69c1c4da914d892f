/*
 * Holds the camera capture screen's flash button, switch button and PreviewView for
 * CameraCaptureBindingImpl. That subclass fills these through the protected constructor and stores
 * the CameraCapturePresenter in cameraCapture.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.syvivia.ui.cameraCapture.CameraCapturePresenter;

public abstract class CameraCaptureBinding extends ViewDataBinding {
    // variables
    protected CameraCapturePresenter cameraCapture;
    // Views
    public final AppCompatImageView flashButton;
    public final AppCompatImageView switchCameraButton;
    public final PreviewView previewView;
    /**
     * Order must match the casts in CameraCaptureBindingImpl, since the two AppCompatImageView
     * arguments could be swapped without a compile error; only three views become fields.
     */
    protected CameraCaptureBinding(
        final Object bindingComponent,
        final View root,
        final int localFieldCount,
        final AppCompatImageView flashButton,
        final AppCompatImageView switchCameraButton,
        final PreviewView previewView,
        final View toolbar
    )  {
        super(bindingComponent, root, localFieldCount);
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.previewView = previewView;
    }
}
