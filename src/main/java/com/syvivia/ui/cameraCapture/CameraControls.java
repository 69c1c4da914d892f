/*
 * Camera actions the capture screens expose: switching the lens and taking a photo.
 */
package com.syvivia.ui.cameraCapture;

public interface CameraControls {
    public void toggleLens();
    public void takePhoto();
}
