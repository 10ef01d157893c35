/*
 * Yields the SharpsAddressVM class name after a non-null check, which a string literal always
 * passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.sharps;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharpsAddressVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SharpsAddressVMName.getClassName());
  }
}
