/*
 * Yields the AddressVerificationVM class name after a non-null check, which a string literal
 * always passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.addressverification;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressVerificationVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(AddressVerificationVMName.getClassName());
  }
}
