/*
 * Supplies the SymptomRepository by way of RepositoryModule's createSymptomRecordRepository. Its
 * first input is the accident.data SymptomRecordDao, named in full in the signature; the config
 * manager, observation builder, cloud repository, app settings and feature availability checker
 * follow in that order.
 */
package app.di;

import app.symptoms.SymptomRepository;
import app.lc3.LillyCloudRepository;
import app.builders.ObservationBuilder;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import dagger.internal.Preconditions;

public final class ProvideSymptomRepository {
    
    /**
     * The parameter is the local symptom data repository; the returned SymptomRepository wraps it
     * together with config, observation builder, cloud repository, settings and feature checks.
     */
    public static SymptomRepository provide(accident.data.SymptomRecordDao symptomRecordDao, ConfigManager configManager, ObservationBuilder observationBuilder, LillyCloudRepository lillyCloudRepository, AppSettingsRepository appSettingsRepository, FeatureAvailabilityChecker featureAvailabilityChecker) {
        // A null from the module becomes a NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createSymptomRecordRepository(symptomRecordDao, configManager, observationBuilder, lillyCloudRepository, appSettingsRepository, featureAvailabilityChecker));
    }
}
