/*
 * Keeps two in-memory sets of serial numbers in one singleton, so every injection point shares the
 * same sets. Nothing here is persisted.
 */
package datasource

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Serial numbers of the auto-injectors the connected dose flow has met while the app runs: the
 * stored ones, and those whose waiting room has been shown, so each injector's waiting room is
 * shown once.
 */
@Singleton
class DataSource @Inject constructor() {

    /**
     * The set is exposed as mutable, so callers add saved numbers to it directly.
     */
    val savedSerialNumbers: MutableSet<String> = mutableSetOf()

    val waitingRoomSerialNumbers: MutableSet<String> = mutableSetOf()

    /**
     * Adding a number already present changes nothing, because a set holds each value once.
     */
    fun addWaitingRoomSerialNumber(serialNumber: String) {
        waitingRoomSerialNumbers.add(serialNumber)
    }

    /** Forgets the injector entirely. */
    fun removeSerialNumber(serialNumber: String) {
        // Removing a number that is absent from either set is a no-op.
        savedSerialNumbers.remove(serialNumber)
        waitingRoomSerialNumbers.remove(serialNumber)
    }
}
