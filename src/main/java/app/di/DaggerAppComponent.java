/*
 * Wires the app's dependency graph as a tree of Hilt components. One ApplicationComponentImpl owns
 * the app-wide singletons, and builders derive activity-retained, activity, fragment, view model
 * and service components from it. Each child holds references to its parents instead of copies of
 * their bindings. Members injectors for activities, fragments, the messaging service and the
 * application pull objects from the parents' providers. App-wide bindings are cached per
 * application component through DoubleCheck, while analytics trackers, account repositories, API
 * services and view models are built anew on each request.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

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

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Abstract, so it only holds builder() and the nested component and builder classes.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a new Builder on each call, so separate calls yield independent application
   * components, each with its own singleton cache.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until build(), which fills it with a default AppModule because the builder has no
     * setter for it.
     */
    private AppModule appModule;

    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * Like appModule, build() supplies a new ViewModelModule while this is still null.
     */
    private ViewModelModule viewModelModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing context fails here and not
     * inside a later provider call.
     */
    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call builds a distinct ApplicationComponentImpl. The default modules created on the
     * first call are reused by later calls on the same builder, because the fields are no longer
     * null.
     */
    public ApplicationComponentBase build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException when applicationContextModule(...) was never called; this is
      // the one input build() cannot default.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      return new ApplicationComponentImpl(appModule, applicationContextModule, viewModelModule);
    }
  }

  /**
   * Each call to build() creates a new ActivityRetainedComponentImpl around the owner given to
   * savedStateHandleHolder(...). It shares this builder's single application component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl applicationComponent;

    /**
     * Stays null until savedStateHandleHolder(...) runs, and build() fails if it is still null
     * then.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder owner;

    private ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }


    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder owner) {
      // A later call replaces the earlier owner; null is rejected here, not in build().
      this.owner = dagger.internal.Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(owner, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(applicationComponent, owner);
    }
  }

  /**
   * Children get the parent components they were constructed with. The activity passed to activity(...)
   * is handed to ActivityComponentImpl, which does not keep it.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Held only between activity(...) and build(); build() throws IllegalStateException if
     * activity(...) was skipped.
     */
    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }


    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Each FragmentComponentImpl it builds reaches activity-level state, such as the view model
   * factory, through the activityComponent passed in here.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * A null argument fails in fragment(...), and a missing call fails in build().
     */
    private Fragment fragment;

    private FragmentComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }


    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * build() needs both the handle and the view model lifecycle. Each build yields a new ViewModelComponentImpl,
   * with its own providers.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle handle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }


    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.handle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // The two requirements are checked in this order, so when neither setter ran the error names
      // SavedStateHandle.
      dagger.internal.Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent, handle, viewModelLifecycle);
    }
  }

  /**
   * Services hang directly off the application component, with no activity-retained parent between
   * them.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final ApplicationComponentImpl applicationComponent;

    private Service service;

    private ServiceComponentBuilder(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
    }


    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(applicationComponent, service);
    }
  }

  /**
   * Holds one provider per Hilt view model. The providers are plain ViewModelFactory objects
   * without DoubleCheck, so each get() builds a new view model.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Self-reference handed to each ViewModelFactory so its get() can call
     * createAccountRepository() on this component.
     */
    private final ViewModelComponentImpl viewModelComponent = this;

    private dagger.internal.Provider profileSetupViewModelProvider;

    private dagger.internal.Provider videoViewModelProvider;

    private dagger.internal.Provider homeViewModelProvider;

    private ViewModelComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle handleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(handleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new AccountRepository on each call from a new API service plus the shared
     * PreferenceStorage and sign-in client. As a result, two view models from this component never
     * share a repository.
     */
    private AccountRepository createAccountRepository() {
      return new AccountRepository(applicationComponent.createWiseWebApiService(), (PreferenceStorage) applicationComponent.preferenceStorageProvider.get(), (GoogleSignInClient) applicationComponent.signInClientProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle handleParam, final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0, 1 and 2 select ProfileSetupViewModel, HomeViewModel and VideoViewModel in
      // ViewModelFactory.get(). Changing a number here without changing the switch makes a
      // provider build the wrong type.
      this.profileSetupViewModelProvider = new ViewModelFactory(applicationComponent, activityRetainedComponent, viewModelComponent, 0);
      this.homeViewModelProvider = new ViewModelFactory(applicationComponent, activityRetainedComponent, viewModelComponent, 1);
      this.videoViewModelProvider = new ViewModelFactory(applicationComponent, activityRetainedComponent, viewModelComponent, 2);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are fully qualified class names, not Class objects. LazyClassKeyMap matches them to a
      // requested class by name, so these strings must equal the real names of the three view
      // models.
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.of(ViewModelKeys.profileSetupViewModelKey, profileSetupViewModelProvider, ViewModelKeys.homeViewModelKey, homeViewModelProvider, ViewModelKeys.videoViewModelKey, videoViewModelProvider));
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty because no view model here is built through assisted injection.
      return ImmutableMap.of();
    }

    /**
     * These names must stay identical to those in ActivityComponentImpl.ActivityKeys. That set
     * tells the factory which classes are Hilt view models, and this map supplies their providers.
     */
    private static final class ViewModelKeys {
      private static String profileSetupViewModelKey = "app.onboarding.profile.ProfileSetupViewModel";

      private static String homeViewModelKey = "com.jaldevex.app.ui.home.HomeViewModel";

      private static String videoViewModelKey = "app.videoplayer.VideoViewModel";
    }

    // Creates the view model selected by id.
    private static final class ViewModelFactory implements dagger.internal.Provider {
      private final ApplicationComponentImpl applicationComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      /**
       * Only 0 to 2 select a view model in get(); any other value reaches the AssertionError.
       */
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
        // Each branch builds a new view model with its own AccountRepository and a value from
        // ViewModelDependencyFactory.provide(viewModelModule), which is called again on every
        // get(). For example, id 1 also takes the shared PreferenceStorage and a new
        // AnalyticsTracker.
        switch (id) {
          case 0: // app.onboarding.profile.ProfileSetupViewModel
          // Argument order differs between constructors: ProfileSetupViewModel and VideoViewModel
          // take the repository first, while HomeViewModel takes the module value first.
          return new ProfileSetupViewModel(viewModelComponent.createAccountRepository(), ViewModelDependencyFactory.provide(applicationComponent.viewModelModule));

          case 1: // com.jaldevex.app.ui.home.HomeViewModel
          return new HomeViewModel(ViewModelDependencyFactory.provide(applicationComponent.viewModelModule), viewModelComponent.createAccountRepository(), (PreferenceStorage) applicationComponent.preferenceStorageProvider.get(), applicationComponent.createAnalyticsTracker());

          case 2: // app.videoplayer.VideoViewModel
          return new VideoViewModel(viewModelComponent.createAccountRepository(), ViewModelDependencyFactory.provide(applicationComponent.viewModelModule));

          // Reached only with an id outside 0..2, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Performs member injection for the five activity types named in ActivityComponentBase. The activity
   * passed to the constructor is not stored.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Self-reference passed to each FragmentComponentBuilder so fragment components can hand view
     * model factory requests back to this activity component.
     */
    private final ActivityComponentImpl activityComponent = this;

    private ActivityComponentImpl(ApplicationComponentImpl applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    /**
     * Each inject method delegates to a private helper that sets fields through the matching
     * MembersInjector and returns the same instance.
     */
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

    /**
     * Returns a new builder on each call; every fragment component it builds shares this activity
     * component and its parents.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map from getViewModelKeys() with a builder bound to the activity-retained
      // component. View model components therefore hang under the retained component, not under
      // this activity component.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent));
    }

    public Map getViewModelKeys() {
      // Each value comes from the view model's KeyFactory.provide(); lookups go by key, so the
      // order of the three entries does not matter.
      return dagger.internal.LazyClassKeyMap.of(ImmutableMap.of(ActivityKeys.profileSetupViewModelKey, ProfileSetupViewModelKeyFactory.provide(), ActivityKeys.homeViewModelKey, HomeViewModelKeyFactory.provide(), ActivityKeys.videoViewModelKey, VideoViewModelKeyFactory.provide()));
    }

    /**
     * ApkUpdateActivity only gets the PreferenceStorage that BaseActivityMembersInjector sets.
     */
    private ApkUpdateActivity injectApkUpdateActivityMembers(ApkUpdateActivity instance) {
      BaseActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      return instance;
    }

    /**
     * The tracker is a new AnalyticsTracker built for this activity, while the PreferenceStorage
     * is the application-wide instance.
     */
    private WiseVideoPlayerActivity injectWiseVideoPlayerActivityMembers(WiseVideoPlayerActivity instance) {
      BaseActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      WiseVideoPlayerActivityMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      return instance;
    }

    /**
     * Sets PreferenceStorage through VimeoPlayerActivityMembersInjector, not
     * BaseActivityMembersInjector.
     */
    private VimeoPlayerActivity injectVimeoPlayerActivityMembers(VimeoPlayerActivity instance) {
      VimeoPlayerActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      return instance;
    }

    /**
     * The NotificationHelper comes from notificationHelperProvider, which is id 1 in
     * ApplicationComponentImpl.ProviderFactory. It is cast here, so changing what case 1 returns
     * fails at runtime, not at compile time.
     */
    private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
      BaseActivityMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      HomeActivityMembersInjector.injectNotificationHelper(instance, (NotificationHelper) applicationComponent.notificationHelperProvider.get());
      // The AppUpdateManager comes from updateManagerProvider (id 2), so all HomeActivity
      // instances under one application component share the same manager.
      HomeActivityMembersInjector.injectUpdateManager(instance, (AppUpdateManager) applicationComponent.updateManagerProvider.get());
      return instance;
    }

    /**
     * Injects the tracker before PreferenceStorage; the tracker is built anew on each injection,
     * while the storage is shared.
     */
    private YoutubeFullscreenPlayer injectYoutubeFullscreenPlayerMembers(YoutubeFullscreenPlayer instance) {
      YoutubeFullscreenPlayerMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      YoutubeFullscreenPlayerMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      return instance;
    }

    /**
     * Holds the same three names as ViewModelComponentImpl.ViewModelKeys, in a different order.
     */
    private static abstract class ActivityKeys {
      private static String profileSetupViewModelKey = "app.onboarding.profile.ProfileSetupViewModel";

      private static String videoViewModelKey = "app.videoplayer.VideoViewModel";

      private static String homeViewModelKey = "com.jaldevex.app.ui.home.HomeViewModel";
    }
  }

  /**
   * Member injection for four fragment types. View model factory requests pass up to the owning
   * activity component, so fragments and their activity use the same key map and retained parent.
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
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * RoleSelectionFragment, like ApkUpdateFragment, gets only the shared PreferenceStorage.
     */
    private RoleSelectionFragment injectRoleSelectionFragmentMembers(RoleSelectionFragment instance) {
      BaseFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      return instance;
    }

    private ApkUpdateFragment injectApkUpdateFragmentMembers(ApkUpdateFragment instance) {
      BaseFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
      BaseFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      // The GoogleSignInClient is the singleton from signInClientProvider (id 3), the same
      // instance that each AccountRepository receives.
      HomeFragmentMembersInjector.injectSignInClient(instance, (GoogleSignInClient) applicationComponent.signInClientProvider.get())
      ;
      return instance;
    }

    /**
     * Goes through BaseDialogFragmentMembersInjector, which sets a new AnalyticsTracker and the
     * shared PreferenceStorage.
     */
    private AudioRecordingFragment injectAudioRecordingFragmentMembers(AudioRecordingFragment instance) {
      BaseDialogFragmentMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      BaseDialogFragmentMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      return instance;
    }
  }

  /**
   * Sits between the application and activity components; it builds activity and view model
   * components and exposes one ActivityRetainedLifecycle per instance.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final ApplicationComponentImpl applicationComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    /**
     * Cached by DoubleCheck, so repeated getActivityRetainedLifecycle() calls return the same
     * lifecycle object.
     */
    private dagger.internal.Provider lifecycle;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder owner) {
      this.applicationComponent = applicationComponent;

      initialize(owner);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder owner) {
      this.lifecycle = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, activityRetainedComponent, 0));
    }

    /**
     * Returns a new builder on each call; all activity components it builds share this retained
     * component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cast to dagger.hilt.android.ActivityRetainedLifecycle. This depends on ProviderFactory case 0 returning that type.
      return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycle.get();
    }

    /**
     * Only id 0 exists; it supplies the ActivityRetainedLifecycle through Hilt's lifecycle module
     * factory.
     */
    private static final class ProviderFactory implements dagger.internal.Provider {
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
          return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Its only job is member injection of WiseWebFirebaseMessagingService.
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
     * notificationHelperProvider.
     */
    private WiseWebFirebaseMessagingService injectWiseWebFirebaseMessagingServiceMembers(
        WiseWebFirebaseMessagingService instance) {
      WiseWebFirebaseMessagingServiceMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());
      WiseWebFirebaseMessagingServiceMembersInjector.injectAnalyticsTracker(instance, applicationComponent.createAnalyticsTracker());
      WiseWebFirebaseMessagingServiceMembersInjector.injectNotificationHelper(instance, (NotificationHelper) applicationComponent.notificationHelperProvider.get())
      ;
      return instance;
    }
  }

  /**
   * Root of the graph. It holds the three modules and seven DoubleCheck providers, and offers
   * create methods for bindings that are rebuilt on every use.
   */
  private static final class ApplicationComponentImpl extends ApplicationComponentBase {
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    private final ViewModelModule viewModelModule;

    /**
     * Self-reference passed to each ProviderFactory and child builder so they can reach this
     * component's fields.
     */
    private final ApplicationComponentImpl applicationComponent = this;

    /**
     * The provider fields are raw types, so each caller casts the result; a mismatch shows up only
     * as a ClassCastException when the value is first requested.
     */
    private dagger.internal.Provider notificationHelperProvider;

    private dagger.internal.Provider preferenceStorageProvider;

    private dagger.internal.Provider signInClientProvider;

    private dagger.internal.Provider connectivityInterceptorProvider;

    private dagger.internal.Provider httpClientProvider;

    private dagger.internal.Provider retrofitProvider;

    private dagger.internal.Provider updateManagerProvider;

    private ApplicationComponentImpl(AppModule appModuleParam,
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam, ViewModelModule viewModelModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.viewModelModule = viewModelModuleParam;
      // initialize only creates providers; no binding is built until a provider's get() is first
      // called.
      initialize(appModuleParam, applicationContextModuleParam, viewModelModuleParam);

    }

    /**
     * Builds a new AnalyticsTracker on each call from the application context and the shared
     * PreferenceStorage. Activities, fragments, the service, the notification helper and
     * RemoteConfigFetcher therefore each get their own tracker.
     */
    private AnalyticsTracker createAnalyticsTracker() {
      return new AnalyticsTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (PreferenceStorage) preferenceStorageProvider.get());
    }

    /**
     * Builds a new fetcher, with its own new tracker, on each call; only injectWiseWebApplication
     * uses it.
     */
    private RemoteConfigFetcher createRemoteConfigFetcher() {
      return new RemoteConfigFetcher(createAnalyticsTracker());
    }

    private androidx.hilt.work.HiltWorkerFactory createWorkerFactory() {
      // The map of worker factories is empty, so this HiltWorkerFactory has no Hilt workers bound
      // to it.
      return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    /**
     * Calls ApiServiceFactory on every use, but the Retrofit behind it is the shared singleton
     * from retrofitProvider.
     */
    private WiseWebApiService createWiseWebApiService() {
      return ApiServiceFactory.provideApiService(appModule, (Retrofit) retrofitProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam, final ViewModelModule viewModelModuleParam) {
      // Ids do not follow field order; the network chain uses 6 for the interceptor, 5 for the
      // HTTP client and 4 for Retrofit, matching the cases in ProviderFactory.get(). Wrapping each
      // factory in DoubleCheck makes every binding here a lazily built singleton for this
      // component.
      this.preferenceStorageProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, 0));
      this.notificationHelperProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, 1));
      this.updateManagerProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, 2));
      this.signInClientProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, 3));
      this.connectivityInterceptorProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, 6));
      this.httpClientProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, 5));
      // Example: the first retrofitProvider.get() runs case 4, which calls
      // httpClientProvider.get() (case 5). That in turn requests PreferenceStorage (case 0) and
      // the interceptor (case 6). Each is built once, and later calls return the cached objects.
      this.retrofitProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(applicationComponent, 4));
    }

    /**
     * Called from WiseWebApplicationBase.injectIfNecessary(), whose flag limits it to one call per
     * application instance.
     */
    @Override
    public void inject(WiseWebApplication arg0) {
      injectWiseWebApplication(arg0);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder bound to this application component.
      return new ActivityRetainedComponentBuilder(applicationComponent);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Returns an empty set, so no value is bound for the fragment context fix flag.
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder whose service components sit directly under this
      // application component.
      return new ServiceComponentBuilder(applicationComponent);
    }

    /**
     * Each setter writes one field: the RemoteConfigFetcher, the worker factory and the
     * PreferenceStorage.
     */
    private WiseWebApplication injectWiseWebApplication(WiseWebApplication instance) {
      WiseWebApplicationMembersInjector.injectRemoteConfigFetcher(instance, createRemoteConfigFetcher());
      WiseWebApplicationMembersInjector.injectWorkerFactory(instance, createWorkerFactory());
      WiseWebApplicationMembersInjector.injectPreferenceStorage(instance, (PreferenceStorage) preferenceStorageProvider.get());
      return instance;
    }

    // Creates the singleton binding selected by id.
    private static final class ProviderFactory implements dagger.internal.Provider {
      private final ApplicationComponentImpl applicationComponent;

      /**
       * Ids 0 to 6 match the assignments in initialize(); DoubleCheck ensures each case runs only
       * once per component.
       */
      private final int id;

      ProviderFactory(ApplicationComponentImpl applicationComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object get() {
        switch (id) {
          case 0: // app.core.PreferenceStorage 
          // Needs only the application context, so it can be the first binding built.
          return PreferenceStorageFactory.providePreferenceStorage(applicationComponent.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));

          // Depends on PreferenceStorage (id 0) and a new AnalyticsTracker, so the first
          // NotificationHelper request may also create the PreferenceStorage singleton.
          case 1: // app.core.NotificationHelper 
          // Call sites cast it to NotificationHelper.
          return NotificationHelperFactory.provideNotificationHelper(applicationComponent.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), applicationComponent.createAnalyticsTracker(), (PreferenceStorage) applicationComponent.preferenceStorageProvider.get());

          case 2:
          // Id 2 is the AppUpdateManager injected into HomeActivity.
          return UpdateManagerFactory.provideUpdateManager(applicationComponent.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));

          case 3:
          // Id 3 is the GoogleSignInClient shared by AccountRepository and HomeFragment.
          return SignInClientFactory.provideSignInClient(applicationComponent.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));

          // Id 4 is Retrofit, built from a converter factory and the shared OkHttpClient.
          case 4:
          // Requires httpClientProvider to yield an OkHttpClient, because the cast is checked at runtime.
          return RetrofitFactory.provideRetrofit(applicationComponent.appModule, ConverterFactoryProvider.provideConverterFactory(applicationComponent.appModule), (OkHttpClient) applicationComponent.httpClientProvider.get());

          case 5:
          // Id 5 is the OkHttpClient; it pulls the PreferenceStorage and ConnectivityInterceptor
          // singletons, so the first time it is built, cases 0 and 6 run before it.
          return HttpClientFactory.provideHttpClient(applicationComponent.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule), (PreferenceStorage) applicationComponent.preferenceStorageProvider.get(), (ConnectivityInterceptor) applicationComponent.connectivityInterceptorProvider.get());

          case 6: // com.jaldevex.app.remote.ConnectivityInterceptor 
          // Id 6 needs only the application context.
          return ConnectivityInterceptorFactory.provideConnectivityInterceptor(applicationComponent.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));

          // Reached only by an id outside 0..6, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
