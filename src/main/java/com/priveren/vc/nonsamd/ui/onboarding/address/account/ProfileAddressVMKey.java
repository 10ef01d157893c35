/*
 * Yields the ProfileAddressVM class name after a non-null check, which a string literal always
 * passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.account;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAddressVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ProfileAddressVMName.getClassName());
  }
}
