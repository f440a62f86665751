/*
 * Holds fifteen views of a video player control layout as final fields. They are a PlayerView, a
 * progress bar, a constraint Group, play, pause, fullscreen, lock, quality and speed buttons, and
 * text views for title, time, duration, speed, volume and brightness, and zoom. The protected
 * constructor lets ViewDataBinding store the component, root and local field count, then assigns
 * each field once. Six parameters are ImageButtons and six are TextViews, so a subclass that
 * passes them in the wrong order still compiles but points fields at the wrong views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoControlsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
   * hides all of those views together.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton screenLock;

  @NonNull
  public final ImageButton qualityButton;

  @NonNull
  public final ImageButton speedButton;

  @NonNull
  public final TextView speedInfo;

  @NonNull
  public final TextView volumeAndBrightness;

  @NonNull
  public final TextView zoomPercentage;

  protected VideoControlsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ProgressBar progressBar, @NonNull Group controlsGroup,
      @NonNull PlayerView playerView, @NonNull ImageButton playButton,
      @NonNull ImageButton pauseButton, @NonNull ImageButton fullscreenButton,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView durationText,
      @NonNull ImageButton screenLock, @NonNull ImageButton qualityButton,
      @NonNull ImageButton speedButton, @NonNull TextView speedInfo,
      @NonNull TextView volumeAndBrightness, @NonNull TextView zoomPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.controlsGroup = controlsGroup;
    this.playerView = playerView;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.fullscreenButton = fullscreenButton;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.screenLock = screenLock;
    this.qualityButton = qualityButton;
    this.speedButton = speedButton;
    this.speedInfo = speedInfo;
    this.volumeAndBrightness = volumeAndBrightness;
    this.zoomPercentage = zoomPercentage;
  }
}
