package app.di;

import buildinfo.AndroidBuildInfo;
import dagger.internal.Preconditions;

public final class TimeProvider {
    
    /**
     * Returns the AndroidBuildInfo instance supplied by the app module.
     */
    public static AndroidBuildInfo provideTimeProvider() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAndroidBuildInfo());
    }
}
