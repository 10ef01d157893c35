/*
 * Provides build information from the app module, takes no inputs and enforces a non-null result.
 */
package app.di;

import buildinfo.AndroidBuildInfo;
import dagger.internal.Preconditions;

public final class ProvideAndroidBuildInfo {
    
    /**
     * Returns the AndroidBuildInfo instance supplied by the app module.
     */
    public static AndroidBuildInfo provide() {
        // No state is kept here, so whether calls share an instance rests on the module method
        // alone.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAndroidBuildInfo());
    }
}
