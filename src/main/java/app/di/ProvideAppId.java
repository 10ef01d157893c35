/*
 * Returns the app identifier string from the app module, never null.
 */
package app.di;


import dagger.internal.Preconditions;

public final class ProvideAppId {
    /**
     * The String returned is AppModule.INSTANCE.getAppId().
     */
    public static String provide() {
        // A null identifier throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAppId());
    }
}
