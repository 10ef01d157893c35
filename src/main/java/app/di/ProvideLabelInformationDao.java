/*
 * Obtains the label information DAO from the database through the app module.
 */
package app.di;

import accident.data.LabelInformationDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLabelInformationDao {
    
    public static LabelInformationDao provide(AppDatabase database) {
        // Feeds the Contentful repository factory. Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLabelInformationDao(database));
    }
}
