/*
 * Hands out the accident record DAO by calling AppModule and rejecting a null result.
 */
package app.di;

import accident.data.AccidentRecordDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideAccidentRecordDao {
    
    /**
     * Returns the accident record DAO of the given database instance.
     */
    public static AccidentRecordDao provide(AppDatabase database) {
        // checkNotNullFromProvides throws if the DAO is null and otherwise returns it unchanged.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccidentRecordDao(database));
    }
}
