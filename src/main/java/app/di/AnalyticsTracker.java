package app.di;

import android.content.Context;
import analytics.LillyAnalyticsTracker;
import gg.b_2;
import vg.a_2;

public final class AnalyticsTracker implements a_2 {
    
    /**
     * Returns the analytics tracker built by provideAnalyticsProvider for the given context.
     */
    public static LillyAnalyticsTracker provideAnalyticsTracker(Context context) {
        return b_2.c(AppModule.INSTANCE.provideAnalyticsProvider(context));
    }
}
