/*
 * Wires the app's object graph by hand with Dagger's runtime classes: one shared set of lazily
 * built services (context, Room database, preferences, Gson, OkHttp, Retrofit, API helpers, data
 * manager, printers) plus a per-screen injector for each of 23 activities and 3 fragments.
 * Builder.build creates the modules, the constructor runs initialize once to link the providers,
 * and nothing is built until a provider is first asked. SyviVia is injected with a
 * DispatchingAndroidInjector whose class-keyed map sends each activity or fragment to its own
 * subcomponent factory. That subcomponent gives the screen a presenter built from the shared
 * DataManager and ApiHelper2 plus a disposable manager fetched fresh from AppModule.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.di.printer.BrotherPrinterFactory;
import app.di.printer.EpsonPrinterFactory;
import app.di.printer.PrinterHubFactory;
import app.di.printer.PrinterModule;
import app.di.subcomponents.CameraActivity2Subcomponent;
import app.di.subcomponents.CameraActivitySubcomponent;
import app.di.subcomponents.ForgotPasswordActivitySubcomponent;
import app.di.subcomponents.ForgotPwdSuccessActivitySubcomponent;
import app.di.subcomponents.HostFilterActivitySubcomponent;
import app.di.subcomponents.HostProfileActivitySubcomponent;
import app.di.subcomponents.LinkDeviceActivitySubcomponent;
import app.di.subcomponents.LocationManagerActivitySubcomponent;
import app.di.subcomponents.LoginActivitySubcomponent;
import app.di.subcomponents.MobileActivitySubcomponent;
import app.di.subcomponents.NdaActivitySubcomponent;
import app.di.subcomponents.NotifyFrontDeskActivitySubcomponent;
import app.di.subcomponents.NotifyViewMsgActivitySubcomponent;
import app.di.subcomponents.PassCodeActivitySubcomponent;
import app.di.subcomponents.ReprintActivitySubcomponent;
import app.di.subcomponents.SelectFormActivitySubcomponent;
import app.di.subcomponents.SplashActivitySubcomponent;
import app.di.subcomponents.UserSearchActivitySubcomponent;
import app.di.subcomponents.VisitorDetailActivitySubcomponent;
import app.di.subcomponents.VisitorFormActivitySubcomponent;
import app.di.subcomponents.VisitorHistoryActivitySubcomponent;
import app.di.subcomponents.VisitorListingActivitySubcomponent;
import app.di.subcomponents.VisitorListingItemSubcomponent;
import app.di.subcomponents.VisitorListingMainSubcomponent;
import app.di.subcomponents.VisitorListingSecondarySubcomponent;
import app.di.subcomponents.WelcomeActivitySubcomponent;
import app.network.ApiHelper;
import com.syvivia.data.remote.ApiHelper2;
import app.print.PrinterHub;

import com.google.gson.Gson;
import com.drasafen.print.brother.BrotherPrinter;
import com.drasafen.print.epson.EpsonPrinter;
import com.syvivia.SyviVia;
import com.syvivia.SyviVia_MembersInjector;
import com.syvivia.data.AppDataManager;
import com.syvivia.data.AppDataManagerFactory;
import com.syvivia.data.DataManager;
import com.syvivia.data.local.db.AppDatabase;
import com.syvivia.data.local.db.RoomLocalDataSource;
import com.syvivia.data.local.db.VisitorLocalDataSource;
import com.syvivia.data.local.db.VisitorLocalDataSourceFactory;
import com.syvivia.data.local.prefs.AppPreferences;
import com.syvivia.data.local.prefs.AppPreferencesFactory;
import com.syvivia.data.local.prefs.AppPreferencesImpl;
import com.syvivia.di.module.ApiHelperFactory;
import com.syvivia.di.module.ApiServiceFactory;
import com.syvivia.di.module.AppModule;
import com.syvivia.di.module.ContextFactory;
import com.syvivia.di.module.DataManagerFactory;
import com.syvivia.di.module.DatabaseFactory;
import com.syvivia.di.module.DatabaseNameFactory;
import com.syvivia.di.module.DbHelperFactory;
import com.syvivia.di.module.DisposableManagerFactory;
import com.syvivia.di.module.GsonFactory;
import com.syvivia.di.module.InterceptorFactory;
import com.syvivia.di.module.OkHttpClientFactory;
import com.syvivia.di.module.PreferenceNameFactory;
import com.syvivia.di.module.PreferencesHelperFactory;
import com.syvivia.di.module.RetrofitFactory;
import com.syvivia.jobs.JobMembersInjector;
import com.syvivia.jobs.SignInOnlineSyncJob;
import com.syvivia.jobs.SignOutSyncJob;
import com.syvivia.jobs.SignOutSyncJobMembersInjector;
import com.syvivia.jobs.SyncFormOfflineJob;
import com.syvivia.jobs.SyncFormOfflineJob_MembersInjector;
import com.syvivia.ui.autoReprint.ReprintActivity;
import com.syvivia.ui.autoReprint.ReprintActivity_MembersInjector;
import com.syvivia.ui.autoReprint.ReprintModule;
import com.syvivia.ui.autoReprint.ReprintModule_ProvidePresenterFactory;
import com.syvivia.ui.autoReprint.ReprintPresenter;
import com.syvivia.ui.cameraCapture.CameraActivity;
import com.syvivia.ui.cameraCapture.CameraActivity2;
import com.syvivia.ui.cameraCapture.CameraActivity2MembersInjector;
import com.syvivia.ui.cameraCapture.CameraActivityMembersInjector;
import com.syvivia.ui.cameraCapture.CameraActivityModule;
import com.syvivia.ui.cameraCapture.CameraCapturePresenter;
import com.syvivia.ui.cameraCapture.CameraPresenterFactory;
import com.syvivia.ui.forgotPassword.ForgotPasswordActivity;
import com.syvivia.ui.forgotPassword.ForgotPasswordActivityMembersInjector;
import com.syvivia.ui.forgotPassword.ForgotPasswordModule;
import com.syvivia.ui.forgotPassword.ForgotPasswordPresenter;
import com.syvivia.ui.forgotPassword.ForgotPasswordPresenterFactory;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessActivity;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessActivityMembersInjector;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessModule;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessPresenter;
import com.syvivia.ui.forgotPwdSucces.ForgotPwdSuccessPresenterFactory;
import com.syvivia.ui.hostFilter.HostFilterActivity;
import com.syvivia.ui.hostFilter.HostFilterActivityMembersInjector;
import com.syvivia.ui.hostFilter.HostFilterModule;
import com.syvivia.ui.hostFilter.HostFilterPresenter;
import com.syvivia.ui.hostFilter.HostFilterPresenterFactory;
import com.syvivia.ui.hostProfile.HostProfileActivity;
import com.syvivia.ui.hostProfile.HostProfileActivity_MembersInjector;
import com.syvivia.ui.hostProfile.HostProfileModule;
import com.syvivia.ui.hostProfile.HostProfilePresenter;
import com.syvivia.ui.hostProfile.HostProfilePresenter_Factory;
import com.syvivia.ui.linkDevice.LinkDeviceActivity;
import com.syvivia.ui.linkDevice.LinkDeviceMembersInjector;
import com.syvivia.ui.linkDevice.LinkDeviceModule;
import com.syvivia.ui.linkDevice.LinkDeviceModule_ProvideFactory;
import com.syvivia.ui.linkDevice.LinkDevicePresenter;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.locationManager.LocationManagerFactory;
import com.syvivia.ui.locationManager.LocationManagerMembersInjector;
import com.syvivia.ui.locationManager.LocationManagerModule;
import com.syvivia.ui.locationManager.LocationManagerPresenter;
import com.syvivia.ui.login.LoginActivity;
import com.syvivia.ui.login.LoginActivity_MembersInjector;
import com.syvivia.ui.login.LoginModule;
import com.syvivia.ui.login.LoginPresenter;
import com.syvivia.ui.login.LoginPresenter_Factory;
import com.syvivia.ui.mobileNo.MobileActivity;
import com.syvivia.ui.mobileNo.MobileActivityMembersInjector;
import com.syvivia.ui.mobileNo.MobilePresenter;
import com.syvivia.ui.mobileNo.MobilePresenterFactory;
import com.syvivia.ui.mobileNo.MobilePresenterModule;
import com.syvivia.ui.nda.NDAActivity;
import com.syvivia.ui.nda.NdaActivityMembersInjector;
import com.syvivia.ui.nda.NdaModule;
import com.syvivia.ui.nda.NdaModule_ProvidePresenterFactory;
import com.syvivia.ui.nda.NdaViewModel;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskActivity;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskActivityMembersInjector;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskModule;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskViewModel;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskModule_ProvidePresenterFactory;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgActivity;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgActivity_MembersInjector;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgModule;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgModule_ProvidePresenterFactory;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgPresenter;
import com.syvivia.ui.passcode.PassCodeActivity;
import com.syvivia.ui.passcode.PassCodeActivityMembersInjector;
import com.syvivia.ui.passcode.PassCodeModule;
import com.syvivia.ui.passcode.PassCodePresenter;
import com.syvivia.ui.passcode.PassCodePresenterFactory;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import com.syvivia.ui.selectFormType.SelectFormActivity_MembersInjector;
import com.syvivia.ui.selectFormType.SelectFormModule;
import com.syvivia.ui.selectFormType.SelectFormModule_ProvidePresenterFactory;
import com.syvivia.ui.selectFormType.SelectFormPresenter;
import com.syvivia.ui.splash.SplashActivity;
import com.syvivia.ui.splash.SplashActivity_MembersInjector;
import com.syvivia.ui.splash.SplashModule;
import com.syvivia.ui.splash.SplashModule_ProvidePresenterFactory;
import com.syvivia.ui.splash.SplashPresenter;
import com.syvivia.ui.userSearch.UserSearchActivity;
import com.syvivia.ui.userSearch.UserSearchActivity_MembersInjector;
import com.syvivia.ui.userSearch.UserSearchModule;
import com.syvivia.ui.userSearch.UserSearchPresenter;
import com.syvivia.ui.userSearch.UserSearchPresenterFactory;
import com.syvivia.ui.visitorDetail.VisitorDetailActivity;
import com.syvivia.ui.visitorDetail.VisitorDetailActivity_MembersInjector;
import com.syvivia.ui.visitorDetail.VisitorDetailModule;
import com.syvivia.ui.visitorDetail.VisitorDetailPresenter;
import com.syvivia.ui.visitorDetail.VisitorDetailPresenterFactory;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity_MembersInjector;
import com.syvivia.ui.visitorForm.VisitorFormModule;
import com.syvivia.ui.visitorForm.VisitorFormPresenter;
import com.syvivia.ui.visitorForm.VisitorFormPresenterFactory;
import com.syvivia.ui.visitorHistory.VisitorHistoryActivity;
import com.syvivia.ui.visitorHistory.VisitorHistoryActivity_MembersInjector;
import com.syvivia.ui.visitorHistory.VisitorHistoryModule;
import com.syvivia.ui.visitorHistory.VisitorHistoryPresenter;
import com.syvivia.ui.visitorHistory.VisitorHistoryPresenter_Factory;
import com.syvivia.ui.visitorListing.ListingPresenterInjector;
import com.syvivia.ui.visitorListing.PreRegVisitorFragment;
import com.syvivia.ui.visitorListing.PreRegVisitorFragment_MembersInjector;
import com.syvivia.ui.visitorListing.VisitorCalendarFragment;
import com.syvivia.ui.visitorListing.VisitorListingActivity;
import com.syvivia.ui.visitorListing.VisitorListingActivityInjector;
import com.syvivia.ui.visitorListing.VisitorListingFragment;
import com.syvivia.ui.visitorListing.VisitorListingFragmentInjector;
import com.syvivia.ui.visitorListing.VisitorListingModule;
import com.syvivia.ui.visitorListing.VisitorListingPresenter;
import com.syvivia.ui.visitorListing.VisitorCalendarPresenter;
import com.syvivia.ui.visitorListing.PreRegVisitorPresenter;
import com.syvivia.ui.visitorListing.VisitorCalendarPresenterFactory;
import com.syvivia.ui.visitorListing.VisitorListingPresenterFactory;
import com.syvivia.ui.visitorListing.VisitorListingViewModel;
import com.syvivia.ui.visitorListing.PreRegVisitorPresenterFactory;
import com.syvivia.ui.visitorListing.VisitorListingViewModelFactory;
import com.syvivia.ui.welcomeScreen.WelcomeActivity;
import com.syvivia.ui.welcomeScreen.WelcomeActivity_MembersInjector;
import com.syvivia.ui.welcomeScreen.WelcomeModule;
import com.syvivia.ui.welcomeScreen.WelcomeModule_ProvidePresenterFactory;
import com.syvivia.ui.welcomeScreen.WelcomePresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Each build() call yields an independent instance, so two instances would hold two separate
 * databases, HTTP clients and data managers; the app is expected to keep just one.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Alias of this, handed to every nested static factory and subcomponent so they can read the
   * shared provider fields and appModule; the anonymous providers in initialize also capture it.
   */
  private final AppComponentImpl appComponent = this;

  /**
   * Kept as a field because DisposableManagerFactory.provideDisposableManager is called on it
   * directly at every injection, outside any provider, so each screen and job gets whatever that
   * module method returns on that call.
   */
  private final AppModule appModule;

  /**
   * The subcomponent factory providers below are filled by initialize with anonymous Provider
   * objects and are read only by createActivityInjectorOfObject, which keys them by the activity
   * or fragment class they serve.
   */
  private Provider<SelectFormActivitySubcomponent.Factory> selectFormActivitySubcomponentFactoryProvider;

  private Provider<LinkDeviceActivitySubcomponent.Factory> linkDeviceActivitySubcomponentFactoryProvider;

  private Provider<UserSearchActivitySubcomponent.Factory> userSearchActivitySubcomponentFactoryProvider;

  private Provider<WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

  private Provider<VisitorFormActivitySubcomponent.Factory> visitorFormActivitySubcomponentFactoryProvider;

  private Provider<MobileActivitySubcomponent.Factory> mobileActivitySubcomponentFactoryProvider;

  private Provider<LocationManagerActivitySubcomponent.Factory> locationManagerActivitySubcomponentFactoryProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<PassCodeActivitySubcomponent.Factory> passCodeActivitySubcomponentFactoryProvider;

  private Provider<CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<CameraActivity2Subcomponent.Factory> cameraActivity2SubcomponentFactoryProvider;

  private Provider<ReprintActivitySubcomponent.Factory> reprintActivitySubcomponentFactoryProvider;

  private Provider<VisitorListingActivitySubcomponent.Factory> visitorListingActivitySubcomponentFactoryProvider;

  private Provider<VisitorDetailActivitySubcomponent.Factory> visitorDetailActivitySubcomponentFactoryProvider;

  private Provider<VisitorHistoryActivitySubcomponent.Factory> visitorHistoryActivitySubcomponentFactoryProvider;

  private Provider<HostFilterActivitySubcomponent.Factory> hostFilterActivitySubcomponentFactoryProvider;

  private Provider<HostProfileActivitySubcomponent.Factory> hostProfileActivitySubcomponentFactoryProvider;

  private Provider<NotifyFrontDeskActivitySubcomponent.Factory> notifyFrontDeskActivitySubcomponentFactoryProvider;

  private Provider<ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ForgotPwdSuccessActivitySubcomponent.Factory> forgotPwdSuccessActivitySubcomponentFactoryProvider;

  private Provider<NotifyViewMsgActivitySubcomponent.Factory> notifyViewMsgActivitySubcomponentFactoryProvider;

  private Provider<NdaActivitySubcomponent.Factory> ndaActivitySubcomponentFactoryProvider;

  /**
   * Despite the name, this provider serves VisitorListingFragment; see the map built in
   * createActivityInjectorOfObject.
   */
  private Provider<VisitorListingSecondarySubcomponent.Factory> visitorListingSecondarySubcomponentFactoryProvider;

  /**
   * Serves PreRegVisitorFragment, not a "main" listing screen, per the class key it is stored
   * under.
   */
  private Provider<VisitorListingMainSubcomponent.Factory> visitorListingMainSubcomponentFactoryProvider;

  /**
   * Serves VisitorCalendarFragment, per the class key it is stored under.
   */
  private Provider<VisitorListingItemSubcomponent.Factory> visitorListingItemSubcomponentFactoryProvider;

  /**
   * Memoized ApiHelper2 built from the ApiHelper service; the same instance goes to every
   * presenter getter in this file and to all three sync jobs.
   */
  private Provider<ApiHelper2> providesApiProvider;

  /**
   * Memoized printer object built from the application Context by PrinterModule; only reached
   * through the PrinterHub provider.
   */
  private Provider<BrotherPrinter> brotherPrinterProvider;

  /**
   * Memoized like the other printer and likewise consumed only by the PrinterHub provider.
   */
  private Provider<EpsonPrinter> epsonPrinterProvider;

  /**
   * Holds the PrinterHub, not a navigator; one memoized hub combining both printers, injected into
   * WelcomeActivity, ReprintActivity and VisitorDetailActivity.
   */
  private Provider<PrinterHub> providesNavigatorProvider;

  /**
   * Wraps the Application passed to the Builder, so every get returns that exact object; it is the
   * root that Context, and through it the database, preferences and printers, depend on.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Not wrapped in DoubleCheck, but read only by the memoized database provider, so in this
   * component the name is resolved when the database is first built.
   */
  private Provider<String> provideDatabaseNameProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Memoized DAO-level source pulled out of the single AppDatabase; wrapped again by the local
   * data source below.
   */
  private Provider<RoomLocalDataSource> provideDaoProvider;

  private Provider<VisitorLocalDataSource> provideDbHelperProvider;

  private Provider<String> providePreferenceNameProvider;

  /**
   * Unscoped AppPreferencesImpl provider, consumed only through the memoized AppPreferences
   * provider, so in practice one preferences object exists per component.
   */
  private Provider<AppPreferencesImpl> builderProvider;

  private Provider<AppPreferences> providePreferenceHelperProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Memoized logging interceptor; feeds only the OkHttp client provider.
   */
  private Provider<okhttp3.logging.HttpLoggingInterceptor> provideInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Memoized Retrofit service; used both by AppDataManager and as the source of ApiHelper2, so
   * both API types share one Retrofit and one OkHttp client.
   */
  private Provider<ApiHelper> provideApiServiceProvider;

  /**
   * Memoized concrete data manager that combines context, local database source, preferences, API
   * service and Gson.
   */
  private Provider<AppDataManager> provideAppDataManagerProvider;

  /**
   * The DataManager actually handed out to SyviVia, the jobs and every presenter; memoized, so all
   * of them share one instance built from the single AppDataManager.
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Private, so Builder.build is the only way in; it supplies fresh AppModule and PrinterModule
   * objects and the checked Application.
   */
  private AppComponentImpl(AppModule appModuleParam, PrinterModule printerModuleParam,
      Application applicationParam) {
    // Stored before initialize runs; initialize itself reads the parameter, while later injections
    // read this field.
    this.appModule = appModuleParam;
    // Only links providers; no database, client or presenter is created until some get is called
    // during injection.
    initialize(appModuleParam, printerModuleParam, applicationParam);

  }

  /**
   * Entry point: callers must set application() before build(), or build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new dispatcher on every call; injectSyviVia is its only caller here.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> createActivityInjector() {
    // The second, string-keyed map is empty, so the dispatcher can resolve an object only through
    // the class-keyed map; an object whose class has no entry there gets no injection and the
    // dispatcher reports an error.
    return DispatchingAndroidInjector_Factory.newInstance(createActivityInjectorOfObject(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Wires every provider once; a provider must be created before any line that passes it to
   * another factory, because each factory keeps the reference it was given, and a field still null
   * at that moment would stay null inside it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final PrinterModule printerModuleParam, final Application applicationParam) {

    // Wrapping the fixed Application in a provider lets it be passed to factories like any other
    // dependency.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Memoized so the context is derived from the Application once; the database, preferences and
    // both printers all reuse it.
    this.provideContextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam, applicationProvider));
    this.provideDatabaseNameProvider = DatabaseNameFactory.create(appModuleParam);
    // Chain example: first get on provideDbHelperProvider calls provideDaoProvider.get, which
    // calls this provider, which reads the name and context once and caches the AppDatabase for
    // the component's lifetime.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModuleParam, provideDatabaseNameProvider, provideContextProvider));
    this.provideDaoProvider = DoubleCheck.provider(VisitorLocalDataSourceFactory.create(provideDatabaseProvider));
    this.provideDbHelperProvider = DoubleCheck.provider(DbHelperFactory.create(appModuleParam, provideDaoProvider));
    this.providePreferenceNameProvider = PreferenceNameFactory.create(appModuleParam);
    // Depends on context and preference name, so it must come after both; it is itself not cached.
    this.builderProvider = AppPreferencesFactory.create(provideContextProvider, providePreferenceNameProvider);
    this.providePreferenceHelperProvider = DoubleCheck.provider(PreferencesHelperFactory.create(appModuleParam, builderProvider));
    // Gson is a single shared instance used both by Retrofit and by AppDataManager.
    this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
    this.provideInterceptorProvider = DoubleCheck.provider(InterceptorFactory.create(appModuleParam));
    // Built after the interceptor provider because the factory captures that provider reference
    // here.
    this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam, provideInterceptorProvider));
    // Needs both Gson and OkHttp providers already assigned, which is why those two lines precede
    // it.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(appModuleParam, provideRetrofitProvider));
    // Joins the local and remote halves; must come after the DB helper, preferences, API service
    // and Gson providers it captures.
    this.provideAppDataManagerProvider = DoubleCheck.provider(AppDataManagerFactory.create(provideContextProvider, provideDbHelperProvider, providePreferenceHelperProvider, provideApiServiceProvider, provideGsonProvider));
    // The DataManager binding simply adapts the AppDataManager, so both resolve to objects derived
    // from the same cached instance.
    this.provideDataManagerProvider = DoubleCheck.provider(DataManagerFactory.create(appModuleParam, provideAppDataManagerProvider));
    // Each get creates a new, lightweight factory holding only the component alias; the factory's
    // create then builds a fresh subcomponent per activity or fragment. The remaining anonymous
    // providers below follow this same shape.
    this.selectFormActivitySubcomponentFactoryProvider = new Provider<SelectFormActivitySubcomponent.Factory>() {
      @Override
      public SelectFormActivitySubcomponent.Factory get() {
        return new SelectFormActivitySubcomponentFactory(appComponent);
      }
    };;
    this.linkDeviceActivitySubcomponentFactoryProvider = new Provider<LinkDeviceActivitySubcomponent.Factory>() {
      @Override
      public LinkDeviceActivitySubcomponent.Factory get() {
        return new LinkDeviceActivitySubcomponentFactory(appComponent);
      }
    };;
    this.userSearchActivitySubcomponentFactoryProvider = new Provider<UserSearchActivitySubcomponent.Factory>() {
      @Override
      public UserSearchActivitySubcomponent.Factory get() {
        return new UserSearchActivitySubcomponentFactory(appComponent);
      }
    };;
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<WelcomeActivitySubcomponent.Factory>() {
      @Override
      public WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory(appComponent);
      }
    };;
    this.visitorFormActivitySubcomponentFactoryProvider = new Provider<VisitorFormActivitySubcomponent.Factory>() {
      @Override
      public VisitorFormActivitySubcomponent.Factory get() {
        return new VisitorFormActivitySubcomponentFactory(appComponent);
      }
    };;
    this.mobileActivitySubcomponentFactoryProvider = new Provider<MobileActivitySubcomponent.Factory>() {
      @Override
      public MobileActivitySubcomponent.Factory get() {
        return new MobileActivitySubcomponentFactory(appComponent);
      }
    };;
    this.locationManagerActivitySubcomponentFactoryProvider = new Provider<LocationManagerActivitySubcomponent.Factory>() {
      @Override
      public LocationManagerActivitySubcomponent.Factory get() {
        return new LocationManagerActivitySubcomponentFactory(appComponent);
      }
    };;
    // Same shape as above for LoginActivity; the factory reads shared providers only when
    // injection happens, so these providers may be created in any order relative to each other.
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory(appComponent);
      }
    };;
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };;
    this.passCodeActivitySubcomponentFactoryProvider = new Provider<PassCodeActivitySubcomponent.Factory>() {
      @Override
      public PassCodeActivitySubcomponent.Factory get() {
        return new PassCodeActivitySubcomponentFactory(appComponent);
      }
    };;
    this.cameraActivitySubcomponentFactoryProvider = new Provider<CameraActivitySubcomponent.Factory>() {
      @Override
      public CameraActivitySubcomponent.Factory get() {
        return new CameraActivitySubcomponentFactory(appComponent);
      }
    };;
    this.cameraActivity2SubcomponentFactoryProvider = new Provider<CameraActivity2Subcomponent.Factory>() {
      @Override
      public CameraActivity2Subcomponent.Factory get() {
        return new CameraActivity2SubcomponentFactory(appComponent);
      }
    };;
    this.reprintActivitySubcomponentFactoryProvider = new Provider<ReprintActivitySubcomponent.Factory>() {
      @Override
      public ReprintActivitySubcomponent.Factory get() {
        return new ReprintActivitySubcomponentFactory(appComponent);
      }
    };;
    this.visitorListingActivitySubcomponentFactoryProvider = new Provider<VisitorListingActivitySubcomponent.Factory>() {
      @Override
      public VisitorListingActivitySubcomponent.Factory get() {
        return new VisitorListingActivitySubcomponentFactory(appComponent);
      }
    };;
    this.visitorDetailActivitySubcomponentFactoryProvider = new Provider<VisitorDetailActivitySubcomponent.Factory>() {
      @Override
      public VisitorDetailActivitySubcomponent.Factory get() {
        return new VisitorDetailActivitySubcomponentFactory(appComponent);
      }
    };;
    this.visitorHistoryActivitySubcomponentFactoryProvider = new Provider<VisitorHistoryActivitySubcomponent.Factory>() {
      @Override
      public VisitorHistoryActivitySubcomponent.Factory get() {
        return new VisitorHistoryActivitySubcomponentFactory(appComponent);
      }
    };;
    this.hostFilterActivitySubcomponentFactoryProvider = new Provider<HostFilterActivitySubcomponent.Factory>() {
      @Override
      public HostFilterActivitySubcomponent.Factory get() {
        return new HostFilterActivitySubcomponentFactory(appComponent);
      }
    };;
    this.hostProfileActivitySubcomponentFactoryProvider = new Provider<HostProfileActivitySubcomponent.Factory>() {
      @Override
      public HostProfileActivitySubcomponent.Factory get() {
        return new HostProfileActivitySubcomponentFactory(appComponent);
      }
    };;
    this.notifyFrontDeskActivitySubcomponentFactoryProvider = new Provider<NotifyFrontDeskActivitySubcomponent.Factory>() {
      @Override
      public NotifyFrontDeskActivitySubcomponent.Factory get() {
        return new NotifyFrontDeskActivitySubcomponentFactory(appComponent);
      }
    };;
    this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<ForgotPasswordActivitySubcomponent.Factory>() {
      @Override
      public ForgotPasswordActivitySubcomponent.Factory get() {
        return new ForgotPasswordActivitySubcomponentFactory(appComponent);
      }
    };;
    this.forgotPwdSuccessActivitySubcomponentFactoryProvider = new Provider<ForgotPwdSuccessActivitySubcomponent.Factory>() {
      @Override
      public ForgotPwdSuccessActivitySubcomponent.Factory get() {
        return new ForgotPwdSuccessActivitySubcomponentFactory(appComponent);
      }
    };;
    this.notifyViewMsgActivitySubcomponentFactoryProvider = new Provider<NotifyViewMsgActivitySubcomponent.Factory>() {
      @Override
      public NotifyViewMsgActivitySubcomponent.Factory get() {
        return new NotifyViewMsgActivitySubcomponentFactory(appComponent);
      }
    };;
    this.ndaActivitySubcomponentFactoryProvider = new Provider<NdaActivitySubcomponent.Factory>() {
      @Override
      public NdaActivitySubcomponent.Factory get() {
        return new NdaActivitySubcomponentFactory(appComponent);
      }
    };;
    // Secondary, Main and Item providers feed the three listing fragments; their map keys in
    // createActivityInjectorOfObject decide which fragment reaches which factory.
    this.visitorListingSecondarySubcomponentFactoryProvider = new Provider<VisitorListingSecondarySubcomponent.Factory>() {
      @Override
      public VisitorListingSecondarySubcomponent.Factory get() {
        return new VisitorListingSecondarySubcomponentFactory(appComponent);
      }
    };;
    this.visitorListingMainSubcomponentFactoryProvider = new Provider<VisitorListingMainSubcomponent.Factory>() {
      @Override
      public VisitorListingMainSubcomponent.Factory get() {
        return new VisitorListingMainSubcomponentFactory(appComponent);
      }
    };;
    this.visitorListingItemSubcomponentFactoryProvider = new Provider<VisitorListingItemSubcomponent.Factory>() {
      @Override
      public VisitorListingItemSubcomponent.Factory get() {
        return new VisitorListingItemSubcomponentFactory(appComponent);
      }
    };;
    // Placed after the subcomponent providers, which is allowed because those reach
    // providesApiProvider through the component at injection time, not at wiring time.
    this.providesApiProvider = DoubleCheck.provider(ApiHelperFactory.create(appModuleParam, provideApiServiceProvider));
    this.brotherPrinterProvider = DoubleCheck.provider(BrotherPrinterFactory.create(printerModuleParam, provideContextProvider));
    this.epsonPrinterProvider = DoubleCheck.provider(EpsonPrinterFactory.create(printerModuleParam, provideContextProvider));
    // The hub factory captures both printer providers, so it must follow those two lines; the hub
    // is cached like the printers it wraps.
    this.providesNavigatorProvider = DoubleCheck.provider(PrinterHubFactory.create(printerModuleParam, brotherPrinterProvider, epsonPrinterProvider));
  }

  /**
   * Called from the application object; fills its data manager and the dispatching injector used
   * later for activities and fragments.
   */
  @Override
  public void inject(SyviVia syviVia) {
    injectSyviVia(syviVia);
  }

  /**
   * The three job inject methods each resolve the shared DataManager and ApiHelper2 and ask
   * AppModule for a disposable manager.
   */
  @Override
  public void inject(SyncFormOfflineJob syncFormOfflineJob) {
    injectSyncFormOfflineJob(syncFormOfflineJob);
  }

  @Override
  public void inject(SignInOnlineSyncJob signInOnlineSyncJob) {
    injectSignInOnlineSyncJob(signInOnlineSyncJob);
  }

  @Override
  public void inject(SignOutSyncJob signOutSyncJob) {
    injectSignOutSyncJob(signOutSyncJob);
  }

  /**
   * First get on the data manager here may trigger building the whole chain of context, database,
   * preferences, HTTP client and API service if nothing else has yet.
   */
  private SyncFormOfflineJob injectSyncFormOfflineJob(SyncFormOfflineJob instance) {
    SyncFormOfflineJob_MembersInjector.injectDataRepository(instance, provideDataManagerProvider.get());
    SyncFormOfflineJob_MembersInjector.injectSchedulerProvider(instance, DisposableManagerFactory.provideDisposableManager(appModule));
    SyncFormOfflineJob_MembersInjector.injectApiService(instance, providesApiProvider.get());
    return instance;
  }

  /**
   * Whatever these setters are called, they receive the same three values as the other jobs: the
   * DataManager, a disposable manager from AppModule, and the ApiHelper2 singleton.
   */
  private SignInOnlineSyncJob injectSignInOnlineSyncJob(SignInOnlineSyncJob instance) {
    JobMembersInjector.injectDataSource(instance, provideDataManagerProvider.get());
    JobMembersInjector.injectSettingsStore(instance, DisposableManagerFactory.provideDisposableManager(appModule));
    JobMembersInjector.injectEventHelper(instance, providesApiProvider.get());
    return instance;
  }

  private SignOutSyncJob injectSignOutSyncJob(SignOutSyncJob instance) {
    SignOutSyncJobMembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    SignOutSyncJobMembersInjector.injectSchedulerProvider(instance, DisposableManagerFactory.provideDisposableManager(appModule));
    // The value passed to this setter is ApiHelper2 from providesApiProvider, not a local database
    // helper.
    SignOutSyncJobMembersInjector.injectDbHelper(instance, providesApiProvider.get());
    return instance;
  }

  /**
   * Data manager first, then a fresh DispatchingAndroidInjector; the application later hands that
   * injector the activities and fragments to inject.
   */
  private SyviVia injectSyviVia(SyviVia instance) {
    SyviVia_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    // createActivityInjector builds a new map and dispatcher each time, so calling inject twice on
    // the application replaces its injector with an equivalent new one.
    SyviVia_MembersInjector.injectAndroidInjector(instance, createActivityInjector());
    return instance;
  }

  /**
   * Builds the class-keyed lookup table: 23 activity classes and 3 fragment classes, matching the
   * capacity of 26 passed to newMapBuilder. The raw Provider casts are needed because Provider of
   * a concrete subcomponent factory is not assignable to Provider of AndroidInjector.Factory under
   * Java generics. Adding a new screen means adding a field, its provider in initialize and an
   * entry here, and raising the capacity.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorOfObject() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(26).put(SelectFormActivity.class, (Provider) selectFormActivitySubcomponentFactoryProvider).put(LinkDeviceActivity.class, (Provider) linkDeviceActivitySubcomponentFactoryProvider).put(UserSearchActivity.class, (Provider) userSearchActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(VisitorFormActivity.class, (Provider) visitorFormActivitySubcomponentFactoryProvider).put(MobileActivity.class, (Provider) mobileActivitySubcomponentFactoryProvider).put(LocationManagerActivity.class, (Provider) locationManagerActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(PassCodeActivity.class, (Provider) passCodeActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(CameraActivity2.class, (Provider) cameraActivity2SubcomponentFactoryProvider).put(ReprintActivity.class, (Provider) reprintActivitySubcomponentFactoryProvider).put(VisitorListingActivity.class, (Provider) visitorListingActivitySubcomponentFactoryProvider).put(VisitorDetailActivity.class, (Provider) visitorDetailActivitySubcomponentFactoryProvider).put(VisitorHistoryActivity.class, (Provider) visitorHistoryActivitySubcomponentFactoryProvider).put(HostFilterActivity.class, (Provider) hostFilterActivitySubcomponentFactoryProvider).put(HostProfileActivity.class, (Provider) hostProfileActivitySubcomponentFactoryProvider).put(NotifyFrontDeskActivity.class, (Provider) notifyFrontDeskActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(ForgotPwdSuccessActivity.class, (Provider) forgotPwdSuccessActivitySubcomponentFactoryProvider).put(NotifyViewMsgActivity.class, (Provider) notifyViewMsgActivitySubcomponentFactoryProvider).put(NDAActivity.class, (Provider) ndaActivitySubcomponentFactoryProvider).put(com.syvivia.ui.visitorListing.VisitorListingFragment.class, (Provider) visitorListingSecondarySubcomponentFactoryProvider).put(PreRegVisitorFragment.class, (Provider) visitorListingMainSubcomponentFactoryProvider).put(VisitorCalendarFragment.class, (Provider) visitorListingItemSubcomponentFactoryProvider).build();
  }

  /**
   * Made per dispatch by the anonymous provider; create gives each SelectFormActivity instance its
   * own subcomponent and its own SelectFormModule.
   */
  private static final class SelectFormActivitySubcomponentFactory implements SelectFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private SelectFormActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SelectFormActivitySubcomponent create(SelectFormActivity arg0) {
      // A null activity fails here with NullPointerException before any module or subcomponent is
      // created.
      Preconditions.checkNotNull(arg0);
      return new SelectFormActivitySubcomponentImpl(appComponent, new SelectFormModule(), arg0);
    }
  }

  /**
   * Holds only the component alias and its module; everything shared is read from the component
   * when inject runs.
   */
  private static final class SelectFormActivitySubcomponentImpl implements SelectFormActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final SelectFormModule selectFormModule;

    private SelectFormActivitySubcomponentImpl(AppComponentImpl appComponent,
        SelectFormModule selectFormModuleParam, SelectFormActivity selectFormActivityParam) {
      this.appComponent = appComponent;
      this.selectFormModule = selectFormModuleParam;

    }

    /**
     * The presenter is assembled at injection time from the module, the shared DataManager, a
     * disposable manager fresh from AppModule and the shared ApiHelper2; nothing here caches it,
     * so each injected activity gets the result of a new factory call.
     */
    private SelectFormPresenter getSelectFormPresenter() {
      return SelectFormModule_ProvidePresenterFactory.providePresenter(selectFormModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private SelectFormActivity injectSelectFormActivity(SelectFormActivity instance) {
      SelectFormActivity_MembersInjector.injectPresenter(instance, getSelectFormPresenter());
      return instance;
    }

    /**
     * Called by the dispatcher after create; resolves the presenter and sets it on the activity.
     */
    @Override
    public void inject(SelectFormActivity arg0) {
      injectSelectFormActivity(arg0);
    }
  }

  /**
   * Same per-instance pattern as SelectForm, with a new LinkDeviceModule per activity.
   */
  private static final class LinkDeviceActivitySubcomponentFactory implements LinkDeviceActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private LinkDeviceActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LinkDeviceActivitySubcomponent create(LinkDeviceActivity arg0) {
      // Rejects a null LinkDeviceActivity with NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new LinkDeviceActivitySubcomponentImpl(appComponent, new LinkDeviceModule(), arg0);
    }
  }

  private static final class LinkDeviceActivitySubcomponentImpl implements LinkDeviceActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final LinkDeviceModule linkDeviceModule;

    private LinkDeviceActivitySubcomponentImpl(AppComponentImpl appComponent,
        LinkDeviceModule linkDeviceModuleParam, LinkDeviceActivity linkDeviceActivityParam) {
      this.appComponent = appComponent;
      this.linkDeviceModule = linkDeviceModuleParam;

    }

    /**
     * Same four inputs as every other presenter getter here; the output is a LinkDevicePresenter
     * from LinkDeviceModule_ProvideFactory.provide.
     */
    private LinkDevicePresenter getLinkDevicePresenter() {
      return LinkDeviceModule_ProvideFactory.provide(linkDeviceModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private LinkDeviceActivity injectLinkDeviceActivity(LinkDeviceActivity instance) {
      LinkDeviceMembersInjector.injectPresenter(instance, getLinkDevicePresenter());
      return instance;
    }

    @Override
    public void inject(LinkDeviceActivity arg0) {
      injectLinkDeviceActivity(arg0);
    }
  }

  /**
   * Per-instance subcomponent factory for UserSearchActivity with a fresh UserSearchModule.
   */
  private static final class UserSearchActivitySubcomponentFactory implements UserSearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private UserSearchActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserSearchActivitySubcomponent create(UserSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserSearchActivitySubcomponentImpl(appComponent, new UserSearchModule(), arg0);
    }
  }

  private static final class UserSearchActivitySubcomponentImpl implements UserSearchActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final UserSearchModule userSearchModule;

    private UserSearchActivitySubcomponentImpl(AppComponentImpl appComponent,
        UserSearchModule userSearchModuleParam, UserSearchActivity userSearchActivityParam) {
      this.appComponent = appComponent;
      this.userSearchModule = userSearchModuleParam;

    }

    /**
     * Built through UserSearchPresenterFactory.create with the module, shared DataManager, fresh
     * disposable manager and shared ApiHelper2.
     */
    private UserSearchPresenter getUserSearchPresenter() {
      return UserSearchPresenterFactory.create(userSearchModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private UserSearchActivity injectUserSearchActivity(UserSearchActivity instance) {
      UserSearchActivity_MembersInjector.injectPresenter(instance, getUserSearchPresenter());
      return instance;
    }

    @Override
    public void inject(UserSearchActivity arg0) {
      injectUserSearchActivity(arg0);
    }
  }

  /**
   * Per-instance subcomponent factory for WelcomeActivity.
   */
  private static final class WelcomeActivitySubcomponentFactory implements WelcomeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private WelcomeActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WelcomeActivitySubcomponent create(WelcomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeActivitySubcomponentImpl(appComponent, new WelcomeModule(), arg0);
    }
  }

  private static final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final WelcomeModule welcomeModule;

    private WelcomeActivitySubcomponentImpl(AppComponentImpl appComponent,
        WelcomeModule welcomeModuleParam, WelcomeActivity welcomeActivityParam) {
      this.appComponent = appComponent;
      this.welcomeModule = welcomeModuleParam;

    }

    /**
     * Presenter inputs as for the other screens; the printer hub is injected separately below.
     */
    private WelcomePresenter getWelcomePresenter() {
      return WelcomeModule_ProvidePresenterFactory.providePresenter(welcomeModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    /**
     * Unlike most screens this one also receives the component-wide PrinterHub, so it shares the
     * same cached Brother and Epson printer objects with Reprint and VisitorDetail.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectPresenter(instance, getWelcomePresenter());
      WelcomeActivity_MembersInjector.injectPrinterHelper(instance, appComponent.providesNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity(arg0);
    }
  }

  /**
   * Per-instance subcomponent factory for VisitorFormActivity with a fresh VisitorFormModule.
   */
  private static final class VisitorFormActivitySubcomponentFactory implements VisitorFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VisitorFormActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VisitorFormActivitySubcomponent create(VisitorFormActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VisitorFormActivitySubcomponentImpl(appComponent, new VisitorFormModule(), arg0);
    }
  }

  private static final class VisitorFormActivitySubcomponentImpl implements VisitorFormActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final VisitorFormModule visitorFormModule;

    private VisitorFormActivitySubcomponentImpl(AppComponentImpl appComponent,
        VisitorFormModule visitorFormModuleParam,
        VisitorFormActivity visitorFormActivityParam) {
      this.appComponent = appComponent;
      this.visitorFormModule = visitorFormModuleParam;

    }

    /**
     * Resolved through VisitorFormPresenterFactory.provideVisitorFormPresenter with the same four
     * inputs as the other screens.
     */
    private VisitorFormPresenter getVisitorFormPresenter() {
      return VisitorFormPresenterFactory.provideVisitorFormPresenter(visitorFormModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private VisitorFormActivity injectVisitorFormActivity(VisitorFormActivity instance) {
      VisitorFormActivity_MembersInjector.injectPresenter(instance, getVisitorFormPresenter());
      return instance;
    }

    @Override
    public void inject(VisitorFormActivity arg0) {
      injectVisitorFormActivity(arg0);
    }
  }

  /**
   * Per-instance factory for MobileActivity; its module type is MobilePresenterModule.
   */
  private static final class MobileActivitySubcomponentFactory implements MobileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private MobileActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobileActivitySubcomponent create(MobileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileActivitySubcomponentImpl(appComponent, new MobilePresenterModule(), arg0);
    }
  }

  private static final class MobileActivitySubcomponentImpl implements MobileActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final MobilePresenterModule mobilePresenterModule;

    private MobileActivitySubcomponentImpl(AppComponentImpl appComponent,
        MobilePresenterModule mobilePresenterModuleParam,
        MobileActivity mobileActivityParam) {
      this.appComponent = appComponent;
      this.mobilePresenterModule = mobilePresenterModuleParam;

    }

    /**
     * Built via MobilePresenterFactory.createPresenter from the module, shared DataManager, fresh
     * disposable manager and shared ApiHelper2.
     */
    private MobilePresenter getMobilePresenter() {
      return MobilePresenterFactory.createPresenter(mobilePresenterModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private MobileActivity injectMobileActivity(MobileActivity instance) {
      MobileActivityMembersInjector.injectPresenter(instance, getMobilePresenter());
      return instance;
    }

    @Override
    public void inject(MobileActivity arg0) {
      injectMobileActivity(arg0);
    }
  }

  /**
   * Per-instance factory for LocationManagerActivity with a fresh LocationManagerModule.
   */
  private static final class LocationManagerActivitySubcomponentFactory implements LocationManagerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private LocationManagerActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationManagerActivitySubcomponent create(LocationManagerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationManagerActivitySubcomponentImpl(appComponent, new LocationManagerModule(), arg0);
    }
  }

  private static final class LocationManagerActivitySubcomponentImpl implements LocationManagerActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final LocationManagerModule locationManagerModule;

    private LocationManagerActivitySubcomponentImpl(AppComponentImpl appComponent,
        LocationManagerModule locationManagerModuleParam,
        LocationManagerActivity locationManagerActivityParam) {
      this.appComponent = appComponent;
      this.locationManagerModule = locationManagerModuleParam;

    }

    /**
     * LocationManagerFactory.provide returns the presenter; inputs match every other screen.
     */
    private LocationManagerPresenter getLocationManagerPresenter() {
      return LocationManagerFactory.provide(locationManagerModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private LocationManagerActivity injectLocationManagerActivity(LocationManagerActivity instance) {
      LocationManagerMembersInjector.injectPresenter(instance, getLocationManagerPresenter());
      return instance;
    }

    @Override
    public void inject(LocationManagerActivity arg0) {
      injectLocationManagerActivity(arg0);
    }
  }

  /**
   * Per-instance factory for LoginActivity with a fresh LoginModule.
   */
  private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl(appComponent, new LoginModule(), arg0);
    }
  }

  private static final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final LoginModule loginModule;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponent,
        LoginModule loginModuleParam, LoginActivity loginActivityParam) {
      this.appComponent = appComponent;
      this.loginModule = loginModuleParam;

    }

    /**
     * LoginPresenter_Factory.provideInstance builds the presenter from the module and the shared
     * services.
     */
    private LoginPresenter getLoginPresenter() {
      return LoginPresenter_Factory.provideInstance(loginModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }
  }

  /**
   * Per-instance factory for SplashActivity with a fresh SplashModule.
   */
  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(appComponent, new SplashModule(), arg0);
    }
  }

  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final SplashModule splashModule;

    private SplashActivitySubcomponentImpl(AppComponentImpl appComponent,
        SplashModule splashModuleParam, SplashActivity splashActivityParam) {
      this.appComponent = appComponent;
      this.splashModule = splashModuleParam;

    }

    /**
     * Example path: the dispatcher finds SplashActivity.class, gets a new factory, create builds
     * this subcomponent, inject calls this getter, which reuses the cached DataManager and
     * ApiHelper2.
     */
    private SplashPresenter getSplashPresenter() {
      return SplashModule_ProvidePresenterFactory.providePresenter(splashModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }
  }

  /**
   * Per-instance factory for PassCodeActivity with a fresh PassCodeModule.
   */
  private static final class PassCodeActivitySubcomponentFactory implements PassCodeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private PassCodeActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PassCodeActivitySubcomponent create(PassCodeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PassCodeActivitySubcomponentImpl(appComponent, new PassCodeModule(), arg0);
    }
  }

  private static final class PassCodeActivitySubcomponentImpl implements PassCodeActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final PassCodeModule passCodeModule;

    private PassCodeActivitySubcomponentImpl(AppComponentImpl appComponent,
        PassCodeModule passCodeModuleParam, PassCodeActivity passCodeActivityParam) {
      this.appComponent = appComponent;
      this.passCodeModule = passCodeModuleParam;

    }

    /**
     * Built via PassCodePresenterFactory.createPresenter from the module and shared services.
     */
    private PassCodePresenter getPassCodePresenter() {
      return PassCodePresenterFactory.createPresenter(passCodeModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private PassCodeActivity injectPassCodeActivity(PassCodeActivity instance) {
      PassCodeActivityMembersInjector.injectPresenter(instance, getPassCodePresenter());
      return instance;
    }

    @Override
    public void inject(PassCodeActivity arg0) {
      injectPassCodeActivity(arg0);
    }
  }

  /**
   * Per-instance factory for CameraActivity; it gets a fresh CameraActivityModule.
   */
  private static final class CameraActivitySubcomponentFactory implements CameraActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CameraActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraActivitySubcomponent create(CameraActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CameraActivitySubcomponentImpl(appComponent, new CameraActivityModule(), arg0);
    }
  }

  private static final class CameraActivitySubcomponentImpl implements CameraActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final CameraActivityModule cameraActivityModule;

    private CameraActivitySubcomponentImpl(AppComponentImpl appComponent,
        CameraActivityModule cameraActivityModuleParam,
        CameraActivity cameraActivityParam) {
      this.appComponent = appComponent;
      this.cameraActivityModule = cameraActivityModuleParam;

    }

    /**
     * Uses CameraPresenterFactory, the same factory as CameraActivity2, so both camera screens
     * receive a CameraCapturePresenter.
     */
    private CameraCapturePresenter getCameraCapturePresenter() {
      return CameraPresenterFactory.createPresenter(cameraActivityModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private CameraActivity injectCameraActivity(CameraActivity instance) {
      CameraActivityMembersInjector.injectPresenter(instance, getCameraCapturePresenter());
      return instance;
    }

    @Override
    public void inject(CameraActivity arg0) {
      injectCameraActivity(arg0);
    }
  }

  /**
   * CameraActivity2 reuses CameraActivityModule; each instance still gets its own new module
   * object, so the two camera screens share no module state.
   */
  private static final class CameraActivity2SubcomponentFactory implements CameraActivity2Subcomponent.Factory {
    private final AppComponentImpl appComponent;

    private CameraActivity2SubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CameraActivity2Subcomponent create(CameraActivity2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new CameraActivity2SubcomponentImpl(appComponent, new CameraActivityModule(), arg0);
    }
  }

  private static final class CameraActivity2SubcomponentImpl implements CameraActivity2Subcomponent {
    private final AppComponentImpl appComponent;

    private final CameraActivityModule cameraActivityModule;

    private CameraActivity2SubcomponentImpl(AppComponentImpl appComponent,
        CameraActivityModule cameraActivityModuleParam,
        CameraActivity2 cameraActivity2Param) {
      this.appComponent = appComponent;
      this.cameraActivityModule = cameraActivityModuleParam;

    }

    /**
     * Identical presenter construction to CameraActivity's subcomponent; only the member injector
     * class differs.
     */
    private CameraCapturePresenter getCameraCapturePresenter() {
      return CameraPresenterFactory.createPresenter(cameraActivityModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private CameraActivity2 injectCameraActivity2(CameraActivity2 instance) {
      CameraActivity2MembersInjector.injectPresenter(instance, getCameraCapturePresenter());
      return instance;
    }

    @Override
    public void inject(CameraActivity2 arg0) {
      injectCameraActivity2(arg0);
    }
  }

  /**
   * Per-instance factory for ReprintActivity with a fresh ReprintModule.
   */
  private static final class ReprintActivitySubcomponentFactory implements ReprintActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ReprintActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReprintActivitySubcomponent create(ReprintActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReprintActivitySubcomponentImpl(appComponent, new ReprintModule(), arg0);
    }
  }

  private static final class ReprintActivitySubcomponentImpl implements ReprintActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final ReprintModule reprintModule;

    private ReprintActivitySubcomponentImpl(AppComponentImpl appComponent,
        ReprintModule reprintModuleParam, ReprintActivity reprintActivityParam) {
      this.appComponent = appComponent;
      this.reprintModule = reprintModuleParam;

    }

    /**
     * Presenter from ReprintModule_ProvidePresenterFactory.createPresenter with the standard four
     * inputs.
     */
    private ReprintPresenter getReprintPresenter() {
      return ReprintModule_ProvidePresenterFactory.createPresenter(reprintModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    /**
     * Like WelcomeActivity, also given the component-wide PrinterHub after the presenter.
     */
    private ReprintActivity injectReprintActivity(ReprintActivity instance) {
      ReprintActivity_MembersInjector.injectPresenter(instance, getReprintPresenter());
      ReprintActivity_MembersInjector.injectPrinterHelper(instance, appComponent.providesNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(ReprintActivity arg0) {
      injectReprintActivity(arg0);
    }
  }

  /**
   * Per-instance factory for VisitorListingActivity with a fresh VisitorListingModule.
   */
  private static final class VisitorListingActivitySubcomponentFactory implements VisitorListingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VisitorListingActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VisitorListingActivitySubcomponent create(VisitorListingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VisitorListingActivitySubcomponentImpl(appComponent, new VisitorListingModule(), arg0);
    }
  }

  private static final class VisitorListingActivitySubcomponentImpl implements VisitorListingActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final VisitorListingModule visitorListingModule;

    private VisitorListingActivitySubcomponentImpl(AppComponentImpl appComponent,
        VisitorListingModule visitorListingModuleParam,
        VisitorListingActivity visitorListingActivityParam) {
      this.appComponent = appComponent;
      this.visitorListingModule = visitorListingModuleParam;

    }

    /**
     * The four listing subcomponents use different factories. This activity gets
     * VisitorListingPresenter from VisitorListingPresenterFactory. VisitorListingFragment gets
     * VisitorListingViewModel from VisitorListingViewModelFactory. PreRegVisitorFragment gets
     * PreRegVisitorPresenter from PreRegVisitorPresenterFactory. VisitorCalendarFragment gets
     * VisitorCalendarPresenter from VisitorCalendarPresenterFactory.
     */
    private VisitorListingPresenter getVisitorListingPresenter() {
      // The activity and each of its three fragment types get separate VisitorListingModule
      // objects, so no module state is shared between them, though the DataManager and ApiHelper2
      // passed in are the same instances.
      return VisitorListingPresenterFactory.createPresenter(visitorListingModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private VisitorListingActivity injectVisitorListingActivity(VisitorListingActivity instance) {
      VisitorListingActivityInjector.injectPresenter(instance, getVisitorListingPresenter());
      return instance;
    }

    @Override
    public void inject(VisitorListingActivity arg0) {
      injectVisitorListingActivity(arg0);
    }
  }

  /**
   * Per-instance factory for VisitorDetailActivity with a fresh VisitorDetailModule.
   */
  private static final class VisitorDetailActivitySubcomponentFactory implements VisitorDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VisitorDetailActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VisitorDetailActivitySubcomponent create(VisitorDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VisitorDetailActivitySubcomponentImpl(appComponent, new VisitorDetailModule(), arg0);
    }
  }

  private static final class VisitorDetailActivitySubcomponentImpl implements VisitorDetailActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final VisitorDetailModule visitorDetailModule;

    private VisitorDetailActivitySubcomponentImpl(AppComponentImpl appComponent,
        VisitorDetailModule visitorDetailModuleParam,
        VisitorDetailActivity visitorDetailActivityParam) {
      this.appComponent = appComponent;
      this.visitorDetailModule = visitorDetailModuleParam;

    }

    /**
     * Built by VisitorDetailPresenterFactory.provideVisitorDetailPresenter from the module and
     * shared services.
     */
    private VisitorDetailPresenter getVisitorDetailPresenter() {
      return VisitorDetailPresenterFactory.provideVisitorDetailPresenter(visitorDetailModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private VisitorDetailActivity injectVisitorDetailActivity(VisitorDetailActivity instance) {
      VisitorDetailActivity_MembersInjector.injectPresenter(instance, getVisitorDetailPresenter());
      // The setter is called injectNavigator, but the value is the shared PrinterHub from
      // providesNavigatorProvider.
      VisitorDetailActivity_MembersInjector.injectNavigator(instance, appComponent.providesNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(VisitorDetailActivity arg0) {
      injectVisitorDetailActivity(arg0);
    }
  }

  /**
   * Per-instance factory for VisitorHistoryActivity with a fresh VisitorHistoryModule.
   */
  private static final class VisitorHistoryActivitySubcomponentFactory implements VisitorHistoryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VisitorHistoryActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VisitorHistoryActivitySubcomponent create(VisitorHistoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VisitorHistoryActivitySubcomponentImpl(appComponent, new VisitorHistoryModule(), arg0);
    }
  }

  private static final class VisitorHistoryActivitySubcomponentImpl implements VisitorHistoryActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final VisitorHistoryModule visitorHistoryModule;

    private VisitorHistoryActivitySubcomponentImpl(AppComponentImpl appComponent,
        VisitorHistoryModule visitorHistoryModuleParam,
        VisitorHistoryActivity visitorHistoryActivityParam) {
      this.appComponent = appComponent;
      this.visitorHistoryModule = visitorHistoryModuleParam;

    }

    private VisitorHistoryPresenter getVisitorHistoryPresenter() {
      return VisitorHistoryPresenter_Factory.provide(visitorHistoryModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    /**
     * This screen's member injector exposes injectMembers rather than injectPresenter; it is given
     * the presenter alone.
     */
    private VisitorHistoryActivity injectVisitorHistoryActivity(VisitorHistoryActivity instance) {
      VisitorHistoryActivity_MembersInjector.injectMembers(instance, getVisitorHistoryPresenter());
      return instance;
    }

    @Override
    public void inject(VisitorHistoryActivity arg0) {
      injectVisitorHistoryActivity(arg0);
    }
  }

  /**
   * Per-instance factory for HostFilterActivity with a fresh HostFilterModule.
   */
  private static final class HostFilterActivitySubcomponentFactory implements HostFilterActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private HostFilterActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HostFilterActivitySubcomponent create(HostFilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HostFilterActivitySubcomponentImpl(appComponent, new HostFilterModule(), arg0);
    }
  }

  private static final class HostFilterActivitySubcomponentImpl implements HostFilterActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final HostFilterModule hostFilterModule;

    private HostFilterActivitySubcomponentImpl(AppComponentImpl appComponent,
        HostFilterModule hostFilterModuleParam, HostFilterActivity hostFilterActivityParam) {
      this.appComponent = appComponent;
      this.hostFilterModule = hostFilterModuleParam;

    }

    /**
     * Built via HostFilterPresenterFactory.createPresenter with the standard four inputs.
     */
    private HostFilterPresenter getHostFilterPresenter() {
      return HostFilterPresenterFactory.createPresenter(hostFilterModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private HostFilterActivity injectHostFilterActivity(HostFilterActivity instance) {
      HostFilterActivityMembersInjector.injectPresenter(instance, getHostFilterPresenter());
      return instance;
    }

    @Override
    public void inject(HostFilterActivity arg0) {
      injectHostFilterActivity(arg0);
    }
  }

  /**
   * Per-instance factory for HostProfileActivity with a fresh HostProfileModule.
   */
  private static final class HostProfileActivitySubcomponentFactory implements HostProfileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private HostProfileActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HostProfileActivitySubcomponent create(HostProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HostProfileActivitySubcomponentImpl(appComponent, new HostProfileModule(), arg0);
    }
  }

  private static final class HostProfileActivitySubcomponentImpl implements HostProfileActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final HostProfileModule hostProfileModule;

    private HostProfileActivitySubcomponentImpl(AppComponentImpl appComponent,
        HostProfileModule hostProfileModuleParam, HostProfileActivity hostProfileActivityParam) {
      this.appComponent = appComponent;
      this.hostProfileModule = hostProfileModuleParam;

    }

    /**
     * HostProfilePresenter_Factory.create returns the presenter instance itself here, not a
     * provider.
     */
    private HostProfilePresenter getHostProfilePresenter() {
      return HostProfilePresenter_Factory.create(hostProfileModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private HostProfileActivity injectHostProfileActivity(HostProfileActivity instance) {
      HostProfileActivity_MembersInjector.injectPresenter(instance, getHostProfilePresenter());
      return instance;
    }

    @Override
    public void inject(HostProfileActivity arg0) {
      injectHostProfileActivity(arg0);
    }
  }

  /**
   * Per-instance factory for NotifyFrontDeskActivity with a fresh NotifyFrontDeskModule.
   */
  private static final class NotifyFrontDeskActivitySubcomponentFactory implements NotifyFrontDeskActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private NotifyFrontDeskActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotifyFrontDeskActivitySubcomponent create(NotifyFrontDeskActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotifyFrontDeskActivitySubcomponentImpl(appComponent, new NotifyFrontDeskModule(), arg0);
    }
  }

  private static final class NotifyFrontDeskActivitySubcomponentImpl implements NotifyFrontDeskActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final NotifyFrontDeskModule notifyFrontDeskModule;

    private NotifyFrontDeskActivitySubcomponentImpl(AppComponentImpl appComponent,
        NotifyFrontDeskModule notifyFrontDeskModuleParam,
        NotifyFrontDeskActivity notifyFrontDeskActivityParam) {
      this.appComponent = appComponent;
      this.notifyFrontDeskModule = notifyFrontDeskModuleParam;

    }

    /**
     * Despite the getter's name, the result is a NotifyFrontDeskViewModel, set through the
     * activity's injectPresenter.
     */
    private NotifyFrontDeskViewModel getNotifyFrontDeskPresenter() {
      return NotifyFrontDeskModule_ProvidePresenterFactory.providePresenter(notifyFrontDeskModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private NotifyFrontDeskActivity injectNotifyFrontDeskActivity(NotifyFrontDeskActivity instance) {
      NotifyFrontDeskActivityMembersInjector.injectPresenter(instance, getNotifyFrontDeskPresenter());
      return instance;
    }

    @Override
    public void inject(NotifyFrontDeskActivity arg0) {
      injectNotifyFrontDeskActivity(arg0);
    }
  }

  /**
   * Per-instance factory for ForgotPasswordActivity with a fresh ForgotPasswordModule.
   */
  private static final class ForgotPasswordActivitySubcomponentFactory implements ForgotPasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ForgotPasswordActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForgotPasswordActivitySubcomponent create(ForgotPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordActivitySubcomponentImpl(appComponent, new ForgotPasswordModule(), arg0);
    }
  }

  private static final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final ForgotPasswordModule forgotPasswordModule;

    private ForgotPasswordActivitySubcomponentImpl(AppComponentImpl appComponent,
        ForgotPasswordModule forgotPasswordModuleParam,
        ForgotPasswordActivity forgotPasswordActivityParam) {
      this.appComponent = appComponent;
      this.forgotPasswordModule = forgotPasswordModuleParam;

    }

    /**
     * Built via ForgotPasswordPresenterFactory.createPresenter from the module and shared
     * services.
     */
    private ForgotPasswordPresenter getForgotPasswordPresenter() {
      return ForgotPasswordPresenterFactory.createPresenter(forgotPasswordModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivityMembersInjector.injectPresenter(instance, getForgotPasswordPresenter());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordActivity arg0) {
      injectForgotPasswordActivity(arg0);
    }
  }

  /**
   * Per-instance factory for ForgotPwdSuccessActivity with a fresh ForgotPwdSuccessModule.
   */
  private static final class ForgotPwdSuccessActivitySubcomponentFactory implements ForgotPwdSuccessActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private ForgotPwdSuccessActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ForgotPwdSuccessActivitySubcomponent create(ForgotPwdSuccessActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPwdSuccessActivitySubcomponentImpl(appComponent, new ForgotPwdSuccessModule(), arg0);
    }
  }

  private static final class ForgotPwdSuccessActivitySubcomponentImpl implements ForgotPwdSuccessActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final ForgotPwdSuccessModule forgotPwdSuccessModule;

    private ForgotPwdSuccessActivitySubcomponentImpl(AppComponentImpl appComponent,
        ForgotPwdSuccessModule forgotPwdSuccessModuleParam,
        ForgotPwdSuccessActivity forgotPwdSuccessActivityParam) {
      this.appComponent = appComponent;
      this.forgotPwdSuccessModule = forgotPwdSuccessModuleParam;

    }

    /**
     * Built via ForgotPwdSuccessPresenterFactory.createPresenter with the standard four inputs.
     */
    private ForgotPwdSuccessPresenter getForgotPwdSuccessPresenter() {
      return ForgotPwdSuccessPresenterFactory.createPresenter(forgotPwdSuccessModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private ForgotPwdSuccessActivity injectForgotPwdSuccessActivity(ForgotPwdSuccessActivity instance) {
      ForgotPwdSuccessActivityMembersInjector.injectPresenter(instance, getForgotPwdSuccessPresenter());
      return instance;
    }

    @Override
    public void inject(ForgotPwdSuccessActivity arg0) {
      injectForgotPwdSuccessActivity(arg0);
    }
  }

  /**
   * Per-instance factory for NotifyViewMsgActivity with a fresh NotifyViewMsgModule.
   */
  private static final class NotifyViewMsgActivitySubcomponentFactory implements NotifyViewMsgActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private NotifyViewMsgActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotifyViewMsgActivitySubcomponent create(NotifyViewMsgActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotifyViewMsgActivitySubcomponentImpl(appComponent, new NotifyViewMsgModule(), arg0);
    }
  }

  private static final class NotifyViewMsgActivitySubcomponentImpl implements NotifyViewMsgActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final NotifyViewMsgModule notifyViewMsgModule;

    private NotifyViewMsgActivitySubcomponentImpl(AppComponentImpl appComponent,
        NotifyViewMsgModule notifyViewMsgModuleParam,
        NotifyViewMsgActivity notifyViewMsgActivityParam) {
      this.appComponent = appComponent;
      this.notifyViewMsgModule = notifyViewMsgModuleParam;

    }

    /**
     * Presenter from NotifyViewMsgModule_ProvidePresenterFactory.providePresenter.
     */
    private NotifyViewMsgPresenter getNotifyViewMsgPresenter() {
      return NotifyViewMsgModule_ProvidePresenterFactory.providePresenter(notifyViewMsgModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private NotifyViewMsgActivity injectNotifyViewMsgActivity(NotifyViewMsgActivity instance) {
      NotifyViewMsgActivity_MembersInjector.injectPresenter(instance, getNotifyViewMsgPresenter());
      return instance;
    }

    @Override
    public void inject(NotifyViewMsgActivity arg0) {
      injectNotifyViewMsgActivity(arg0);
    }
  }

  /**
   * Per-instance factory for NDAActivity; note the activity class is NDAActivity while the module
   * and subcomponent use Nda.
   */
  private static final class NdaActivitySubcomponentFactory implements NdaActivitySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private NdaActivitySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NdaActivitySubcomponent create(NDAActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NdaActivitySubcomponentImpl(appComponent, new NdaModule(), arg0);
    }
  }

  private static final class NdaActivitySubcomponentImpl implements NdaActivitySubcomponent {
    private final AppComponentImpl appComponent;

    private final NdaModule ndaModule;

    private NdaActivitySubcomponentImpl(AppComponentImpl appComponent, NdaModule ndaModuleParam,
        NDAActivity ndAActivityParam) {
      this.appComponent = appComponent;
      this.ndaModule = ndaModuleParam;

    }

    /**
     * The result is an NdaViewModel, produced by NdaModule_ProvidePresenterFactory and set through
     * injectPresenter.
     */
    private NdaViewModel getNdaViewModel() {
      return NdaModule_ProvidePresenterFactory.providePresenter(ndaModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private NDAActivity injectNDAActivity(NDAActivity instance) {
      NdaActivityMembersInjector.injectPresenter(instance, getNdaViewModel());
      return instance;
    }

    @Override
    public void inject(NDAActivity arg0) {
      injectNDAActivity(arg0);
    }
  }

  /**
   * Builds the subcomponent for VisitorListingFragment, each with a fresh VisitorListingModule.
   */
  private static final class VisitorListingSecondarySubcomponentFactory implements VisitorListingSecondarySubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VisitorListingSecondarySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VisitorListingSecondarySubcomponent create(VisitorListingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VisitorListingSecondarySubcomponentImpl(appComponent, new VisitorListingModule(), arg0);
    }
  }

  private static final class VisitorListingSecondarySubcomponentImpl implements VisitorListingSecondarySubcomponent {
    private final AppComponentImpl appComponent;

    private final VisitorListingModule visitorListingModule;

    private VisitorListingSecondarySubcomponentImpl(AppComponentImpl appComponent,
        VisitorListingModule visitorListingModuleParam,
        VisitorListingFragment visitorListingFragmentParam) {
      this.appComponent = appComponent;
      this.visitorListingModule = visitorListingModuleParam;

    }

    /**
     * Produces a VisitorListingViewModel from the shared services; set on the fragment through
     * VisitorListingFragmentInjector.injectPresenter.
     */
    private VisitorListingViewModel getVisitorListingViewModel() {
      return VisitorListingViewModelFactory.createViewModel(visitorListingModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private VisitorListingFragment injectVisitorListingFragment(VisitorListingFragment instance) {
      VisitorListingFragmentInjector.injectPresenter(instance, getVisitorListingViewModel());
      return instance;
    }

    @Override
    public void inject(VisitorListingFragment arg0) {
      injectVisitorListingFragment(arg0);
    }
  }

  /**
   * Builds the subcomponent for PreRegVisitorFragment, each with its own VisitorListingModule.
   */
  private static final class VisitorListingMainSubcomponentFactory implements VisitorListingMainSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VisitorListingMainSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VisitorListingMainSubcomponent create(PreRegVisitorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VisitorListingMainSubcomponentImpl(appComponent, new VisitorListingModule(), arg0);
    }
  }

  private static final class VisitorListingMainSubcomponentImpl implements VisitorListingMainSubcomponent {
    private final AppComponentImpl appComponent;

    private final VisitorListingModule visitorListingModule;

    private VisitorListingMainSubcomponentImpl(AppComponentImpl appComponent,
        VisitorListingModule visitorListingModuleParam,
        PreRegVisitorFragment preRegVisitorFragmentParam) {
      this.appComponent = appComponent;
      this.visitorListingModule = visitorListingModuleParam;

    }

    /**
     * Returns PreRegVisitorPresenter, created by PreRegVisitorPresenterFactory.createViewModel.
     */
    private PreRegVisitorPresenter getPreRegVisitorPresenter() {
      return PreRegVisitorPresenterFactory.createViewModel(visitorListingModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    /**
     * The presenter is set through PreRegVisitorFragment_MembersInjector.
     */
    private PreRegVisitorFragment injectPreRegVisitorFragment(PreRegVisitorFragment instance) {
      PreRegVisitorFragment_MembersInjector.injectPresenter(instance, getPreRegVisitorPresenter());
      return instance;
    }

    @Override
    public void inject(PreRegVisitorFragment arg0) {
      injectPreRegVisitorFragment(arg0);
    }
  }

  /**
   * Builds the subcomponent for VisitorCalendarFragment, each with its own VisitorListingModule.
   */
  private static final class VisitorListingItemSubcomponentFactory implements VisitorListingItemSubcomponent.Factory {
    private final AppComponentImpl appComponent;

    private VisitorListingItemSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VisitorListingItemSubcomponent create(VisitorCalendarFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VisitorListingItemSubcomponentImpl(appComponent, new VisitorListingModule(), arg0);
    }
  }

  private static final class VisitorListingItemSubcomponentImpl implements VisitorListingItemSubcomponent {
    private final AppComponentImpl appComponent;

    private final VisitorListingModule visitorListingModule;

    private VisitorListingItemSubcomponentImpl(AppComponentImpl appComponent,
        VisitorListingModule visitorListingModuleParam,
        VisitorCalendarFragment visitorCalendarFragmentParam) {
      this.appComponent = appComponent;
      this.visitorListingModule = visitorListingModuleParam;

    }

    /**
     * Same four inputs as the other listing getters, passed to
     * VisitorCalendarPresenterFactory.createPresenter.
     */
    private VisitorCalendarPresenter getVisitorCalendarPresenter() {
      return VisitorCalendarPresenterFactory.createPresenter(visitorListingModule, appComponent.provideDataManagerProvider.get(), DisposableManagerFactory.provideDisposableManager(appComponent.appModule), appComponent.providesApiProvider.get());
    }

    private VisitorCalendarFragment injectVisitorCalendarFragment(VisitorCalendarFragment instance) {
      // Injected through ListingPresenterInjector, with a VisitorCalendarPresenter created on
      // every call.
      ListingPresenterInjector.injectPresenter(instance, getVisitorCalendarPresenter());
      return instance;
    }

    @Override
    public void inject(VisitorCalendarFragment arg0) {
      injectVisitorCalendarFragment(arg0);
    }
  }

  /**
   * Collects the one required input, the Application; both modules are created internally by
   * build.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Passing null fails immediately with NullPointerException instead of later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If application() was never called, this throws IllegalStateException, so a component can't
      // exist without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each call makes fresh modules and a new component, so every build has its own set of
      // cached services.
      return new AppComponentImpl(new AppModule(), new PrinterModule(), application);
    }
  }
}
