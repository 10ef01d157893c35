package app.di;

import gg.b_2;
import interceptor.ContentfulInterceptor;
import vg.a_2;

public final class ContentfulInterceptorProvider implements a_2 {
    
    /**
     * Returns the interceptor that the content delivery client provider expects as its argument.
     */
    public static ContentfulInterceptor provideContentfulInterceptor() {
        return b_2.c(AppModule.INSTANCE.provideContentfulInterceptor());
    }
}
