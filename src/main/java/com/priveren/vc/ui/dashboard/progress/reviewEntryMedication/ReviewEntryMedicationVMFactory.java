/*
 * Builds a ReviewEntryMedicationVM by passing the logbook configurator, review configurator, image
 * asset manager and coroutine dispatcher straight to its constructor.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator;
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ReviewEntryMedicationVMFactory {
  /**
   * Stateless and unchecked: each call returns a new instance, and arguments, null included, reach
   * the constructor in this order.
   */
  public static ReviewEntryMedicationVM newInstance(LogbookConfigurator logbookConfigurator,
      ReviewEntryMedicationConfigurator reviewEntryMedicationConfigurator,
      ImageAssetManager imageAssetManager, CoroutineDispatcher dispatcher) {
    return new ReviewEntryMedicationVM(logbookConfigurator, reviewEntryMedicationConfigurator, imageAssetManager, dispatcher);
  }
}
