package com.priveren.vc.nonsamd.ui.summaryBanner;

import javax.inject.Provider;

/**
 * Builds a SummaryBannerVM, whose only dependency is its configurator.
 */
public final class SummaryBannerVMFactory implements Provider {
  public static SummaryBannerVM create(SummaryBannerConfigurator configurator) {
    return new SummaryBannerVM(configurator);
  }
}
