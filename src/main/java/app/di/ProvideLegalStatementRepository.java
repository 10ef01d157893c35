package app.di;

import accident.data.LegalStatementRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLegalStatementRepository {
    
    public static LegalStatementRepository provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalStatementRepository(database));
    }
}
