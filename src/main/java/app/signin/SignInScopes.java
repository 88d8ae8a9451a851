package app.signin;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {

  /**
   * Made with argument 0 and shared by every user of this class.
   */
  public static final AuthState defaultScopes = new AuthState(0);

  static {
    // The profile and email scopes are created here but not kept.
    new Scope(1, "profile");
    new Scope(1, "email");
  }
}
