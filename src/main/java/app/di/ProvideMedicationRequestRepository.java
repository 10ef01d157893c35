/*
 * Supplies the dependency graph with the MedicationRequestRepository by handing the cloud
 * repository, both DAOs, the dosage repository, the config manager, the request builder, the sync
 * service repository and app settings straight to RepositoryModule's single instance. The class
 * holds no state; each call to provide is one call into the module, followed by a null check.
 */
package app.di;

import app.lc3.LillyCloudRepository;
import app.dao.DosageDao;
import app.dao.MedicationRequestDao;
import app.medication.DosageRepository;
import app.medication.MedicationRequestRepository;
import app.medication2.MedicationRequestBuilder;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;


import dagger.internal.Preconditions;

import syncservice.SyncServiceRepository;

/** Initializer for {@link MedicationRequestRepository}. */
public final class ProvideMedicationRequestRepository {
  /**
   * Produces the MedicationRequestRepository from RepositoryModule, not AppModule. All eight
   * dependencies are forwarded unchanged and in order; doseRepository is the DosageRepository and
   * dosageDao the DosageDao.
   */
  public static MedicationRequestRepository provide(LillyCloudRepository cloudRepository,
      MedicationRequestDao medicationRequestDao, DosageRepository doseRepository,
      ConfigManager configManager, MedicationRequestBuilder medicationRequestBuilder,
      DosageDao dosageDao, SyncServiceRepository syncServiceRepository,
      AppSettingsRepository appSettingsRepository) {

    // Returns the module's result unchanged when it is non-null; a null becomes a
    // NullPointerException here, at injection, instead of surfacing later in a caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createMedicationRequestRepository(cloudRepository, medicationRequestDao, doseRepository, configManager, medicationRequestBuilder, dosageDao, syncServiceRepository, appSettingsRepository));
  }

}
