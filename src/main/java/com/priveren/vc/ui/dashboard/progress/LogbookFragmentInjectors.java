/*
 * Static setters that write a given dependency straight into one non-private field of a
 * LogbookFragment per method, with no null checks.
 */
package com.priveren.vc.ui.dashboard.progress;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;

import app.support.ThemeColors;

public final class LogbookFragmentInjectors {
  public static void injectManagerDependency(LogbookFragment target,
      FeatureAvailabilityChecker featureFlagManager) {
    // Stores the FeatureAvailabilityChecker as the fragment's featureFlagManager.
    target.featureFlagManager = featureFlagManager;
  }

  public static void injectChartDependency(LogbookFragment target,
      ThemeColors barChartConfigManager) {
    // Stores the ThemeColors instance as barChartConfigManager.
    target.barChartConfigManager = barChartConfigManager;
  }
}
