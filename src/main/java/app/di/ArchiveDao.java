package app.di;

import accident.data.LegalStatementRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ArchiveDao {
    
    /**
     * Despite the method name, this returns the LegalStatementRepository built over the given
     * database instance.
     */
    public static LegalStatementRepository provideArchiveDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalStatementRepository(database));
    }
}
