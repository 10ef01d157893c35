/*
 * Static factory that hands the app module every collaborator the notification manager needs and
 * guards the result against null. Because it takes the dosage and symptom repositories and the
 * event bus, those must be constructible before the notification manager. The base utility
 * provider and flare repository factories in turn take the notification manager as an input.
 */
package app.di;

import android.content.Context;
import analytics.AnalyticsTracker;
import app.medication.DosageRepository;
import app.symptoms.SymptomRepository;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.notification.AppNotificationManager;
import com.priveren.vc.common.notification.NotificationContent;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import bus.LiveDataBus;
import dagger.internal.Preconditions;

public final class ProvideAppNotificationManager {
    
    /**
     * Builds the app notification manager from the context, notification content, the analytics
     * tracker, settings, preferences, and the dosage and symptom repositories, plus the event bus.
     * The eight arguments are forwarded positionally, so their order must match the module's.
     */
    public static AppNotificationManager provide(Context context, NotificationContent notificationContent, AnalyticsTracker lillyAnalyticsTracker, AppSettingsRepository appSettingsRepository, PreferenceManager preferenceManager, DosageRepository dosageRepository, SymptomRepository symptomRepository, LiveDataBus liveDataBus) {
        // Only the module's return value is checked: a null result throws NullPointerException,
        // while null arguments are passed straight through for the module to deal with.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppNotificationManager(context, notificationContent, lillyAnalyticsTracker, appSettingsRepository, preferenceManager, dosageRepository, symptomRepository, liveDataBus));
    }
}
