package app.di;

import app.dao.LorriDexDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ArticleDao {
    
    /**
     * Despite the method name, this returns the LorriDexDao taken from the database.
     */
    public static LorriDexDao provideArticleDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLorriDexDao(database));
    }
}
