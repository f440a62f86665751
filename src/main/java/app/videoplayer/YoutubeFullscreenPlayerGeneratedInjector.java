package app.videoplayer;

import com.jaldevex.app.ui.videoplayer.YoutubeFullscreenPlayer;

/** Lets the activity or fragment component inject a YoutubeFullscreenPlayer. */
public interface YoutubeFullscreenPlayerGeneratedInjector {
  void injectYoutubeFullscreenPlayer(YoutubeFullscreenPlayer instance);
}
