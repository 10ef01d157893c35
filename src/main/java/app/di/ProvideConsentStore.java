/*
 * Creates the consent store through the repository module's createConsentRepository. It combines
 * cloud access, the legal consent and legal content info DAOs, configuration, preferences and app
 * settings, and rejects a null result.
 */
package app.di;

import accident.data.LegalConsentDao;
import accident.data.LegalContentInfoDao;
import app.lc3.LillyCloudRepository;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import consent.store.ConsentStore;
import dagger.internal.Preconditions;

public final class ProvideConsentStore {
    
    /**
     * Builds the ConsentStore from the repository module; arguments are passed through in the same
     * order they arrive, so any change to the factory's parameter list must be mirrored here.
     */
    public static ConsentStore provide(LillyCloudRepository lillyCloudRepository, LegalConsentDao legalConsentDao, LegalContentInfoDao legalContentInfoDao, ConfigManager configManager, PreferenceManager preferenceManager, AppSettingsRepository appSettingsRepository) {
        // The legal content info DAO also feeds the Contentful repository factory. The store's
        // dependency on AppSettingsRepository means that repository must be constructible before
        // this call. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createConsentRepository(lillyCloudRepository, legalConsentDao, legalContentInfoDao, configManager, preferenceManager, appSettingsRepository));
    }
}
