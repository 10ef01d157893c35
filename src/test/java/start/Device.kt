/*
 * Resets a Robolectric device before each app is created. It installs the key store and trust that
 * the app builds on and gives the device its id. It then clears, by reflection, the static
 * singletons an earlier app left, so the new Application builds its own.
 */
package start

import android.provider.Settings
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.priveren.vc.common.utils.AppLifecycleLiveData
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import org.robolectric.util.ReflectionHelpers
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standin.StandIns
import standin.keystore.AndroidKeyStoreProvider

/**
 * What a device has before any app starts and Robolectric's lacks: the Android key store (the stand-in of
 * stubs/standin/keystore), the device's ANDROID_ID in its secure settings (64 random bits in hex, one device
 * for the whole run) and the stand-ins' certificate installed as trusted (the app's sign-in clients take the trust
 * store as it is when the Application builds them). Robolectric calls it before it creates the manifest's Application, for every test
 * (registered in META-INF/services). A process starts without what an earlier app's run left in static fields (the
 * classes stay from one test to the next in a sandbox): WorkManager's instance (else the new app's work runs with the
 * earlier app's worker factory, its results reaching that app), the app's foreground-event holder, the
 * Bluetooth scanner library's scanner, the file provider's roots (an earlier app's folders) and the architecture
 * components' disk-IO threads, which run Room's observed queries (an earlier app's queries could hold them).
 */
class Device : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        AndroidKeyStoreProvider.install()
        StandIns.trust()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        // Both WorkManager fields are cleared, since either one could hand back the earlier
        // instance.
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(AppLifecycleLiveData::class.java, "sInstance", null)
        ReflectionHelpers.setStaticField(BluetoothLeScannerCompat::class.java, "instance", null)
        // getStaticField returns the cache map itself, so clearing it empties FileProvider's own
        // cache.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // shutdownNow interrupts the disk-IO threads of the executor made at the previous setup;
        // at the first setup there is none.
        taskExecutor?.let { ReflectionHelpers.getField<ExecutorService>(it, "mDiskIO").shutdownNow() }
        // The new executor is kept so the next setup can shut its threads down.
        taskExecutor = DefaultTaskExecutor().also { ArchTaskExecutor.getInstance().setDelegate(it) }
    }

    private companion object {
        /**
         * It is computed once when the companion loads, so every setup writes the same id. %016x
         * always gives 16 hex digits, zero-padded, with a negative long in its two's-complement
         * form.
         */
        val ANDROID_ID: String = "%016x".format(SecureRandom().nextLong())
        var taskExecutor: DefaultTaskExecutor? = null
    }
}
