package app.di;

import dagger.internal.Preconditions;
import interceptor.ContentfulInterceptor;
import javax.inject.Provider;

public final class ContentfulInterceptorProvider implements Provider {
    
    /**
     * Returns the interceptor that the content delivery client provider expects as its argument.
     */
    public static ContentfulInterceptor provideContentfulInterceptor() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentfulInterceptor());
    }
}
