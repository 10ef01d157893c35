/*
 * Returns a Contentful delivery API client that the app module builds from the given context and
 * interceptor.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import interceptor.ContentfulInterceptor;

public final class ProvideContentfulClient {
    
    /**
     * Returns the content delivery client built for the given context. The interceptor is passed
     * in by the caller rather than created here.
     */
    public static com.contentful.java.cda.CDAClient provide(Context context, ContentfulInterceptor contentfulInterceptor) {
        // ProvideContentfulInterceptor supplies a matching interceptor. A null client throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentfulClient(context, contentfulInterceptor));
    }
}
