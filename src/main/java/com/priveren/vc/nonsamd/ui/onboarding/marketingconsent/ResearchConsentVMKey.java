/*
 * Returns ResearchConsentVM's class name after a non-null check, which the literal always passes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent;

import dagger.internal.Preconditions;


public final class ResearchConsentVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ResearchConsentVMName.getClassName());
  }
}
