package app.di;

import accident.data.StudyCodeRepository;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ContentRepository implements a_2 {
    
    /**
     * Returns the StudyCodeRepository built over the given database, with the result wrapped by
     * b_2.c.
     */
    public static StudyCodeRepository provideContentRepository(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideStudyCodeRepository(database));
    }
}
