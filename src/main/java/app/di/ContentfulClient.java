package app.di;

import android.content.Context;
import gg.b_2;
import interceptor.ContentfulInterceptor;
import vg.a_2;

public final class ContentfulClient implements a_2 {
    
    /**
     * Returns the content delivery client built for the given context. The interceptor is passed
     * in by the caller rather than created here.
     */
    public static com.contentful.java.cda.b_2 provideContentfulClient(Context context, ContentfulInterceptor contentfulInterceptor) {
        return b_2.c(AppModule.INSTANCE.provideContentfulClient(context, contentfulInterceptor));
    }
}
