/*
 * Stand-in for the RxPaparazzo photo picker (com.github.miguelbcr:RxPaparazzo), which no registry
 * here serves. Only the members SyviVia and HostProfileActivity call. There is no camera or
 * gallery to ask: each pick writes a small plain JPEG into the app's cache folder and hands it
 * back as the chosen photo, so the profile photo upload runs on through the app's own code.
 */
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Observable;

public final class RxPaparazzo {

    private RxPaparazzo() {
    }

    /**
     * Called once from the application's start; the stand-in needs nothing from it.
     */
    public static void register(Application application) {
    }

    public static <T extends Activity> SingleSelectionBuilder<T> single(T activity) {
        return new SingleSelectionBuilder<>(activity);
    }

    public static final class SingleSelectionBuilder<T extends Activity> {
        private final T activity;

        SingleSelectionBuilder(T activity) {
            this.activity = activity;
        }

        public Observable<Response<T, FileData>> usingCamera() {
            return pick("camera", Color.rgb(0x42, 0x85, 0xF4));
        }

        public Observable<Response<T, FileData>> usingGallery() {
            return pick("gallery", Color.rgb(0x34, 0xA8, 0x53));
        }

        private Observable<Response<T, FileData>> pick(String source, int color) {
            // Always emits one response with RESULT_OK, while the library can also emit
            // RESULT_CANCELED when the user backs out of the camera or gallery.
            return Observable.fromCallable(() -> {
                Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                File file = new File(activity.getCacheDir(), source + "_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }
                return new Response<>(new FileData(file), Activity.RESULT_OK);
            });
        }
    }
}
