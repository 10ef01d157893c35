package app.di;

import accident.data.LegalConsentRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ContentDao {
    
    /**
     * Despite the method name, this returns the LegalConsentRepository built over the database.
     */
    public static LegalConsentRepository provideContentDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalConsentRepository(database));
    }
}
