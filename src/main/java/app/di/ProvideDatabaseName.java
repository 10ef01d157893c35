package app.di;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ProvideDatabaseName implements Provider {
    /**
     * The String returned is AppModule.INSTANCE.getAppId().
     */
    public static String provide() {
        return ClassKeyResolver.resolve(AppModule.INSTANCE.getAppId());
    }
}
