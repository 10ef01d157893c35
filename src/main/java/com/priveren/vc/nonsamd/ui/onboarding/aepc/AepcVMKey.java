/*
 * Returns AepcVM's class name after a non-null check, which the literal always passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.aepc;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AepcVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(AepcVMName.getClassName());
  }
}
