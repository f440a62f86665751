package app.videoplayer;

import com.jaldevex.app.ui.videoplayer.WiseVideoPlayerActivity;

/** Lets the activity or fragment component inject a WiseVideoPlayerActivity. */
public interface WiseVideoPlayerActivityGeneratedInjector {
  void injectWiseVideoPlayerActivity(WiseVideoPlayerActivity instance);
}
