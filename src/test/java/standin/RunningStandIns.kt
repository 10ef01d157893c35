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
    /**
     * Robolectric loads this object once per sandbox (each SDK, graphics mode, ... has its own class loader), so
     * stand-ins that an earlier sandbox started hold the ports: they are stopped first, through a handle kept in
     * the JVM's system properties, which all sandboxes share.
     */
    val standIns: StandIns by lazy {
        (System.getProperties()[RUNNING] as? Runnable)?.run()
        StandIns.start().also { System.getProperties()[RUNNING] = Runnable { it.stop() } }
    }

    private const val RUNNING = "standin.running.stop"

    fun start(context: Context): StandIns {
        AndroidKeyStoreProvider.install()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return standIns
    }
}
