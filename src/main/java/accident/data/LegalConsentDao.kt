/*
 * Declares suspend reads and writes for legal consent rows, which are looked up by a consent type
 * string. LegalConsentDaoImpl in this package implements it on Room. The update methods change
 * existing rows only and never add one, while insertConsents writes rows in bulk.
 */
package accident.data

import com.priveren.vc.nonsamd.db.entity.LegalConsent
import java.time.Instant

interface LegalConsentDao {
    /**
     * Only mmnVersion is required; every other identifying field may be null.
     */
    suspend fun updateConsent(consentType: String?, privacyVersion: String?, mmnVersion: String, updatedDate: Instant?, acquisitionDate: Instant?, isSynced: Boolean)
    suspend fun insertConsents(legalConsent: List<LegalConsent>)
     /**
      * When no updatedDate is given, the time of the call is used.
      */
     suspend fun updateSyncStatusWithDate(
        consentType: String,
        isSynced: Boolean,
        updatedDate: Instant = Instant.now()
    )

    suspend fun setSyncStatus(consentType: String?, isSynced: Boolean)
    suspend fun getConsent(consentType: String?): LegalConsent?
    suspend fun getAllConsents(): List<LegalConsent>?
    suspend fun getConsentVersion(): String?
}
