package com.priveren.vc.ui.forgotpassword;

/**
 * Implemented by the component that generatedComponent() returns, so injectOnce can cast to it.
 */
public interface ForgotPasswordInjector{

    void injectForgotPasswordActivity(
            ForgotPasswordActivity forgotPasswordActivity);
}
