/*
 * Declares five callbacks for request results and errors, plus Defaults, whose helpers forward
 * each call to a listener that may be null. @JvmStatic lets Java code call the helpers as static
 * methods on Defaults.
 */
package app.http

import java.io.IOException

/**
 * Receives the results of a request as strings, or the error that ended it.
 */
interface RequestListener {
    fun onPair(first: String, second: String)
    fun onPairAlt(first: String, second: String)
    fun onPairError(first: String, second: String, error: IOException)
    fun onPairAltError(first: String, second: String, error: IOException)
    fun onSingle(value: String)

    /**
     * Hands a result to the listener if there is one.
     */
    object Defaults {
        // Each helper does nothing when the listener is null, so a caller can notify without
        // checking first; the arguments, including any IOException, are passed on unchanged.
        @JvmStatic
        fun notifyPair(listener: RequestListener?, first: String, second: String) {
            listener?.onPair(first, second)
        }

        @JvmStatic
        fun notifyPairAlt(listener: RequestListener?, first: String, second: String) {
            listener?.onPairAlt(first, second)
        }

        @JvmStatic
        fun notifyPairError(listener: RequestListener?, first: String, second: String, error: IOException) {
            listener?.onPairError(first, second, error)
        }

        @JvmStatic
        fun notifyPairAltError(listener: RequestListener?, first: String, second: String, error: IOException) {
            listener?.onPairAltError(first, second, error)
        }

        @JvmStatic
        fun notifySingle(listener: RequestListener?, value: String) {
            listener?.onSingle(value)
        }
    }
}
