package com.priveren.vc.nonsamd.ui.summaryBanner;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SummaryBannerVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class SummaryBannerVMKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVMClassName.getClassName());
  }
}
