package app.videoplayer;

import com.jaldevex.app.ui.videoplayer.VimeoPlayerActivity;

/** Lets the activity or fragment component inject a VimeoPlayerActivity. */
public interface VimeoPlayerActivityGeneratedInjector {
  void injectVimeoPlayerActivity(VimeoPlayerActivity instance);
}
