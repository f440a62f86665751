package app.modules;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class UpdateManagerFactory {
  /**
   * The Play Store's update client; where the store's update service is not there to bind (no
   * Play Store, as under Robolectric), Play's own testing stand-in from the same artifact, which
   * reports no update until a test's own call sets one.
   */
  public static AppUpdateManager provideUpdateManager(AppModule module, Context context) {
    Intent service = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
    if (context.getPackageManager().resolveService(service, 0) == null) return new FakeAppUpdateManager(context);
    return AppUpdateManagerFactory.create(context);
  }
}
