/*
 * Builds a fresh ForgotPasswordVM per call by forwarding both configurators, in parameter order,
 * to its constructor; the factory keeps no state.
 */
package com.priveren.vc.nonsamd.ui.forgotpassword;

import com.priveren.vc.common.ui.common.TextFieldConfigurator;

/**
 * Builds a [ForgotPasswordVM] from its dependencies.
 */
public final class ForgotPasswordVMFactory {
  public static ForgotPasswordVM create(TextFieldConfigurator textFieldConfigurator,
      ForgotPasswordConfigurator forgotPasswordConfigurator) {
    return new ForgotPasswordVM(textFieldConfigurator, forgotPasswordConfigurator);
  }
}
