package app.di;

import accident.data.SavingsCardRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class AlertDao {
    
    /**
     * Despite the method name, this returns the SavingsCardRepository built over the database.
     */
    public static SavingsCardRepository provideAlertDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavingsCardRepository(database));
    }
}
