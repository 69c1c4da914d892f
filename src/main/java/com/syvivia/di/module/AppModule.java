/*
 * Declares how the app's shared objects are built for Dagger. The logging interceptor feeds the
 * OkHttpClient, which with Gson feeds Retrofit; Retrofit creates ApiHelper, which is then wrapped
 * in ApiHelper2. The module also opens the Room database under the dbName-qualified file name,
 * exposes the Application as Context, and binds DataManager, AppPreferences and
 * VisitorLocalDataSource to their implementations. Methods marked @Singleton give one instance per
 * component, while the two String names and the SchedulerProvider are built anew on each request.
 */
package com.syvivia.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.network.ApiHelper;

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
import com.syvivia.data.remote.ApiHelper2;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import network.ApiClient;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.syvivia.rx.SchedulerProvider;

import scheduler.AppSchedulerProvider;

@Module
public class AppModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptorOfUs) {
        // Connect, write and read each time out after 30 seconds, so a stalled call fails with an
        // exception instead of hanging.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptorOfUs);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        return builder.build();
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptorOfUs = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, though it still sits in the client's
        // chain.
        interceptorOfUs.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptorOfUs;
    }

    /**
     * Every ApiHelper endpoint path resolves against this base URL, or the setting syvivia.server.
     * The scalars converter sends ApiUrls' String bodies as they are.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Converters are tried in the order they are added. The scalars converter takes String and
        // primitive bodies first, and every other type falls through to Gson.
        return new Retrofit.Builder()
                .baseUrl(ApiClient.serverUrl("https://console.notes.example"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Fields without @SerializedName map to lower case with underscores, so visitorName reads
        // from visitor_name. Lenient mode lets the parser accept JSON that strict parsing would
        // reject.
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient()
                .create();
    }

    @Provides
    @Singleton
    ApiHelper provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiHelper.class);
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
    AppDatabase provideDatabase(@Named("dbName") String dbName, Context context) {
        // Room chains these migrations to lift an existing file to the current schema; if no chain
        // reaches the current version from the stored one, opening fails. allowMainThreadQueries
        // lets DAO calls run on the UI thread without Room's check throwing.
        return Room.databaseBuilder(context, AppDatabase.class, dbName)
                .addMigrations(AppDatabase.MIGRATION_1_3,AppDatabase.MIGRATION_3_4,AppDatabase.MIGRATION_4_5,AppDatabase.MIGRATION_5_6,AppDatabase.MIGRATION_6_7,AppDatabase.MIGRATION_7_8,AppDatabase.MIGRATION_8_9,
                        AppDatabase.MIGRATION_9_10,AppDatabase.MIGRATION_10_11,AppDatabase.MIGRATION_11_12,AppDatabase.MIGRATION_12_13,AppDatabase.MIGRATION_13_14,AppDatabase.MIGRATION_11_14,AppDatabase.MIGRATION_14_15,AppDatabase.MIGRATION_15_16)
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Named("dbName")
    String provideDatabaseName() {
        return "syvivia.db";
    }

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

    /**
     * This unqualified String binding is what any plain String injection receives. The database
     * name carries the dbName qualifier so the two stay separate.
     */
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
     * Because this binding is unscoped, each injection gets a fresh AppSchedulerProvider.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }
}
