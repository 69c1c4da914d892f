package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the target aspect
 * ratios.
 */
public class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
