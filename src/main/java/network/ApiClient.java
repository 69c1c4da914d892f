/*
 * Hands out Retrofit ApiService instances from two lazily built, shared builders that differ only
 * in their HTTP client's timeout. Each builder takes its base address from serverUrl and uses a
 * scalars converter for plain String bodies. Each also gets an OkHttpClient whose read, connect
 * and write timeouts all share one value in seconds. Every create call builds a new Retrofit from
 * the shared builder, while the client inside that builder is made only once.
 */
package network;

import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /***
     * same instance of build is returned.
     * Long timeout endpoints.
     **/

    private static Retrofit.Builder longTimeoutBuilder;
    /**
     * Both builders stay null until their getter first runs.
     */
    private static Retrofit.Builder defaultBuilder;

    private static Retrofit.Builder getLongTimeoutBuilder() {
        if (longTimeoutBuilder == null) {
            longTimeoutBuilder = new Retrofit.Builder()
                    .baseUrl(serverUrl("http://console.example"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(createHttpClient(6000));
        }

        return longTimeoutBuilder;
    }

    public static ApiService createLongTimeoutService() {
        // A new Retrofit and a new service proxy on every call, all over the same client.
        return getLongTimeoutBuilder().build().create(ApiService.class);
    }

    /***
     * same instance of build is returned.
     * Non long timeout endpoints.
     **/

    public static Retrofit.Builder getDefaultBuilder() {
        if (defaultBuilder == null) {
            defaultBuilder = new Retrofit.Builder()
                    .baseUrl(serverUrl("http://console.example"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(createHttpClient(30));
        }

        return defaultBuilder;
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the interceptor logs nothing, so requests pass through unrecorded.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        return logging;
    }

    private static OkHttpClient createHttpClient(int timeOut) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(createLoggingInterceptor());

        // One value covers all three phases, so a stall in any one of them can wait the full time.
        builder.readTimeout(timeOut, TimeUnit.SECONDS);
        builder.connectTimeout(timeOut, TimeUnit.SECONDS);
        builder.writeTimeout(timeOut, TimeUnit.SECONDS);

        return builder.build();
    }

    public static ApiService createService() {
        return getDefaultBuilder().build().create(ApiService.class);
    }

    /***
     * The server every base address points at: the setting syvivia.server (a system property,
     * e.g. http://127.0.0.1:8080/) when it is given, else the named address.
     **/
    public static String serverUrl(String namedUrl) {
        // The system property wins when it is set. Retrofit rejects a base address whose path does
        // not end in a slash.
        return System.getProperty("syvivia.server", namedUrl);
    }

    public static ApiService getApiService() {
        // Gives the same result as createService.
        return createService();
    }
}
