/*
 * Static setters that assign repositories to fields of an already constructed LogbookVM, one field
 * per method, with no null checks.
 */
package com.priveren.vc.ui.dashboard.progress;

import com.priveren.vc.repository.progress.LogbookRepository;

import app.lc3sync.Lc3SyncRepository;
import accident.repository.AccidentRepository;

public final class LogbookVMFieldInjectors {
  public static void injectFirstRepository(LogbookVM target, AccidentRepository accidentRepository) {
    // Assigns the AccidentRepository to the view model's accidentRepository field.
    target.accidentRepository = accidentRepository;
  }

  public static void injectSecondRepository(LogbookVM target, Lc3SyncRepository featureRepository) {
    // Assigns the Lc3SyncRepository to the field named featureRepository.
    target.featureRepository = featureRepository;
  }

  public static void injectProgressRepository(LogbookVM target,
      LogbookRepository logbookRepository) {
    // Assigns the LogbookRepository to logbookRepository.
    target.logbookRepository = logbookRepository;
  }
}
