/*
 * Thin static wrapper around ResourcesCompat.getFont for loading font resources by id; load is an
 * alias for getFont.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {

    private FontLoader() {
    }

    /**
     * The typeface of a font resource (R.font.*).
     */
    public static Typeface getFont(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    /**
     * Same result as getFont.
     */
    public static Typeface load(Context context, int fontId) {
        return getFont(context, fontId);
    }
}
