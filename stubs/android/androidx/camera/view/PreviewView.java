package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the view a preview is
 * shown in. The stand-in camera streams no frames, so it stays empty.
 */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        // Each call makes a provider that shows nothing, unlike CameraX, whose PreviewView hands
        // out one provider that draws preview frames in this view.
        return new Preview.SurfaceProvider() {
        };
    }
}
