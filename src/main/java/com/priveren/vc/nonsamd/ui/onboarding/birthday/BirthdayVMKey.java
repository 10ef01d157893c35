/*
 * Returns the BirthdayVM class name after a non-null check, which a literal always passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.birthday;

import dagger.internal.Preconditions;


public final class BirthdayVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(BirthdayVMName.getClassName());
  }
}
