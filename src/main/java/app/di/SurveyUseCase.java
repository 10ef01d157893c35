package app.di;

import app.dao.LorriDexDao;
import app.lc3.LillyCloudRepository;
import app.repository.LorriDexRepository;
import dagger.internal.Preconditions;

public final class SurveyUseCase {
    
    /**
     * Despite the method name, this returns the LorriDexRepository built from its DAO and the
     * cloud repository.
     */
    public static LorriDexRepository provideSurveyUseCase(LorriDexDao lorriDexDao, LillyCloudRepository lillyCloudRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createLorriDexRepository(lorriDexDao, lillyCloudRepository));
    }
}
