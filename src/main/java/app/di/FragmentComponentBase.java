package app.di;

import app.apkupdate.ApkUpdateFragmentGeneratedInjector;
import app.audiorecording.AudioRecordingFragmentGeneratedInjector;
import app.onboarding.profile.RoleSelectionFragmentGeneratedInjector;

import com.jaldevex.app.ui.home.HomeFragmentGeneratedInjector;

/**
 * Each injector interface here needs a matching inject method in FragmentComponentImpl.
 */
public abstract class FragmentComponentBase implements ApkUpdateFragmentGeneratedInjector,
    AudioRecordingFragmentGeneratedInjector, RoleSelectionFragmentGeneratedInjector,
    HomeFragmentGeneratedInjector, R7.c_2, V7.a_2.b_2, X7.a_2 {
}
