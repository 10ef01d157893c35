/*
 * Static setters that each write one dependency into a named field of a LorriDexForegroundService,
 * such as its notification manager, repositories, sync service or event bus. Each call stores the
 * value as passed and returns nothing. The class holds no state, so the calls can run in any
 * order.
 */
package com.priveren.vc.common.service.lorridex;

import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.service.sync.LC3SyncService;

import app.repository.LorriDexRepository;
import bus.LiveDataBus;
import app.medication.DosageRepository;

public final class LorriDexServiceInjections {
  public static void setNotificationManager(LorriDexForegroundService instance,
      AppNotificationManager notificationManager) {
    instance.appNotificationManager = notificationManager;
  }

  public static void setLorriDexRepository(LorriDexForegroundService instance,
      LorriDexRepository lorriDexRepository) {
    // The repository is stored in lorriDexRepo, whose name differs from the setter's.
    instance.lorriDexRepo = lorriDexRepository;
  }

  public static void setConnectionStatusManager(LorriDexForegroundService instance,
      NetworkConnectivityLiveData connectionStatusManager) {
    instance.connectionStatusManager = connectionStatusManager;
  }

  public static void setFeatureFlagManager(LorriDexForegroundService instance,
      FeatureAvailabilityChecker featureFlagManager) {
    // The FeatureAvailabilityChecker goes into the featureFlagManager field.
    instance.featureFlagManager = featureFlagManager;
  }

  public static void setSyncService(LorriDexForegroundService instance, LC3SyncService syncService) {
    // The target field is lC3SyncService.
    instance.lC3SyncService = syncService;
  }

  public static void setLorriDexReceiver(LorriDexForegroundService instance,
      LAIReceiver lorriDexReceiver) {
    // Writes the LAIReceiver into the lillyLorriDexReceiver field.
    instance.lillyLorriDexReceiver = lorriDexReceiver;
  }

  public static void setLiveDataBus(LorriDexForegroundService instance, LiveDataBus liveDataBus) {
    instance.liveDataBus = liveDataBus;
  }

  public static void setMedicationRepository(LorriDexForegroundService instance,
      DosageRepository medicationRepository) {
    // A DosageRepository is stored in the medicationRepository field.
    instance.medicationRepository = medicationRepository;
  }
}
