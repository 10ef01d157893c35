package app.di;

import app.dao.LorriDexDao;
import app.lc3.LillyCloudRepository;
import lorridex.LorriDexRepository;
import gg.b_2;
import vg.a_2;

public final class SurveyUseCase implements a_2 {
    
    /**
     * Despite the method name, this returns the LorriDexRepository built from its DAO and the
     * cloud repository.
     */
    public static LorriDexRepository provideSurveyUseCase(LorriDexDao lorriDexDao, LillyCloudRepository lillyCloudRepository) {
        return b_2.c(RepositoryModule.INSTANCE.createLorriDexRepository(lorriDexDao, lillyCloudRepository));
    }
}
