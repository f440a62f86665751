/*
 * Declares the fragment-level Hilt component. It covers member injection for four fragments: apk
 * update, audio recording, role selection and home. It also provides the entry point that lets
 * fragments reach the default view model factory. FragmentComponentImpl implements it.
 */
package app.di;

import app.apkupdate.ApkUpdateFragmentGeneratedInjector;
import app.audiorecording.AudioRecordingFragmentGeneratedInjector;
import app.onboarding.profile.RoleSelectionFragmentGeneratedInjector;

import com.jaldevex.app.ui.home.HomeFragmentGeneratedInjector;

public abstract class FragmentComponentBase implements ApkUpdateFragmentGeneratedInjector,
    AudioRecordingFragmentGeneratedInjector, RoleSelectionFragmentGeneratedInjector,
    HomeFragmentGeneratedInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
