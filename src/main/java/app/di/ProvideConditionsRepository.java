/*
 * Creates the conditions repository through the repository module. It combines cloud access, the
 * local conditions DAO, a request builder and configuration.
 */
package app.di;

import app.builders.ConditionRequestBuilder;
import app.dao.ConditionsDao;
import app.lc3.LillyCloudRepository;
import com.priveren.vc.common.manager.ConfigManager;
import repository.ConditionsRepository;
import dagger.internal.Preconditions;

public final class ProvideConditionsRepository {
    
    /**
     * Builds the ConditionsRepository from the cloud repository, the conditions DAO, the request
     * builder and the config manager. Arguments are forwarded positionally.
     */
    public static ConditionsRepository provide(LillyCloudRepository lillyCloudRepository, ConditionsDao conditionsDao, ConditionRequestBuilder conditionRequestBuilder, ConfigManager configManager) {
        // The result is an input to the Contentful repository factory, so it must be built first.
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createConditionsRepository(lillyCloudRepository, conditionsDao, conditionRequestBuilder, configManager));
    }
}
