package app.di;

import android.content.Context;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import dagger.internal.Preconditions;

public final class BaseEventProvider {
    
    /**
     * Returns the network connectivity LiveData that provideBaseHelper builds for the given
     * context.
     */
    public static NetworkConnectivityLiveData provideBaseEventProvider(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseHelper(context));
    }
}
