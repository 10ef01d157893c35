/*
 * Obtains the legal consent DAO from the database through the app module.
 */
package app.di;

import accident.data.LegalConsentDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLegalConsentDao {
    
    public static LegalConsentDao provide(AppDatabase database) {
        // Consumed by the consent store factory. Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalConsentDao(database));
    }
}
