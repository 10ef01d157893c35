package app.di;

import accident.data.LabelRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLabelRepository {
    
    public static LabelRepository provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLabelRepository(database));
    }
}
