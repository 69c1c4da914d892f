/*
 * Holds a process-wide OkHttpClient with a single shared logging interceptor. init builds the
 * client, and setLogLevel can change the verbosity at any time, because the interceptor instance
 * outlives each build.
 */
package networking;

import android.content.Context;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app-wide HTTP client set up at start; okhttp's logging interceptor logs its calls at the
 * level set here.
 */
public class NetworkClient {

    /**
     * Static and created once, so a level set before or after init applies to the client's
     * logging.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    private static OkHttpClient client;

    public static void init(Context context) {
        // Each call replaces the previous client.
        client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    public static void setLogLevel(HttpLoggingInterceptor.Level level) {
        loggingInterceptor.setLevel(level);
    }
}
