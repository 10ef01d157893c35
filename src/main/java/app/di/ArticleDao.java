package app.di;

import app.dao.LorriDexDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ArticleDao implements a_2 {
    
    /**
     * Despite the method name, this returns the LorriDexDao taken from the database.
     */
    public static LorriDexDao provideArticleDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideLorriDexDao(database));
    }
}
