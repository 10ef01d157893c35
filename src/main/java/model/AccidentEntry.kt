package model

/**
 * One choice of the accident module's "other.time" list in the remote configuration.
 */
data class AccidentEntry(
    val id: String? = null,
    val accidentId: String? = null,
    val value: String? = null,
)
