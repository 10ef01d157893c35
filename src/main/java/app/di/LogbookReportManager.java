package app.di;

import android.content.Context;
import com.priveren.vc.common.ui.logbookreport.LogbookReportFileStore;
import gg.b_2;
import vg.a_2;

public final class LogbookReportManager implements a_2 {
    
    /**
     * Returns the logbook report file store that the app module builds for the given context.
     */
    public static LogbookReportFileStore provideLogbookReportManager(Context context) {
        return b_2.c(AppModule.INSTANCE.provideLogbookReportManager(context));
    }
}
