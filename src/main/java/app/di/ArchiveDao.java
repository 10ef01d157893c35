package app.di;

import accident.data.LegalStatementRepository;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ArchiveDao implements a_2 {
    
    /**
     * Despite the method name, this returns the LegalStatementRepository built over the given
     * database instance.
     */
    public static LegalStatementRepository provideArchiveDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideLegalStatementRepository(database));
    }
}
