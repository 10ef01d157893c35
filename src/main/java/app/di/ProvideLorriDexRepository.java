/*
 * Creates the LorriDexRepository through the repository module from its DAO and the cloud
 * repository.
 */
package app.di;

import app.dao.LorriDexDao;
import app.lc3.LillyCloudRepository;
import app.repository.LorriDexRepository;
import dagger.internal.Preconditions;

public final class ProvideLorriDexRepository {
    
    public static LorriDexRepository provide(LorriDexDao lorriDexDao, LillyCloudRepository lillyCloudRepository) {
        // Unlike most factories here, the DAO comes first. The result feeds the dosage repository
        // factory, and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createLorriDexRepository(lorriDexDao, lillyCloudRepository));
    }
}
