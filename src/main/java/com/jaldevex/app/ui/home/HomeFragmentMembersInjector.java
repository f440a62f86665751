/*
 * Writes the sign-in client into HomeFragment's googleSignInClient field, which must therefore
 * stay visible within this package.
 */
package com.jaldevex.app.ui.home;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/** Field writers of HomeFragment's injected members. */
public final class HomeFragmentMembersInjector {
  public static void injectSignInClient(HomeFragment instance, GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }
}
