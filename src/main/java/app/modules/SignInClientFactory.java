package app.modules;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jaldevex.app.R;

/** Google sign-in asking for the ID token that the Firebase credential is made from. */
public final class SignInClientFactory {
  public static GoogleSignInClient provideSignInClient(AppModule module, Context context) {
    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(context.getString(R.string.default_web_client_id))
        .requestEmail()
        .build();
    return GoogleSignIn.getClient(context, options);
  }
}
