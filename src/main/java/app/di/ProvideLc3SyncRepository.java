/*
 * Creates the Lc3SyncRepository through the repository module's createObservationRepository. It
 * joins the accident, symptom and flare repositories with cloud access, preferences, app settings
 * and the feature availability checker.
 */
package app.di;

import accident.repository.AccidentRepository;
import app.lc3.LillyCloudRepository;
import app.lc3sync.Lc3SyncRepository;
import app.symptoms.SymptomRepository;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import flare.FlareRepository;
import dagger.internal.Preconditions;

public final class ProvideLc3SyncRepository {
    
    /**
     * The returned Lc3SyncRepository comes from createObservationRepository, which combines
     * preferences, the accident, symptom and flare repositories, the cloud repository, app
     * settings and the feature availability checker. Argument order matters here.
     */
    public static Lc3SyncRepository provide(PreferenceManager preferenceManager, AccidentRepository accidentRepository, SymptomRepository symptomRepository, FlareRepository flareRepository, LillyCloudRepository lillyCloudRepository, AppSettingsRepository appSettingsRepository, FeatureAvailabilityChecker featureAvailabilityChecker) {
        // Preferences lead and the cloud repository sits fifth, unlike the factories here that
        // lead with it, so edits on either side must follow this sequence. The result is an input
        // to the logbook repository factory, and a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createObservationRepository(preferenceManager, accidentRepository, symptomRepository, flareRepository, lillyCloudRepository, appSettingsRepository, featureAvailabilityChecker));
    }
}
