/*
 * Supplies the Contentful interceptor from the app module, with no inputs.
 */
package app.di;

import dagger.internal.Preconditions;
import interceptor.ContentfulInterceptor;

public final class ProvideContentfulInterceptor {
    
    /**
     * Returns the interceptor that the content delivery client provider expects as its argument.
     */
    public static ContentfulInterceptor provide() {
        // Stateless. A null interceptor throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentfulInterceptor());
    }
}
