/*
 * Returns HipaaSigningVM's class name after a non-null check, which the literal always passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import dagger.internal.Preconditions;


public final class HipaaSigningVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HipaaSigningVMName.getClassName());
  }
}
