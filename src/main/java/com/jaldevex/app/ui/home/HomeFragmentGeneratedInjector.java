package com.jaldevex.app.ui.home;

/** Lets the fragment component inject a HomeFragment. */
public interface HomeFragmentGeneratedInjector {
  void injectHomeFragment(HomeFragment instance);
}
