package com.jaldevex.app.ui.home;

/** Value of HomeViewModel's entry in the view model key map: present. */
public final class HomeViewModelKeyFactory {
  public static boolean provide() {
    return true;
  }
}
