/*
 * Obtains the legal content info DAO from the database through the app module.
 */
package app.di;

import accident.data.LegalContentInfoDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLegalContentInfoDao {
    
    public static LegalContentInfoDao provide(AppDatabase database) {
        // Used by both the consent store and Contentful repository factories. Null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLegalContentInfoDao(database));
    }
}
