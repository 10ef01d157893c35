/*
 * Supplies the NetworkConnectivityLiveData that AppModule builds for a Context; the helper keeps
 * no state and turns a null result into a NullPointerException.
 */
package app.di;

import android.content.Context;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import dagger.internal.Preconditions;

public final class ProvideNetworkConnectivityLiveData {
    
    /**
     * Returns the network connectivity LiveData that provideNetworkConnectivityLiveData builds for the given
     * context.
     */
    public static NetworkConnectivityLiveData provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkConnectivityLiveData(context));
    }
}
