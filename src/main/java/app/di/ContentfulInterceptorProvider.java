package app.di;

import dagger.internal.Preconditions;
import interceptor.ContentfulInterceptor;

public final class ContentfulInterceptorProvider {
    
    /**
     * Returns the interceptor that the content delivery client provider expects as its argument.
     */
    public static ContentfulInterceptor provideContentfulInterceptor() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentfulInterceptor());
    }
}
