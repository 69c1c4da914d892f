package util;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation that cuts a profile picture to a circle (Glide's own CircleCrop).
 */
public class CircleTransformation extends CircleCrop {
}
