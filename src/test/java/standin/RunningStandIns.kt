package standin

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.keystore.AndroidKeyStoreProvider

/**
 * The stand-ins on localhost:8080, where the app's settings point, started once for the test run, with the
 * device's key store stand-in installed and the device online, as the start gives them.
 */
object RunningStandIns {
    val standIns: StandIns by lazy { StandIns.start() }

    fun start(context: Context): StandIns {
        AndroidKeyStoreProvider.install()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return standIns
    }
}
