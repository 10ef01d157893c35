/*
 * Suspending store for error dose entries keyed by serial number: insert one, fetch one or null,
 * fetch all, or delete by serial.
 */
package app.analytics

import com.priveren.vc.common.db.entity.ErrorDosesReceived

/**
 * Storage for ErrorDosesReceived entries, looked up and deleted by serial number.
 */
interface ErrorDosesReceivedDao {
    suspend fun insertErrorDose(errorDose: ErrorDosesReceived)
    suspend fun getErrorDose(serialNumber: String): ErrorDosesReceived?
    suspend fun getAllErrorDoses(): List<ErrorDosesReceived>
    suspend fun deleteErrorDoses(serialNumber: String)
}
