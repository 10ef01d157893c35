/*
 * Yields the EmailVerificationVM class name after a non-null check, which a string literal always
 * passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.emailverification;

import dagger.internal.Preconditions;


public final class EmailVerificationVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(EmailVerificationVMName.getClassName());
  }
}
