/*
 * Base for the application class; it owns the application component and injects the application
 * into it. The component manager calls the supplier, which builds a DaggerAppComponent with this
 * application as context. generatedComponent() returns that component. onCreate() injects before
 * super.onCreate(), so a subclass sees its injected fields once its own super.onCreate() call
 * returns.
 */
package app.di;

import android.app.Application;

import com.jaldevex.app.WiseWebApplication;

public abstract class WiseWebApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(WiseWebApplicationBase.this))
          .build();
    }
    });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }

  /**
   * The flag makes repeat calls do nothing, so the fields are set at most once per instance.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((WiseWebApplicationInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<WiseWebApplication>unsafeCast(this));
    }
  }
}
