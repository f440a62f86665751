package com.jaldevex.app.ui.home;

/** Lets the activity component inject a HomeActivity. */
public interface HomeActivityGeneratedInjector {
  void injectHomeActivity(HomeActivity instance);
}
