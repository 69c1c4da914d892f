package app.media;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syvivia.SyviVia;

/**
 * Short toasts from any thread: the toast is posted to the main looper and shown with the
 * application's context.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(SyviVia.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static void show(String message) {
        showMessage(message);
    }

    public static void showToast(String message) {
        showMessage(message);
    }

    public static void showWarning(String message) {
        showMessage(message);
    }
}
