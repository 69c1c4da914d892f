/*
 * Glide transformation that paints the source bitmap through a shader into a rounded rectangle on
 * a pooled ARGB_8888 bitmap. equals, hashCode and updateDiskCacheKey all depend on radius and
 * margin, so Glide's memory and disk caches keep separate results for each pair.
 */
package com.syvivia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the image's corners by radius pixels, inset by margin pixels
 * on every side.
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * Shared by hashCode and the disk cache key, which ties both to this class.
     */
    private static final String ID = "com.syvivia.utils.RoundedCornerTransform";

    private final int radius;
    private final int margin;

    public RoundedCornerTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP, any area outside the source repeats its edge pixels instead of tiling the
        // image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A 200x100 source with margin 10 is drawn into the rect from (10,10) to (190,90); only
        // pixels inside the rounded rect are painted.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms are equal only when both radius and margin match, so (8, 2) and (8, 3)
        // are cached separately.
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius
                && ((RoundedCornerTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // Radius 8 and margin 2 add 8000 + 20 = 8020 to the ID hash. Pairs that collide are still
        // told apart by equals.
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is Glide's UTF-8 constant from Key.
        messageDigest.update((ID + radius + margin).getBytes(CHARSET));
    }
}
