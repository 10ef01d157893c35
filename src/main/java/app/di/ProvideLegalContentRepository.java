package app.di;

import accident.data.LegalContentRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLegalContentRepository {
    
    public static LegalContentRepository provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalContentRepository(database));
    }
}
