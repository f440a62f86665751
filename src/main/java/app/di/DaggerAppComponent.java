package app.di;

import K5.F_2;
import K5.H_2;

import Z8.A_2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.K_2;

import app.account.AccountRepository;
import app.base.BaseActivityMembersInjector;
import app.base.BaseDialogFragmentMembersInjector;
import app.base.BaseFragmentMembersInjector;
import app.core.AnalyticsTracker;
import app.core.NotificationHelper;
import app.core.PreferenceStorage;
import app.core.RemoteConfigFetcher;
import app.messaging.WiseWebFirebaseMessagingServiceMembersInjector;
import app.modules.ApiServiceFactory;
import app.modules.AppModule;
import app.modules.ConnectivityInterceptorFactory;
import app.modules.ConverterFactoryProvider;
import app.modules.HttpClientFactory;
import app.modules.NotificationHelperFactory;
import app.modules.PreferenceStorageFactory;
import app.modules.RetrofitFactory;
import app.modules.SignInClientFactory;
import app.modules.UpdateManagerFactory;
import app.modules.ViewModelDependencyFactory;
import app.modules.ViewModelModule;
import app.onboarding.profile.ProfileSetupViewModel;
import app.onboarding.profile.ProfileSetupViewModelKeyFactory;
import app.onboarding.profile.RoleSelectionFragment;
import app.videoplayer.VideoViewModel;
import app.videoplayer.VideoViewModelKeyFactory;
import app.videoplayer.VimeoPlayerActivityMembersInjector;
import app.videoplayer.WiseVideoPlayerActivityMembersInjector;
import app.videoplayer.YoutubeFullscreenPlayerMembersInjector;

import com.jaldevex.app.WiseWebApplication;
import com.jaldevex.app.remote.ConnectivityInterceptor;
import com.jaldevex.app.remote.WiseWebApiService;
import com.jaldevex.app.service.WiseWebFirebaseMessagingService;
import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity;
import com.jaldevex.app.ui.apkupdate.ApkUpdateFragment;
import com.jaldevex.app.ui.audiorecording.AudioRecordingFragment;
import com.jaldevex.app.ui.home.HomeActivity;
import com.jaldevex.app.ui.home.HomeActivityMembersInjector;
import com.jaldevex.app.ui.home.HomeFragment;
import com.jaldevex.app.ui.home.HomeFragmentMembersInjector;
import com.jaldevex.app.ui.home.HomeViewModel;
import com.jaldevex.app.ui.home.HomeViewModelKeyFactory;
import com.jaldevex.app.ui.videoplayer.VimeoPlayerActivity;
import com.jaldevex.app.ui.videoplayer.WiseVideoPlayerActivity;
import com.jaldevex.app.ui.videoplayer.YoutubeFullscreenPlayer;

import java.util.Map;
import java.util.Set;

import y9.L_2;

/**
 * Hand-wired component graph. Every binding is built inside this file, so adding an injected type
 * means adding a provider or factory here and wiring it into each component that needs it.
 */
public abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The only setter is for the application-context module. AppModule and ViewModelModule are
   * therefore always fresh default instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private W7.a_2 applicationContextModule;

    private ViewModelModule viewModelModule;

    private Builder() {
    }

    public Builder applicationContextModule(W7.a_2 applicationContextModule) {
      this.applicationContextModule = Y7.c_2.b(applicationContextModule);
      return this;
    }

    /**
     * Unlike the other two modules, the application-context module gets no default here. It has to
     * be set through applicationContextModule(...) before build().
     */
    public ApplicationComponentBase build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Y7.c_2.a(applicationContextModule, W7.a_2.class);
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      return new ApplicationComponentImpl(appModule, applicationContextModule, viewModelModule);
    }
  }

  /**
   * Each call to build() creates a new ActivityRetainedComponentImpl around the owner given to
   * a(...). It shares this builder's single application component.
   */
  private static final class ActivityRetainedComponentBuilder implements U7.b_2 {
    private final ApplicationComponentImpl applicationComponent;

    private dagger.hilt.android.internal.managers.g_2 owner;

    private ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }


    @Override
    public ActivityRetainedComponentBuilder a(dagger.hilt.android.internal.managers.g_2 owner) {
      this.owner = Y7.c_2.b(owner);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      Y7.c_2.a(owner, dagger.hilt.android.internal.managers.g_2.class);
      return new ActivityRetainedComponentImpl(applicationComponent, owner);
    }
  }

  /**
   * Children get the parent components they were constructed with. The activity passed to a(...)
   * is handed to ActivityComponentImpl, which does not keep it.
   */
  private static final class ActivityComponentBuilder implements U7.a_2 {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }


    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = Y7.c_2.b(activity);
      return this;
    }

    @Override
    public HiltActivityBase build() {
      Y7.c_2.a(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, activity);
    }
  }

  private static final class FragmentComponentBuilder implements U7.c_2 {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }


    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = Y7.c_2.b(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Y7.c_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * build() needs both the handle and the factory. Each build yields a new ViewModelComponentImpl,
   * with its own providers.
   */
  private static final class ViewModelComponentBuilder implements U7.e_2 {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private K_2 handle;

    private Q7.c_2 factory;

    private ViewModelComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }


    @Override
    public ViewModelComponentBuilder a(K_2 handle) {
      this.handle = Y7.c_2.b(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder b(Q7.c_2 factory) {
      this.factory = Y7.c_2.b(factory);
      return this;
    }

    /**
     * Both values are checked here, but the constructor only passes them to initialize, which does
     * not read them.
     */
    @Override
    public ViewModelComponentBase build() {
      Y7.c_2.a(handle, K_2.class);
      Y7.c_2.a(factory, Q7.c_2.class);
      return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, handle, factory);
    }
  }

  private static final class ServiceComponentBuilder implements U7.d_2 {
    private final ApplicationComponentImpl applicationComponent;

    private Service service;

    private ServiceComponentBuilder(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }


    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = Y7.c_2.b(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      Y7.c_2.a(service, Service.class);
      return new ServiceComponentImpl(applicationComponent, service);
    }
  }

  /**
   * Holds one provider per view model. The ids given to ViewModelFactory in initialize must match
   * the case labels in ViewModelFactory.get().
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ViewModelComponentImpl viewModelComponent = this;

    private Y7.d_2 profileSetupViewModelProvider;

    private Y7.d_2 videoViewModelProvider;

    private Y7.d_2 homeViewModelProvider;

    private ViewModelComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, K_2 handleParam,
        Q7.c_2 factoryParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(handleParam, factoryParam);

    }

    /**
     * Builds a new AccountRepository on every call, so each view model gets its own instance. The
     * API service, PreferenceStorage and sign-in client come from the application component.
     */
    private AccountRepository createAccountRepository() {
      return new AccountRepository(applicationComponent.createWiseWebApiService(), (PreferenceStorage) applicationComponent.appModuleProvider.get(), (com.google.android.gms.auth.api.signin.b_2) applicationComponent.signInClientProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final K_2 handleParam, final Q7.c_2 factoryParam) {
      // Ids are positional: 0 is ProfileSetupViewModel, 1 is HomeViewModel, 2 is VideoViewModel.
      // The assignment order here does not matter, only the id each field gets.
      this.profileSetupViewModelProvider = new ViewModelFactory(applicationComponent, activityRetainedComponent, viewModelComponent, 0);
      this.homeViewModelProvider = new ViewModelFactory(applicationComponent, activityRetainedComponent, viewModelComponent, 1);
      this.videoViewModelProvider = new ViewModelFactory(applicationComponent, activityRetainedComponent, viewModelComponent, 2);
    }

    @Override
    public Map a() {
      // Keys pair with providers by position in this argument list. Each key string must equal the
      // matching ActivityKeys entry, or a view model gets the wrong provider or none.
      return Y7.b_2.b(F_2.o(ViewModelKeys.profileSetupViewModelKey, profileSetupViewModelProvider, ViewModelKeys.homeViewModelKey, homeViewModelProvider, ViewModelKeys.videoViewModelKey, videoViewModelProvider));
    }

    @Override
    public Map b() {
      return F_2.l();
    }

    /**
     * These strings must stay identical to ActivityComponentImpl.ActivityKeys.
     */
    private static final class ViewModelKeys {
      private static String profileSetupViewModelKey = "B7.f";

      private static String homeViewModelKey = "com.jaldevex.app.ui.home.A";

      private static String videoViewModelKey = "C7.b";
    }

    // Creates the view model selected by id.
    private static final class ViewModelFactory implements Y7.d_2 {
      private final ApplicationComponentImpl applicationComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      ViewModelFactory(ApplicationComponentImpl applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object get() {
        // Every case constructs a new view model, so this provider returns a distinct object on
        // each get().
        switch (id) {
          case 0: // B7.f 
          return new ProfileSetupViewModel(viewModelComponent.createAccountRepository(), ViewModelDependencyFactory.provide(applicationComponent.viewModelModule));

          case 1: // com.jaldevex.app.ui.home.A 
          return new HomeViewModel(ViewModelDependencyFactory.provide(applicationComponent.viewModelModule), viewModelComponent.createAccountRepository(), (PreferenceStorage) applicationComponent.appModuleProvider.get(), applicationComponent.createAnalyticsTracker());

          case 2: // C7.b 
          return new VideoViewModel(viewModelComponent.createAccountRepository(), ViewModelDependencyFactory.provide(applicationComponent.viewModelModule));

          // Reached only if an id outside 0..2 is passed in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Performs member injection for the five activity types named in HiltActivityBase. The activity
   * passed to the constructor is not stored.
   */
  private static final class ActivityComponentImpl extends HiltActivityBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent = this;

    private ActivityComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    @Override
    public void injectApkUpdateActivity(ApkUpdateActivity arg0) {
      injectApkUpdateActivityMembers(arg0);
    }

    @Override
    public void injectWiseVideoPlayerActivity(WiseVideoPlayerActivity arg0) {
      injectWiseVideoPlayerActivityMembers(arg0);
    }

    @Override
    public void injectVimeoPlayerActivity(VimeoPlayerActivity arg0) {
      injectVimeoPlayerActivityMembers(arg0);
    }

    @Override
    public void injectHomeActivity(HomeActivity arg0) {
      injectHomeActivityMembers(arg0);
    }

    @Override
    public void injectYoutubeFullscreenPlayer(YoutubeFullscreenPlayer arg0) {
      injectYoutubeFullscreenPlayerMembers(arg0);
    }

    @Override
    public FragmentComponentBuilder b() {
      return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public V7.a_2.c_2 a() {
      // Every call pairs the key map with a fresh ViewModelComponentBuilder bound to this
      // activity's retained component.
      return V7.b_2.a(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent));
    }

    /**
     * Same three key strings as ViewModelKeys. The values come from the per-view-model key
     * factories.
     */
    public Map getViewModelKeys() {
      return Y7.b_2.b(F_2.o(ActivityKeys.profileSetupViewModelKey, ProfileSetupViewModelKeyFactory.provide(), ActivityKeys.homeViewModelKey, HomeViewModelKeyFactory.provide(), ActivityKeys.videoViewModelKey, VideoViewModelKeyFactory.provide()));
    }

    private ApkUpdateActivity injectApkUpdateActivityMembers(ApkUpdateActivity instance) {
      BaseActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      return instance;
    }

    private WiseVideoPlayerActivity injectWiseVideoPlayerActivityMembers(WiseVideoPlayerActivity instance) {
      BaseActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      WiseVideoPlayerActivityMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      return instance;
    }

    private VimeoPlayerActivity injectVimeoPlayerActivityMembers(VimeoPlayerActivity instance) {
      VimeoPlayerActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      return instance;
    }

    /**
     * The NotificationHelper comes from applicationContextProvider, which is id 1 in
     * ApplicationComponentImpl.ProviderFactory. It is cast here, so changing what case 1 returns
     * fails at runtime, not at compile time.
     */
    private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
      BaseActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      HomeActivityMembersInjector.injectNotificationHelper(instance, (NotificationHelper) applicationComponent.applicationContextProvider.get());
      HomeActivityMembersInjector.injectUpdateManager(instance, (F5.b_2) applicationComponent.updateManagerProvider.get());
      return instance;
    }

    private YoutubeFullscreenPlayer injectYoutubeFullscreenPlayerMembers(YoutubeFullscreenPlayer instance) {
      YoutubeFullscreenPlayerMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      YoutubeFullscreenPlayerMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      return instance;
    }

    /**
     * Must list the same strings as ViewModelComponentImpl.ViewModelKeys. Only the field order
     * differs, and that has no effect.
     */
    private static abstract class ActivityKeys {
      private static String profileSetupViewModelKey = "B7.f";

      private static String videoViewModelKey = "C7.b";

      private static String homeViewModelKey = "com.jaldevex.app.ui.home.A";
    }
  }

  /**
   * Injects the four fragment types named in FragmentComponentBase. It holds the owning activity
   * component for delegation.
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent = this;

    private FragmentComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }

    @Override
    public void injectRoleSelectionFragment(RoleSelectionFragment arg0) {
      injectRoleSelectionFragmentMembers(arg0);
    }

    @Override
    public void injectApkUpdateFragment(ApkUpdateFragment arg0) {
      injectApkUpdateFragmentMembers(arg0);
    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
      injectHomeFragmentMembers(arg0);
    }

    @Override
    public void injectAudioRecordingFragment(AudioRecordingFragment arg0) {
      injectAudioRecordingFragmentMembers(arg0);
    }

    @Override
    public V7.a_2.c_2 a() {
      // Fragments reuse their activity's view model keys and builder, so both resolve the same set
      // of view models.
      return activityComponent.a();
    }

    private RoleSelectionFragment injectRoleSelectionFragmentMembers(RoleSelectionFragment instance) {
      BaseFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      return instance;
    }

    private ApkUpdateFragment injectApkUpdateFragmentMembers(ApkUpdateFragment instance) {
      BaseFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
      BaseFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      HomeFragmentMembersInjector.injectSignInClient(instance, (com.google.android.gms.auth.api.signin.b_2) applicationComponent.signInClientProvider.get())
      ;
      return instance;
    }

    private AudioRecordingFragment injectAudioRecordingFragmentMembers(AudioRecordingFragment instance) {
      BaseDialogFragmentMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      BaseDialogFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      return instance;
    }
  }

  /**
   * Built once per ActivityRetainedComponentBuilder.build(). The owner argument reaches
   * initialize, which does not read it.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    private Y7.d_2 lifecycle;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent,
        dagger.hilt.android.internal.managers.g_2 owner) {
      this.applicationComponent = applicationComponent;

      initialize(owner);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.managers.g_2 owner) {
      // Id 0 is the only case ProviderFactory handles. Any other id throws AssertionError on
      // get().
      this.lifecycle = Y7.a_2.a(new ProviderFactory(applicationComponent, activityRetainedComponent, 0));
    }

    @Override
    public ActivityComponentBuilder a() {
      return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
    }

    @Override
    public Q7.a_2 b() {
      // Cast to Q7.a_2. This depends on ProviderFactory case 0 returning that type.
      return (Q7.a_2) lifecycle.get();
    }

    private static final class ProviderFactory implements Y7.d_2 {
      private final ApplicationComponentImpl applicationComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      ProviderFactory(ApplicationComponentImpl applicationComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object get() {
        switch (id) {
          case 0:
          return dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Only the Firebase messaging service is injected. The Service passed in is not kept.
   */
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ServiceComponentImpl serviceComponent = this;

    private ServiceComponentImpl(ApplicationComponentImpl applicationComponent, Service serviceParam) {
      this.applicationComponent = applicationComponent;


    }

    @Override
    public void injectWiseWebFirebaseMessagingService(WiseWebFirebaseMessagingService arg0) {
      injectWiseWebFirebaseMessagingServiceMembers(arg0);
    }

    /**
     * Injects PreferenceStorage, a new AnalyticsTracker, and the NotificationHelper taken from
     * applicationContextProvider.
     */
    private WiseWebFirebaseMessagingService injectWiseWebFirebaseMessagingServiceMembers(
        WiseWebFirebaseMessagingService instance) {
      WiseWebFirebaseMessagingServiceMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.appModuleProvider.get());
      WiseWebFirebaseMessagingServiceMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      WiseWebFirebaseMessagingServiceMembersInjector.injectNotificationHelper(instance, (NotificationHelper) applicationComponent.applicationContextProvider.get())
      ;
      return instance;
    }
  }

  /**
   * Root component. It keeps the three modules and seven providers that every child component
   * reads through its applicationComponent field.
   */
  private static final class ApplicationComponentImpl extends ApplicationComponentBase {
    private final W7.a_2 applicationContextModule;

    private final AppModule appModule;

    private final ViewModelModule viewModelModule;

    private final ApplicationComponentImpl applicationComponent = this;

    private Y7.d_2 applicationContextProvider;

    private Y7.d_2 appModuleProvider;

    private Y7.d_2 signInClientProvider;

    private Y7.d_2 connectivityInterceptorProvider;

    private Y7.d_2 httpClientProvider;

    private Y7.d_2 retrofitProvider;

    private Y7.d_2 updateManagerProvider;

    private ApplicationComponentImpl(AppModule appModuleParam,
        W7.a_2 applicationContextModuleParam, ViewModelModule viewModelModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.viewModelModule = viewModelModuleParam;
      initialize(appModuleParam, applicationContextModuleParam, viewModelModuleParam);

    }

    /**
     * Not cached: each call builds a new AnalyticsTracker. Callers such as activities, the service
     * and NotificationHelper each get their own tracker.
     */
    private AnalyticsTracker createAnalyticsTracker() {
      return new AnalyticsTracker(W7.b_2.a(applicationContextModule), (PreferenceStorage) appModuleProvider.get());
    }

    /**
     * Creates its own AnalyticsTracker through createAnalyticsTracker, separate from any other
     * tracker.
     */
    private RemoteConfigFetcher createRemoteConfigFetcher() {
      return new RemoteConfigFetcher(createAnalyticsTracker());
    }

    private o1.a_2 createWorkerFactory() {
      return o1.c_2.a(F_2.l());
    }

    /**
     * A new API service is built on each call from the Retrofit instance returned by
     * retrofitProvider.
     */
    private WiseWebApiService createWiseWebApiService() {
      return ApiServiceFactory.provideApiService(appModule, (L_2) retrofitProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final W7.a_2 applicationContextModuleParam, final ViewModelModule viewModelModuleParam) {
      // Providers read each other's fields only inside get(), so every field must be assigned
      // before the first get(). The assignment order among them does not matter.
      this.appModuleProvider = Y7.a_2.a(new ProviderFactory(applicationComponent, 0));
      this.applicationContextProvider = Y7.a_2.a(new ProviderFactory(applicationComponent, 1));
      this.updateManagerProvider = Y7.a_2.a(new ProviderFactory(applicationComponent, 2));
      this.signInClientProvider = Y7.a_2.a(new ProviderFactory(applicationComponent, 3));
      // Field order and ids differ here: 6 is the connectivity interceptor, 5 the HTTP client, 4
      // Retrofit. Keep each id matched to its case in ProviderFactory.get().
      this.connectivityInterceptorProvider = Y7.a_2.a(new ProviderFactory(applicationComponent, 6));
      this.httpClientProvider = Y7.a_2.a(new ProviderFactory(applicationComponent, 5));
      this.retrofitProvider = Y7.a_2.a(new ProviderFactory(applicationComponent, 4));
    }

    @Override
    public void inject(WiseWebApplication arg0) {
      injectWiseWebApplication(arg0);
    }

    @Override
    public U7.b_2 d() {
      return new ActivityRetainedComponentBuilder(applicationComponent);
    }

    @Override
    public Set c() {
      return H_2.y();
    }

    @Override
    public U7.d_2 a() {
      return new ServiceComponentBuilder(applicationComponent);
    }

    /**
     * Each setter writes one field. setNetworkClient stores the RemoteConfigFetcher, setAnalytics
     * the worker factory, and setUserAgent the PreferenceStorage.
     */
    private WiseWebApplication injectWiseWebApplication(WiseWebApplication instance) {
      WiseWebApplicationInjections.setNetworkClient(instance, createRemoteConfigFetcher());
      WiseWebApplicationInjections.setAnalytics(instance, createWorkerFactory());
      WiseWebApplicationInjections.setUserAgent(instance, (PreferenceStorage) appModuleProvider.get());
      return instance;
    }

    // Creates the singleton binding selected by id.
    private static final class ProviderFactory implements Y7.d_2 {
      private final ApplicationComponentImpl applicationComponent;

      private final int id;

      ProviderFactory(ApplicationComponentImpl applicationComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object get() {
        // Dependencies run one way: 4 (Retrofit) reads 5 (HTTP client), which reads 0
        // (PreferenceStorage) and 6 (interceptor). Case 1 reads 0.
        switch (id) {
          case 0: // app.core.PreferenceStorage 
          return PreferenceStorageFactory.providePreferenceStorage(applicationComponent.appModule, W7.b_2.a(applicationComponent.applicationContextModule));

          case 1: // app.core.NotificationHelper 
          // Stored in applicationContextProvider despite the field name. Call sites cast it to
          // NotificationHelper.
          return NotificationHelperFactory.provideNotificationHelper(applicationComponent.appModule, W7.b_2.a(applicationComponent.applicationContextModule), applicationComponent.createAnalyticsTracker(), (PreferenceStorage) applicationComponent.appModuleProvider.get());

          case 2:
          return UpdateManagerFactory.provideUpdateManager(applicationComponent.appModule, W7.b_2.a(applicationComponent.applicationContextModule));

          case 3:
          return SignInClientFactory.provideSignInClient(applicationComponent.appModule, W7.b_2.a(applicationComponent.applicationContextModule));

          case 4:
          // Requires httpClientProvider to yield a Z8.A_2, because the cast is checked at runtime.
          return RetrofitFactory.provideRetrofit(applicationComponent.appModule, ConverterFactoryProvider.provideConverterFactory(applicationComponent.appModule), (A_2) applicationComponent.httpClientProvider.get());

          case 5:
          return HttpClientFactory.provideHttpClient(applicationComponent.appModule, W7.b_2.a(applicationComponent.applicationContextModule), (PreferenceStorage) applicationComponent.appModuleProvider.get(), (ConnectivityInterceptor) applicationComponent.connectivityInterceptorProvider.get());

          case 6: // com.jaldevex.app.remote.ConnectivityInterceptor 
          return ConnectivityInterceptorFactory.provideConnectivityInterceptor(applicationComponent.appModule, W7.b_2.a(applicationComponent.applicationContextModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
