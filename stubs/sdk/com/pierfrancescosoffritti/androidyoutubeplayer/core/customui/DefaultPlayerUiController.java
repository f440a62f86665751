// Stand-in for the YouTube player's custom-ui controller (that artifact is not served here): a bar
// with play/pause, "watch on YouTube" and fullscreen buttons over the player.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Builds a bar of three stock-icon buttons in code, whereas the real controller inflates a layout
 * that also has a seek bar, a menu and a video title.
 */
public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private final ImageButton youTubeButton;
    private final ImageButton fullscreenButton;
    private boolean playing;
    private String videoId;

    public DefaultPlayerUiController(View youTubePlayerView, final YouTubePlayer youTubePlayer) {
        rootView = new FrameLayout(youTubePlayerView.getContext());
        LinearLayout bar = new LinearLayout(rootView.getContext());
        rootView.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        final ImageButton playPause = button(bar, android.R.drawable.ic_media_play);
        youTubeButton = button(bar, android.R.drawable.ic_menu_view);
        fullscreenButton = button(bar, android.R.drawable.ic_menu_crop);
        playPause.setOnClickListener(v -> { if (playing) youTubePlayer.pause(); else youTubePlayer.play(); });
        youTubeButton.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + videoId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING;
                playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }

            @Override
            public void onVideoId(YouTubePlayer player, String id) {
                videoId = id;
            }
        });
    }

    private static ImageButton button(LinearLayout bar, int icon) {
        ImageButton button = new ImageButton(bar.getContext());
        button.setImageResource(icon);
        bar.addView(button);
        return button;
    }

    public View getRootView() {
        return rootView;
    }

    public DefaultPlayerUiController showYouTubeButton(boolean show) {
        youTubeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public DefaultPlayerUiController setFullscreenButtonClickListener(View.OnClickListener listener) {
        fullscreenButton.setOnClickListener(listener);
        return this;
    }
}
