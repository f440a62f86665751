package app.di;

import app.apkupdate.ApkUpdateActivityGeneratedInjector;
import app.videoplayer.VimeoPlayerActivityGeneratedInjector;
import app.videoplayer.WiseVideoPlayerActivityGeneratedInjector;
import app.videoplayer.YoutubeFullscreenPlayerGeneratedInjector;

import com.jaldevex.app.ui.home.HomeActivityGeneratedInjector;

/**
 * Each implemented injector interface requires an inject method in ActivityComponentImpl. Adding
 * an activity means adding its interface here and its method there.
 */
public abstract class HiltActivityBase implements ApkUpdateActivityGeneratedInjector, HomeActivityGeneratedInjector,
    VimeoPlayerActivityGeneratedInjector, WiseVideoPlayerActivityGeneratedInjector,
    YoutubeFullscreenPlayerGeneratedInjector, R7.a_2, V7.a_2.a_3,
    dagger.hilt.android.internal.managers.f_2.a_2, X7.a_2 {
}
