/*
 * Serializes work on a named resource with a ReentrantLock shared by name within the process. When
 * processLock is set, it also takes an exclusive OS lock on a .lck file under lockDir, which works
 * across processes. Each acquire must be matched by release on the same instance; release closes
 * the file channel, which frees the file lock, before unlocking the in-process lock. If the lock
 * file cannot be opened or locked, acquire drops the IOException and continues holding only the
 * in-process lock.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock(
    name: String,
    lockDir: File?,
    private val processLock: Boolean
) {
    private val lockFile: File? = lockDir?.let {
        File(it, "$name.lck")
    }
    private val lock = lockFor(name)
    private var channel: FileChannel? = null

    // Takes the in-process lock, and with processLock also an exclusive lock on the lock file.
    fun acquire(processLock: Boolean = this.processLock) {
        lock.lock()
        if (processLock) {
            try {
                val lockFile = lockFile ?: throw IOException("No lock directory was provided.")
                lockFile.parentFile?.mkdirs()
                channel = FileOutputStream(lockFile).channel.apply { lock() }
            } catch (e: IOException) {
                channel = null
            }
        }
    }

    fun release() {
        try {
            channel?.close()
        } catch (ignore: IOException) {
        }
        lock.unlock()
    }

    companion object {
        private val locks = HashMap<String, Lock>()

        // One shared lock per name within this process.
        private fun lockFor(key: String): Lock = synchronized(locks) {
            locks.getOrPut(key) { ReentrantLock() }
        }
    }
}
