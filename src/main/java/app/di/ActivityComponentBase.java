/*
 * Declares the contract for the activity-level Hilt component. It covers member injection for five
 * activities: the apk update screen, home, and three video players. It also provides entry points
 * for fragment component builders and for the default view model factory. ActivityComponentImpl
 * implements it.
 */
package app.di;

import app.apkupdate.ApkUpdateActivityGeneratedInjector;
import app.videoplayer.VimeoPlayerActivityGeneratedInjector;
import app.videoplayer.WiseVideoPlayerActivityGeneratedInjector;
import app.videoplayer.YoutubeFullscreenPlayerGeneratedInjector;

import com.jaldevex.app.ui.home.HomeActivityGeneratedInjector;

public abstract class ActivityComponentBase implements ApkUpdateActivityGeneratedInjector, HomeActivityGeneratedInjector,
    VimeoPlayerActivityGeneratedInjector, WiseVideoPlayerActivityGeneratedInjector,
    YoutubeFullscreenPlayerGeneratedInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
