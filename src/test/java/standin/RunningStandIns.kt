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
     * Robolectric loads this object once per sandbox (each SDK, graphics mode, ... has its own class loader), while
     * the ports are the JVM's: the stand-ins that run are named by a stop handle in the system properties, which
     * all sandboxes share. When the running ones are another sandbox's, they are stopped and this sandbox's start.
     */
    val standIns: StandIns
        @Synchronized get() {
            val running = System.getProperties()[RUNNING]
            if (running == null || running !== ownStop) {
                (running as? Runnable)?.run()
                val started = StandIns.start()
                own = started
                ownStop = Runnable { started.stop() }.also { System.getProperties()[RUNNING] = it }
            }
            return own!!
        }

    private var own: StandIns? = null
    private var ownStop: Runnable? = null
    private const val RUNNING = "standin.running.stop"

    fun start(context: Context): StandIns {
        AndroidKeyStoreProvider.install()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // A network that reaches the internet, as the system has checked (WorkManager's network constraint asks it).
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the network the shadow reports as active, so a lookup
        // of the active network's capabilities sees Wi-Fi with validated internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return standIns
    }
}
