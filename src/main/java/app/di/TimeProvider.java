package app.di;

import buildinfo.AndroidBuildInfo;
import gg.b_2;
import vg.a_2;

public final class TimeProvider implements a_2 {
    
    /**
     * Returns the AndroidBuildInfo instance supplied by the app module.
     */
    public static AndroidBuildInfo provideTimeProvider() {
        return b_2.c(AppModule.INSTANCE.provideAndroidBuildInfo());
    }
}
