package app.videoplayer;

/** Value of VideoViewModel's entry in the view model key map: present. */
public final class VideoViewModelKeyFactory {
  public static boolean provide() {
    return true;
  }
}
