package app.di;

import accident.data.LegalConsentRepository;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ContentDao implements a_2 {
    
    /**
     * Despite the method name, this returns the LegalConsentRepository built over the database.
     */
    public static LegalConsentRepository provideContentDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideLegalConsentRepository(database));
    }
}
