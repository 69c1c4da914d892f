/*
 * Resizes bitmaps by one shared ratio so they fit a square bound; scaleBitmap only forwards to
 * scaleDown.
 */
package app.media;

import android.graphics.Bitmap;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Scales the bitmap, keeping its proportions, so that its larger side is maxSize pixels.
     */
    public static Bitmap scaleDown(Bitmap bitmap, float maxSize, boolean filter) {
        // Example: 4000x3000 with maxSize 1000 gives ratio min(0.25, 0.333) = 0.25, so 1000x750; a
        // 500x250 bitmap gets ratio 2 and becomes 1000x500.
        float ratio = Math.min(maxSize / bitmap.getWidth(), maxSize / bitmap.getHeight());
        // Keeps each side at least 1 pixel, since a thin strip such as 5000x1 would otherwise
        // round to 0 at ratio 0.2.
        int width = Math.max(1, Math.round(ratio * bitmap.getWidth()));
        int height = Math.max(1, Math.round(ratio * bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float maxSize, boolean filter) {
        return scaleDown(bitmap, maxSize, filter);
    }
}
