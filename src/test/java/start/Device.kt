package start

import android.provider.Settings
import java.security.SecureRandom
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standin.StandIns
import standin.keystore.AndroidKeyStoreProvider

/**
 * What a device has before any app starts and Robolectric's lacks: the Android key store (the stand-in of
 * stubs/standin/keystore), the device's ANDROID_ID in its secure settings (64 random bits in hex, one device
 * for the whole run) and the stand-ins' certificate installed as trusted (the app's sign-in clients take the trust
 * store as it is when the Application builds them). Robolectric calls it before it creates the manifest's Application, for every test
 * (registered in META-INF/services).
 */
class Device : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        AndroidKeyStoreProvider.install()
        StandIns.trust()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    private companion object {
        val ANDROID_ID: String = "%016x".format(SecureRandom().nextLong())
    }
}
