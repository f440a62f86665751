package app.di;

import android.app.Application;

import com.jaldevex.app.WiseWebApplication;

/**
 * Application base that builds the component graph and injects the application's fields.
 */
public abstract class WiseWebApplicationBase extends Application implements X7.b_2 {
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    @Override
    public Object get() {
      // Supplies only the application-context module, so AppModule and ViewModelModule take the
      // builder's defaults.
      return DaggerAppComponent.builder()
          .applicationContextModule(new W7.a_2(WiseWebApplicationBase.this))
          .build();
    }
    });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object i5() {
    return getComponentManager().i5();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the injected fields are set by the time
    // Application.onCreate runs.
    injectIfNecessary();
    super.onCreate();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting. A second call, even one reached during injection, never
      // injects twice.
      injected = true;
      ((WiseWebApplicationInjector) i5()).inject(X7.d_2.a(this));
    }
  }
}
