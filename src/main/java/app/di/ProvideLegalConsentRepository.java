package app.di;

import accident.data.LegalConsentRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLegalConsentRepository {
    
    public static LegalConsentRepository provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalConsentRepository(database));
    }
}
