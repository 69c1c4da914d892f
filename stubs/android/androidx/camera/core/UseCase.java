package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): what can be bound to a
 * camera.
 */
public abstract class UseCase {
}
