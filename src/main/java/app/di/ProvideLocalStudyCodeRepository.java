package app.di;

import accident.data.StudyCodeRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLocalStudyCodeRepository {
    
    /**
     * Returns the StudyCodeRepository built over the given database, with the result wrapped by
     * Preconditions.checkNotNullFromProvides.
     */
    public static StudyCodeRepository provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStudyCodeRepository(database));
    }
}
