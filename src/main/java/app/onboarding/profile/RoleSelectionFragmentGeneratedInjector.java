package app.onboarding.profile;

/** Lets the fragment component inject a RoleSelectionFragment. */
public interface RoleSelectionFragmentGeneratedInjector {
  void injectRoleSelectionFragment(RoleSelectionFragment instance);
}
