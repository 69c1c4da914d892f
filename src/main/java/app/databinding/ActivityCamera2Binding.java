/*
 * Declares the views of the camera-view photo layout for Camera2BindingImpl, which sets the
 * presenter and wires the shutter and lens switch to it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.syvivia.ui.cameraCapture.CameraCapturePresenter;

/**
 * Base for the photo layout shot with the camera view: shutter, lens switch and the camera view.
 */
public abstract class ActivityCamera2Binding extends ViewDataBinding {
    /**
     * Stays null until Camera2BindingImpl.setCameraCapture runs. Clicks read it at click time, so
     * while it is null they do nothing.
     */
    protected CameraCapturePresenter cameraCapture;
    public final AppCompatImageView captureButton;
    public final AppCompatImageView switchCameraButton;
    public final CameraView cameraView;

    protected ActivityCamera2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView captureButton, AppCompatImageView switchCameraButton,
                                     CameraView cameraView, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.switchCameraButton = switchCameraButton;
        this.cameraView = cameraView;
    }
}
