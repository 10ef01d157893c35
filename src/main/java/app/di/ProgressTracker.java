package app.di;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import app.builders.ObservationBuilder;
import flare.FlareRepository;
import gg.b_2;
import vg.a_2;

public final class ProgressTracker implements a_2 {
    
    /**
     * The parameter is the local flare data repository, while the return type is the flare-record
     * repository built over it together with config, observation builder, settings and
     * notifications.
     */
    public static FlareRepository provideProgressTracker(accident.data.FlareRepository flareRepository, ConfigManager configManager, ObservationBuilder observationBuilder, AppSettingsRepository appSettingsRepository, AppNotificationManager appNotificationManager) {
        return b_2.c(RepositoryModule.INSTANCE.createFlareRecordRepository(flareRepository, configManager, observationBuilder, appSettingsRepository, appNotificationManager));
    }
}
