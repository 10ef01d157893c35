/*
 * Builds a new SummaryBannerVM from one SummaryBannerConfigurator through newInstance.
 */
package com.priveren.vc.nonsamd.ui.summaryBanner;

public final class SummaryBannerVMFactory {
  public static SummaryBannerVM newInstance(SummaryBannerConfigurator configurator) {
    return new SummaryBannerVM(configurator);
  }
}
