package app.di;

import accident.data.LegalContentRepository;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class TrainingRepository implements a_2 {
    
    /**
     * Despite the method name, this returns the LegalContentRepository built over the given
     * database instance.
     */
    public static LegalContentRepository provideTrainingRepository(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideLegalContentRepository(database));
    }
}
