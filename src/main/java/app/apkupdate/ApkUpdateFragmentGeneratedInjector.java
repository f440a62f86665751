package app.apkupdate;

import com.jaldevex.app.ui.apkupdate.ApkUpdateFragment;

/** Lets the activity or fragment component inject a ApkUpdateFragment. */
public interface ApkUpdateFragmentGeneratedInjector {
  void injectApkUpdateFragment(ApkUpdateFragment instance);
}
