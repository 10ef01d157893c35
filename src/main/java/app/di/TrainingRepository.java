package app.di;

import accident.data.LegalContentRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class TrainingRepository {
    
    /**
     * Despite the method name, this returns the LegalContentRepository built over the given
     * database instance.
     */
    public static LegalContentRepository provideTrainingRepository(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalContentRepository(database));
    }
}
