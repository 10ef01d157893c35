/*
 * Returns the HipaaVM class name after a non-null check, which a literal always passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import dagger.internal.Preconditions;


public final class HipaaVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HipaaVMName.getClassName());
  }
}
