/*
 * Builds a fresh AutoLoggingSettingsVM on every call from its configurator, a feature availability
 * checker and a coroutine dispatcher.
 */
package com.priveren.vc.samd.ui.medication;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AutoLoggingSettingsVMFactory {
  public static AutoLoggingSettingsVM create(
      AutoLoggingSettingsConfigurator autoLoggingSettingsConfigurator,
      FeatureAvailabilityChecker featureAvailabilityChecker,
      CoroutineDispatcher coroutineDispatcher) {
    // The arguments are forwarded in the order received, and none is checked for null here.
    return new AutoLoggingSettingsVM(autoLoggingSettingsConfigurator, featureAvailabilityChecker, coroutineDispatcher);
  }
}
