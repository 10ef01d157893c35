package com.priveren.vc.nonsamd.ui.summaryBanner;

import vg.a_2;

/**
 * Builds a SummaryBannerVM, whose only dependency is its configurator.
 */
public final class SummaryBannerVMFactory implements a_2 {
  public static SummaryBannerVM create(SummaryBannerConfigurator configurator) {
    return new SummaryBannerVM(configurator);
  }
}
