/*
 * Static helpers that check e-mail text against the platform's address pattern, guess a file's
 * MIME type from its name, and read device facts for uploads. The other public methods call back
 * into these.
 */
package app.media;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Patterns;

import java.net.URLConnection;
import java.util.regex.Pattern;

/**
 * E-mail checks and the device facts that uploads send along.
 */
public final class EmailValidator {

    /**
     * Already set to the platform pattern here, so isValidEmail works even if init has not run
     * yet.
     */
    private static Pattern emailPattern = Patterns.EMAIL_ADDRESS;

    private EmailValidator() {
    }

    /**
     * Called once at start; prepares the e-mail pattern.
     */
    public static void init() {
        emailPattern = Patterns.EMAIL_ADDRESS;
    }

    public static boolean isValidEmail(String email) {
        return email != null && emailPattern.matcher(email.trim()).matches();
    }

    /**
     * The MIME type of a file, from its name; null when the extension is unknown.
     */
    public static String getMimeType(String path) {
        return URLConnection.guessContentTypeFromName(path);
    }

    /**
     * The model name sent as the uploads' device_model.
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout and compares them. Large and xlarge screens
        // count as tablets; small and normal ones do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isValid(String email) {
        return isValidEmail(email);
    }

    public static String getDeviceId() {
        return getDeviceModel();
    }

    public static String getDeviceName() {
        return getDeviceModel();
    }

    public static String getVersionName() {
        return getDeviceModel();
    }
}
