package com.priveren.vc.nonsamd.ui.summaryBanner;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SummaryBannerVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class SummaryBannerVMKey {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVMClassName.getClassName());
  }
}
