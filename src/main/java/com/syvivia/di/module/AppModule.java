package com.syvivia.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import api.ApiHelper;
import api.ApiHelper2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvivia.data.AppDataManager;
import com.syvivia.data.DataManager;
import com.syvivia.data.local.db.AppDatabase;
import com.syvivia.data.local.db.VisitorLocalDataSource;
import com.syvivia.data.local.db.RoomLocalDataSource;
import com.syvivia.data.local.prefs.AppPreferences;
import com.syvivia.data.local.prefs.AppPreferencesImpl;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.d0_2;

import retrofit2.u_2;

import com.syvivia.rx.SchedulerProvider;

import scheduler.AppSchedulerProvider;

@Module
public class AppModule {

    /**
     * Singleton, so every API call shares this one client and its three 30-second limits.
     */
    @Provides
    @Singleton
    d0_2 provideOkHttpClient(com.androidnetworking.interceptors.a_2 interceptorOfUs) {
        d0_2.b_2 builder = new d0_2.b_2();
        builder.a(interceptorOfUs);
        builder.e(30L, TimeUnit.SECONDS);
        builder.i(30L, TimeUnit.SECONDS);
        builder.h(30L, TimeUnit.SECONDS);
        return builder.c();
    }

    @Provides
    @Singleton
    com.androidnetworking.interceptors.a_2 provideHttpLoggingInterceptor() {
        com.androidnetworking.interceptors.a_2 interceptorOfUs = new com.androidnetworking.interceptors.a_2();
        interceptorOfUs.d(com.androidnetworking.interceptors.a_2.a_3.NONE);
        return interceptorOfUs;
    }

    /**
     * Every ApiHelper endpoint path resolves against this fixed base URL.
     */
    @Provides
    @Singleton
    u_2 provideRetrofit(Gson gson, d0_2 okHttpClient) {
        return new u_2.b_2()
                .c("https://console.notes.example")
                .g(okHttpClient)
                .a(b6.g_2.d())
                .b(gb.a_2.f(gson))
                .e();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // The naming policy applies only to fields without @SerializedName, so BaseResponse keeps
        // its upper-case keys. Lenient parsing also accepts loosely formed JSON.
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient()
                .create();
    }

    @Provides
    @Singleton
    ApiHelper provideApiService(u_2 retrofit) {
        // Built from the singleton Retrofit, so ApiHelper2 wraps an ApiHelper sharing the same
        // client.
        return retrofit.b(ApiHelper.class);
    }

    @Provides
    @Singleton
    CompositeDisposable provideDisposableManager() {
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    ApiHelper2 provideApiHelper(ApiHelper apiHelper) {
        return new ApiHelper2(apiHelper);
    }

    @Provides
    @Singleton
    AppDatabase provideDatabase(String dbName, Context context) {
        // Migrations 1 to 15 are all listed. Each new schema migration must be appended here.
        return Room.databaseBuilder(context, AppDatabase.class, dbName)
                .addMigrations(AppDatabase.MIGRATION_1_3,AppDatabase.MIGRATION_3_4,AppDatabase.MIGRATION_4_5,AppDatabase.MIGRATION_5_6,AppDatabase.MIGRATION_6_7,AppDatabase.MIGRATION_7_8,AppDatabase.MIGRATION_8_9,
                        AppDatabase.MIGRATION_9_10,AppDatabase.MIGRATION_10_11,AppDatabase.MIGRATION_11_12,AppDatabase.MIGRATION_12_13,AppDatabase.MIGRATION_13_14,AppDatabase.MIGRATION_11_14,AppDatabase.MIGRATION_14_15,AppDatabase.MIGRATION_15_16)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Changing this name opens a different database file, and existing notes stay in the old one.
     */
    @Provides
    String provideDatabaseName() {
        return "syvivia.db";
    }

    /**
     * The Application is handed out as Context, so injected objects never hold an Activity.
     */
    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    AppPreferences providePreferencesHelper(AppPreferencesImpl appPreferencesImpl) {
        return appPreferencesImpl;
    }

    @Provides
    String providePreferenceName() {
        return "syvivia_pref";
    }

    @Provides
    @Singleton
    VisitorLocalDataSource provideDbHelper(RoomLocalDataSource appDbHelper) {
        return appDbHelper;
    }

    /**
     * Not scoped, so each injection point gets its own AppSchedulerProvider.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}
