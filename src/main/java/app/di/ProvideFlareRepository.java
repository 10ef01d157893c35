/*
 * Creates the FlareRepository through the repository module's createFlareRecordRepository. Its
 * inputs are the flare record DAO, config, an observation builder, app settings and the
 * notification manager.
 */
package app.di;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import app.builders.ObservationBuilder;
import flare.FlareRepository;
import dagger.internal.Preconditions;

public final class ProvideFlareRepository {
    
    /**
     * The parameter is the local flare data repository, while the return type is the flare-record
     * repository built over it together with config, observation builder, settings and
     * notifications.
     */
    public static FlareRepository provide(accident.data.FlareRecordDao flareRecordDao, ConfigManager configManager, ObservationBuilder observationBuilder, AppSettingsRepository appSettingsRepository, AppNotificationManager appNotificationManager) {
        // The first parameter is typed as the DAO, written fully qualified. The result is consumed
        // by the Lc3SyncRepository and logbook repository factories, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createFlareRecordRepository(flareRecordDao, configManager, observationBuilder, appSettingsRepository, appNotificationManager));
    }
}
