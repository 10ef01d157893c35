package com.priveren.vc.ui.signin;

/**
 * Implemented by the activity's generated component; inject() casts generatedComponent() to this type.
 */
public interface SignInActivityInjector {
  void inject(SignInActivity signInActivity);
}
