package app.modules;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class UpdateManagerFactory {
  public static AppUpdateManager provideUpdateManager(AppModule module, Context context) {
    return AppUpdateManagerFactory.create(context);
  }
}
