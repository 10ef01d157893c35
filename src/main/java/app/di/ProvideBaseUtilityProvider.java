/*
 * Gathers config, notification, analytics, dosage and link-handling services into one
 * BaseUtilityProvider through the app module's provideBaseUtilities, and rejects a null result.
 */
package app.di;

import analytics.AnalyticsTracker;
import app.medication.DosageRepository;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.ExternalLinkHandler;
import com.priveren.vc.common.notification.AppNotificationManager;
import dagger.internal.Preconditions;

public final class ProvideBaseUtilityProvider {
    
    /**
     * Bundles config, notifications, analytics, the dosage repository and the external link
     * handler into one BaseUtilityProvider. The five arguments are forwarded in this order.
     */
    public static BaseUtilityProvider provide(ConfigManager configManager, AppNotificationManager appNotificationManager, AnalyticsTracker lillyAnalyticsTracker, DosageRepository dosageRepository, ExternalLinkHandler externalLinkHandler) {
        // The notification manager argument is itself built from a dosage repository, so both must
        // be constructible before this call. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseUtilities(configManager, appNotificationManager, lillyAnalyticsTracker, dosageRepository, externalLinkHandler));
    }
}
