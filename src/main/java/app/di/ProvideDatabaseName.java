package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideDatabaseName implements Provider {
    /**
     * The String returned is AppModule.INSTANCE.getAppId().
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAppId());
    }
}
