/*
 * Creates the DosageRepository through the repository module's
 * createProductAndMedicationRepository. This is the widest factory here, with sixteen inputs:
 * cloud access, eight DAOs, two builders, settings, preferences, config, the sync service and the
 * LorriDex repository.
 */
package app.di;

import app.medication2.MedicationAdministrationBuilder;
import app.medication2.DosageProfileBuilder;
import app.dao.ConditionsDao;
import app.dao.DosageDao;
import app.dao.InfusionDao;
import app.dao.InfusionScheduleDao;
import app.dao.ProgramDao;
import app.dao.ResourceDao;
import app.dao.UserEventsDao;
import app.lc3.LillyCloudRepository;
import app.medication.DosageRepository;
import app.analytics.ErrorDosesReceivedDao;
import app.repository.LorriDexRepository;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import dagger.internal.Preconditions;

public final class ProvideDosageRepository {
    
    /**
     * Several factories here depend on the result, including the notification manager, base
     * utility provider, CAI manager and logbook repository. The dosage repository must therefore
     * be constructible before any of them.
     */
    public static DosageRepository provide(LillyCloudRepository lillyCloudRepository, DosageDao dosageDao, ProgramDao programDao, ConditionsDao conditionsDao, UserEventsDao userEventsDao, ResourceDao resourceDao, DosageProfileBuilder dosageProfileBuilder, MedicationAdministrationBuilder medicationAdministrationBuilder, AppSettingsRepository appSettingsRepository, PreferenceManager preferenceManager, ConfigManager configManager, LC3SyncService lc3SyncService, LorriDexRepository lorriDexRepository, ErrorDosesReceivedDao errorDosesReceivedDao, InfusionScheduleDao infusionScheduleDao, InfusionDao infusionDao) {
        // Only the return value is checked: a null repository throws NullPointerException, while
        // null arguments are passed on untouched.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createProductAndMedicationRepository(lillyCloudRepository, dosageDao, programDao, conditionsDao, userEventsDao, resourceDao, dosageProfileBuilder, medicationAdministrationBuilder, appSettingsRepository, preferenceManager, configManager, lc3SyncService, lorriDexRepository, errorDosesReceivedDao, infusionScheduleDao, infusionDao));
    }
}
