package app.apkupdate;

import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity;

/** Lets the activity or fragment component inject a ApkUpdateActivity. */
public interface ApkUpdateActivityGeneratedInjector {
  void injectApkUpdateActivity(ApkUpdateActivity instance);
}
