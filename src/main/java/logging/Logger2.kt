/*
 * Singleton logger under its own TAG that follows the same null-to-empty rule as Logger; instance
 * returns the object itself.
 */
package logging

import android.util.Log

/**
 * Second logging facade of the app (workers, repositories, views): writes to logcat under its own
 * tag.
 */
object Logger2 {
    private const val TAG = "VCApp2"

    /** The facade itself, for callers that write `Logger2.instance.d(...)`. */
    val instance: Logger2 get() = this

    fun log(message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    fun d(message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    /**
     * Logs the throwable at debug level, with its message, or empty, as the text.
     */
    fun d(throwable: Throwable) {
        Log.d(TAG, throwable.message.orEmpty(), throwable)
    }

    fun debug(message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    fun info(message: String?) {
        Log.i(TAG, message.orEmpty())
    }

    fun e(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    fun error(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    /** Error with a String.format pattern and its arguments. */
    fun error(format: String, vararg args: Any?) {
        // This always formats. A call with only a string picks the non-vararg error above, so
        // formatting applies only when arguments follow.
        Log.e(TAG, String.format(format, *args))
    }

    fun logError(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message.orEmpty(), throwable)
    }
}
