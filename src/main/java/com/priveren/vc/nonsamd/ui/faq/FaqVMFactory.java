/*
 * Creates a new FaqVM on each call by handing its six dependencies straight to the constructor,
 * with no caching and no checks of its own.
 */
package com.priveren.vc.nonsamd.ui.faq;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator;
import com.priveren.vc.nonsamd.repository.faq.FaqRepository;

import kotlinx.coroutines.CoroutineDispatcher;


/**
 * Builds a [FaqVM] from its dependencies.
 */
public final class FaqVMFactory {
  public static FaqVM create(FaqConfig faqConfig,
      SettingsConfigurator settingsConfigurator, ImageAssetManager imageAssetManager,
      FaqRepository faqRepository, CoroutineDispatcher coroutineDispatcher,
      FeatureAvailabilityChecker checker) {
    // Arguments pass through in the order the FaqVM constructor declares them, and a null argument
    // reaches that constructor unchanged.
    return new FaqVM(faqConfig, settingsConfigurator, imageAssetManager, faqRepository,
        coroutineDispatcher, checker);
  }
}
