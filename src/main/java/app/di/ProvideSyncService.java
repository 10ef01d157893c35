/*
 * Supplies the LC3SyncService that AppModule builds from a Context, app settings, preferences,
 * WorkManager, the feature availability checker, WorkManager Constraints and the sync service
 * repository. Constraints is named with its full androidx.work package in the signature. The
 * helper keeps no state of its own.
 */
package app.di;

import android.content.Context;
import androidx.work.WorkManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
import dagger.internal.Preconditions;
import syncservice.SyncServiceRepository;

public final class ProvideSyncService {
    
    /**
     * Builds the sync service from the context, settings, preferences, WorkManager, feature
     * checks, work constraints and the sync service repository. The constraints parameter is the
     * object that ProvideWorkConstraints returns.
     */
    public static LC3SyncService provide(Context context, AppSettingsRepository appSettingsRepository, PreferenceManager preferenceManager, WorkManager workManager, FeatureAvailabilityChecker featureAvailabilityChecker, androidx.work.Constraints constraints, SyncServiceRepository syncServiceRepository) {
        // Arguments go through in the order provideSyncService declares them; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncService(context, appSettingsRepository, preferenceManager, workManager, featureAvailabilityChecker, constraints, syncServiceRepository));
    }
}
