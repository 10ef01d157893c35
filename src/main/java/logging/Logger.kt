/*
 * Every companion function logs under the fixed TAG, whatever an instance's tag is, and turns a
 * null message into an empty string. The functions differ only in log priority and in whether a
 * throwable goes with the message.
 */
package logging

import android.util.Log

/**
 * The app's logging facade. The companion functions write to logcat under the app's tag; an
 * instance carries its own [tag] for callers that print under a component's name.
 */
class Logger(val tag: String) {

    companion object {
        private const val TAG = "VCApp"

        fun log(message: String?) {
            Log.d(TAG, message.orEmpty())
        }

        fun d(message: String?) {
            Log.d(TAG, message.orEmpty())
        }

        fun debug(message: String?) {
            Log.d(TAG, message.orEmpty())
        }

        fun info(message: String?, vararg args: Any?) {
            // With no arguments the message is logged as is, so a lone percent sign stays; with
            // arguments it is a String.format pattern.
            Log.i(TAG, if (args.isEmpty()) message.orEmpty() else String.format(message.orEmpty(), *args))
        }

        fun warn(message: String?) {
            Log.w(TAG, message.orEmpty())
        }

        fun warn(throwable: Throwable) {
            Log.w(TAG, throwable)
        }

        fun error(message: String?) {
            Log.e(TAG, message.orEmpty())
        }

        fun error(throwable: Throwable) {
            Log.e(TAG, throwable.message.orEmpty(), throwable)
        }

        fun error(throwable: Throwable, message: String?) {
            Log.e(TAG, message.orEmpty(), throwable)
        }

        fun logException(throwable: Throwable) {
            // Logs exactly as error(throwable) does: the throwable's message, or empty, with its
            // stack trace.
            Log.e(TAG, throwable.message.orEmpty(), throwable)
        }

        fun logMessage(message: String?) {
            Log.i(TAG, message.orEmpty())
        }
    }
}
