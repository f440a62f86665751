package app.onboarding.profile;

/** Value of ProfileSetupViewModel's entry in the view model key map: present. */
public final class ProfileSetupViewModelKeyFactory {
  public static boolean provide() {
    return true;
  }
}
