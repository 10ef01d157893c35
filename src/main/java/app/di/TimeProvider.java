package app.di;

import buildinfo.AndroidBuildInfo;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimeProvider implements Provider {
    
    /**
     * Returns the AndroidBuildInfo instance supplied by the app module.
     */
    public static AndroidBuildInfo provideTimeProvider() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAndroidBuildInfo());
    }
}
