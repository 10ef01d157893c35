/*
 * Returns the constant string that SummaryBannerVMKey.provide passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.summaryBanner;

public final class SummaryBannerVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM";
  }
}
