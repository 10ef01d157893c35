/*
 * Yields the RegistrationAddressVM class name through a non-null check, which a string literal
 * always passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.registration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationAddressVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RegistrationAddressVMName.getClassName());
  }
}
