/*
 * Supplies the accident.data SavingsCardDao that AppModule takes from the database, rejecting a
 * null result with NullPointerException.
 */
package app.di;

import accident.data.SavingsCardDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideSavingsCardDao {
    
    public static SavingsCardDao provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavingsCardDao(database));
    }
}
