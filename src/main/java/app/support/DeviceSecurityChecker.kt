/*
 * Decides whether the device should be blocked. isCompromised combines three root checks: a
 * test-keys build tag, any of a set of su file paths existing, and "which su" printing a line.
 * getSecurityErrorState turns the result into an AppErrorState. Root is checked before the lock
 * screen. When no secure keyguard is set, the dialog comes from configuration, and a missing
 * config element returns null, the same as a secure device.
 */
package app.support

import android.content.Context
import android.os.Build
import app.events2.EventDialog
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.keyguardIsSecure
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.nonsamd.manager.ErrorState
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class DeviceSecurityChecker(
    private val context: Context,
    private val configManager: ConfigManager,
) {

    /**
     * A null Build.TAGS gives false.
     */
    fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    fun hasSuBinaryFile(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        for (path in paths) {
            // Returns on the first path that exists.
            if (File(path).exists()) return true
        }
        return false
    }

    @Suppress("TooGenericExceptionCaught", "SpreadOperator")
    fun hasSuCommand(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // Any output line counts as su being found; no output gives null, which means false.
            BufferedReader(InputStreamReader(process!!.inputStream)).readLine() != null
        } catch (t: Throwable) {
            // Every failure counts as not found, including a missing which binary.
            false
        } finally {
            if (process != null) {
                // Destroyed in finally so the child process is released on every path.
                process.destroy()
            }
        }
    }

    fun getSecurityErrorState(): AppErrorState? {
        return when {
            isCompromised() -> AppErrorState(ErrorState.ROOTED)

            !context.keyguardIsSecure -> {
                // If the config element is missing, let is skipped and the result is null.
                configManager.getElement<JsonObject?>("phone.module.error.component.alert.devicePasscode")?.let { eventDialogJson ->
                    val eventDialog = configManager.parseJson(eventDialogJson, EventDialog::class.java)
                    AppErrorState(ErrorState.PIN_NOT_SET, eventDialog = eventDialog)
                }
            }
            else -> null
        }

    }

    /**
     * Short-circuits, so the process-spawning hasSuCommand runs only when both cheaper checks are
     * false.
     */
    fun isCompromised(): Boolean = hasTestKeys() || hasSuBinaryFile() || hasSuCommand()
}
