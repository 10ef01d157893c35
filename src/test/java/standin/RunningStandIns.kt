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
    private var running: StandIns? = null
    private var stop: Runnable? = null

    /**
     * Robolectric loads this object once per sandbox (each Application or configuration of the tests), and the
     * stand-ins that another sandbox started hold the ports: they are stopped (through the JVM-wide Runnable they
     * left) before this sandbox's start, and started again when a test of an earlier sandbox comes back.
     */
    val standIns: StandIns
        get() {
            val properties = System.getProperties()
            if (running == null || properties[RUNNING] !== stop) {
                (properties[RUNNING] as? Runnable)?.run()
                val started = StandIns.start()
                running = started
                stop = Runnable { started.stop() }
                properties[RUNNING] = stop
            }
            return running!!
        }

    private const val RUNNING = "standin.running"

    fun start(context: Context): StandIns {
        AndroidKeyStoreProvider.install()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return standIns
    }
}
