package start

import android.provider.Settings
import java.security.SecureRandom
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standin.keystore.AndroidKeyStoreProvider

/**
 * What a device has before any app starts and Robolectric's lacks: the Android key store (the stand-in of
 * stubs/standin/keystore) and the device's ANDROID_ID in its secure settings (64 random bits in hex, one device
 * for the whole run). Robolectric calls it before it creates the manifest's Application, for every test
 * (registered in META-INF/services).
 */
class Device : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        AndroidKeyStoreProvider.install()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    private companion object {
        val ANDROID_ID: String = "%016x".format(SecureRandom().nextLong())
    }
}
