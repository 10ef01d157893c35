/*
 * Obtains the legal statement DAO from the database through the app module.
 */
package app.di;

import accident.data.LegalStatementDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLegalStatementDao {
    
    public static LegalStatementDao provide(AppDatabase database) {
        // Feeds the Contentful repository factory. A null DAO throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalStatementDao(database));
    }
}
