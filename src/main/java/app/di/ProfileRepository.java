package app.di;

import accident.data.LabelRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProfileRepository {
    
    /**
     * Despite the method name, this returns the LabelRepository built over the database.
     */
    public static LabelRepository provideProfileRepository(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileRepository(database));
    }
}
