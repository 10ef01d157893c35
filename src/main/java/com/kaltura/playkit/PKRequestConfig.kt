/*
 * Holds HTTP request settings: whether cross-protocol redirects are allowed, read and connect
 * timeouts in milliseconds, and a retry count. Callers set the values either through the
 * data-class constructor, where @JvmOverloads lets Java callers omit trailing arguments, or
 * through a Builder whose setters return the same Builder for chaining. Both paths default to
 * redirects off, 8000 ms timeouts and zero retries.
 */
package com.kaltura.playkit

data class PKRequestConfig @JvmOverloads constructor(
        var crossProtocolRedirectEnabled: Boolean = false,
        var readTimeoutMs: Int = 8 * 1000,
        var connectTimeoutMs: Int = 8 * 1000,
        var maxRetries : Int = 0
) {

    class Builder {
        private var crossProtocolRedirectEnabled = false
        private var maxRetries = 0
        private var readTimeoutMs = 8 * 1000
        private var connectTimeoutMs = 8 * 1000

        /**
         * Each call creates a new config from the current builder values, so setter calls made
         * later do not change configs already built.
         */
        fun build(): PKRequestConfig {
            return PKRequestConfig(
                    crossProtocolRedirectEnabled = crossProtocolRedirectEnabled,
                    readTimeoutMs = readTimeoutMs,
                    connectTimeoutMs = connectTimeoutMs,
                    maxRetries = maxRetries
            )
        }

        fun setConnectTimeoutMs(connectTimeoutMs: Int): Builder {
            this.connectTimeoutMs = connectTimeoutMs
            return this
        }

        fun setCrossProtocolRedirectEnabled(crossProtocolRedirectEnabled: Boolean): Builder {
            this.crossProtocolRedirectEnabled = crossProtocolRedirectEnabled
            return this
        }

        fun setMaxRetries(maxRetries: Int): Builder {
            this.maxRetries = maxRetries
            return this
        }

        fun setReadTimeoutMs(readTimeoutMs: Int): Builder {
            this.readTimeoutMs = readTimeoutMs
            return this
        }
    }
}
