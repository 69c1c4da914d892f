package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): gives the app a device
 * with a back and a front camera and no flash unit. Binding use cases only returns the camera; the
 * pictures come from ImageCapture.
 */
public class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Already done: a listener runs as soon as it is added, unlike CameraX, whose future
        // completes once the provider is set up.
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        return true;
    }

    public void unbindAll() {
    }

    /**
     * Binds nothing: the use cases are dropped, and the camera reports no flash and ignores the
     * torch.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        return new Camera() {
            @Override
            public CameraInfo getCameraInfo() {
                return new CameraInfo() {
                    @Override
                    public boolean hasFlashUnit() {
                        return false;
                    }

                    @Override
                    public LiveData<Integer> getTorchState() {
                        return new MutableLiveData<>(0);
                    }
                };
            }

            @Override
            public CameraControl getCameraControl() {
                return torch -> {
                };
            }
        };
    }
}
