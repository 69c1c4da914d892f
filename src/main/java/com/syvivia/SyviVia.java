/*
 * Application object that builds the dependency graph, injects its own fields, and then starts
 * networking, background job scheduling, image picking, network status and email validation in
 * onCreate. A static instance set at the start of onCreate lets other code reach the application
 * and its context. The base context is localized with a language from the data manager when one is
 * injected, and CameraX is configured with the Camera2 defaults. Two nested enums map form types
 * and form field codes to their string values.
 */
package com.syvivia;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import okhttp3.logging.HttpLoggingInterceptor;
import com.evernote.android.job.JobManager;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.syvivia.data.DataManager;
import com.syvivia.jobs.SyncJobCreator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import app.di.AppComponent;
import app.di.AppComponentImpl;

import javax.inject.Inject;

import com.syvivia.app.locale.ContextLocalizer;
import networking.NetworkClient;
import app.media.EmailValidator;
import app.media.NetworkStatus;

public class SyviVia extends MultiDexApplication implements HasAndroidInjector, CameraXConfig.Provider {

    public static boolean enabled;
    public static Bitmap sharedBitmap;
    private static SyviVia instance;
    @Inject
    DataManager dataManager;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    private AppComponent appComponent;

    /**
     * Depends on onCreate having stored the instance; called earlier, getInstance returns null and
     * this call throws a NullPointerException.
     */
    public static Context getAppContext() {
        return SyviVia.getInstance().getApplicationContext();
    }

    public static synchronized SyviVia getInstance() {
        return instance;
    }

    /**
     * Building the component and calling inject fills dataManager and androidInjector; anything
     * reading those fields must run after this.
     */
    private void initAppComponent() {
        appComponent = AppComponentImpl
                .builder()
                .application(this)
                .build();

        appComponent.inject(this);
    }

    private void initJobManager() {
        JobManager.create(this).addJobCreator(new SyncJobCreator());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Falls back to language 1 while the data manager is not injected yet.
        int language = 1;
        // attachBaseContext runs before onCreate, where injection happens, so on a normal start
        // this test fails and language 1 is used.
        if (dataManager != null)
            language = dataManager.getDefaultLanguage();

        super.attachBaseContext(new ContextLocalizer().getLocalizedContext(base, language));
        // Runs after super.attachBaseContext so the application already has a base context when
        // MultiDex reads from it.
        MultiDex.install(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    private void initNetworking() {
        NetworkClient.init(getApplicationContext());
        // Level NONE turns off request and response logging by the HTTP interceptor.
        NetworkClient.setLogLevel(HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Unlike at attach time, injection has normally finished by now, so the stored default
        // language is used.
        int language = 1;
        if (dataManager != null)
            language = dataManager.getDefaultLanguage();
        new ContextLocalizer().getLocalizedContext(this, language);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the init calls below can already use getInstance and
        // getAppContext.
        instance = this;
        // Injection happens here, so dataManager is null before this line and set after it.
        initAppComponent();
        initNetworking();
        initJobManager();

        RxPaparazzo.register(this);
        NetworkStatus.init(this);
        EmailValidator.init();
    }

    public enum FormType {
        /**
         * Each value string equals the constant's name, so getValue matches name for all four
         * constants.
         */
        GENERAL("GENERAL"),
        WORK_ORDER("WORK_ORDER"),
        WORK_ORDER_WITH_RESPONSE("WORK_ORDER_WITH_RESPONSE"),
        FEEDBACK_MANAGEMENT("FEEDBACK_MANAGEMENT");

        private final String value;

        FormType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum FieldType {
        TEXT_BOX_FIELD("1"),
        TEXT_AREA_FIELD("2"),
        DROPDOWN_FIELD("3"),
        RADIO_BUTTON_FIELD("4"),
        RATING_FIELD("5"),
        DATE_FIELD("6"),
        FULL_NAME_FIELD("7"),
        EMAIL_FIELD("8"),
        PHONE_FIELD("9"),
        HOST_FIELD("10"),
        NUMBER_FIELD("11"),
        ARRIVAL_DATE_FIELD("12"),
        HOST_PRE_REGISTRATION_COMMENT("13"),
        VISITOR_PRE_REGISTRATION_COMMENT("14"),
        NET_PROMO_SCORE("15");

        private final String code;

        FieldType(String code) {
            this.code = code;
        }

        /**
         * Maps a code string to its constant; fromCode("10") gives HOST_FIELD, whose getCode
         * returns "10" again. Any unlisted code, such as "16" or "", gives TEXT_BOX_FIELD, while a
         * null argument throws a NullPointerException because switching on a null String does.
         */
        public static FieldType fromCode(String type) {
            switch (type) {
                case "1":
                    return TEXT_BOX_FIELD;
                case "2":
                    return TEXT_AREA_FIELD;
                case "3":
                    return DROPDOWN_FIELD;
                case "4":
                    return RADIO_BUTTON_FIELD;
                case "5":
                    return RATING_FIELD;
                case "6":
                    return DATE_FIELD;
                case "7":
                    return FULL_NAME_FIELD;
                case "8":
                    return EMAIL_FIELD;
                case "9":
                    return PHONE_FIELD;
                case "10":
                    return HOST_FIELD;
                case "11":
                    return NUMBER_FIELD;
                case "12":
                    return ARRIVAL_DATE_FIELD;
                case "13":
                    return HOST_PRE_REGISTRATION_COMMENT;
                case "14":
                    return VISITOR_PRE_REGISTRATION_COMMENT;
                case "15":
                    return NET_PROMO_SCORE;
                default:
                    return TEXT_BOX_FIELD;
            }
        }

        public String getCode() {
            return code;
        }
    }
}
