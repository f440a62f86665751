/*
 * Lets the application component inject the members of WiseWebApplication.
 */
package app.di;

import com.jaldevex.app.WiseWebApplication;

public interface WiseWebApplicationInjector {
  void inject(WiseWebApplication wiseWebApplication);
}
