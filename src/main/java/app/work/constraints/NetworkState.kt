/*
 * Holds four network flags and compares them field by field, so two instances with equal flags are
 * equal and hash alike.
 */
package app.work.constraints

class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkState) return false

        if (isConnected != other.isConnected) return false
        if (isValidated != other.isValidated) return false
        if (isMetered != other.isMetered) return false
        if (isNotRoaming != other.isNotRoaming) return false

        // Reached only when all four flags match.
        return true
    }

    override fun hashCode(): Int {
        // Booleans hash as 1 or 0.
        var result = if (isConnected) 1 else 0
        result = 31 * result + if (isValidated) 1 else 0
        result = 31 * result + if (isMetered) 1 else 0
        result = 31 * result + if (isNotRoaming) 1 else 0
        // Example: connected, validated, unmetered and not roaming gives 1, then 32, then 992,
        // then 30753.
        return result
    }

    override fun toString(): String {
        return "NetworkState(isConnected=$isConnected, isValidated=$isValidated, isMetered=$isMetered, isNotRoaming=$isNotRoaming)"
    }
}
