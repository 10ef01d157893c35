/*
 * Keeps local legal consent records in a DAO and syncs them with a remote consent service through
 * the LillyCloud repository. Creating or updating records locally marks them unsynced.
 * isConsentRequired then posts every unsynced record, and marks them synced only if that POST
 * succeeds. fetchConsents pulls the remote consents, keeps the latest one per type, and stores it
 * only when it is newer than the local copy. getCurrentlyAcceptedLegalContentVersion reads the
 * local version and fetches from the remote service only when none is stored.
 */
package com.priveren.vc.nonsamd.repository.consent

import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.enums.LC3CassieConsentType
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsent
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.nonsamd.db.entity.LegalConsent
import consent.store.ConsentStore
import accident.data.LegalConsentDao
import accident.data.LegalContentInfoDao
import java.time.Instant
import logging.Logger2

class ConsentRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val consentDao: LegalConsentDao,
    private val legalContentInfoDAO: LegalContentInfoDao,
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager,
    private val appSettingsRepository: AppSettingsRepository
) : ConsentStore {

    companion object {
        private const val MMRB_CONSENT_SETTING = "research_consent"
    }

    /**
     * Inserts a new active, unsynced record for each type and then immediately tries to post them;
     * the result of that POST is not used here.
     */
    private suspend fun createConsents(consentTypes: ArrayList<LC3CassieConsentType>) {
        val mmnNumber = configManager.getMmnNumber()
        val consentVersion = legalContentInfoDAO.getContentVersion()
        // Only TERMS_OF_USE, PRIVACY and EMAIL_MARKETING carry the content version as
        // privacyVersion; every other type gets null.
        val legalConsentList = consentTypes.map { type ->
            LegalConsent(
                type = type.toString(),
                isSynced = false,
                isActive = true,
                acquisitionDate = Instant.now(),
                updatedDate = Instant.now(),
                mmnVersion = mmnNumber,
                privacyVersion = if ((type == LC3CassieConsentType.TERMS_OF_USE) || (type == LC3CassieConsentType.PRIVACY) || (type == LC3CassieConsentType.EMAIL_MARKETING)) consentVersion.toString() else null
            )
        }
        consentDao.insertConsents(legalConsentList)
        isConsentRequired()
    }

    /**
     * Logs the message and returns false, so callers can return its result directly as their
     * failure value.
     */
    private fun reportFailure(error: String): Boolean {
        Logger2.logError(error)
        return false
    }

    /**
     * Turns the newest remote record of a type into a local one, or returns null when it should
     * not be stored.
     */
    private suspend fun transform(recentConsent: LC3CassieConsent?): LegalConsent? {
        if (recentConsent == null) return null
        val storedDate = consentDao.getConsent(recentConsent.type.toString())?.updatedDate
        // Keeps the remote record only if the stored updatedDate is strictly earlier than its
        // eventDate. A missing eventDate counts as now, so a record stored yesterday still loses
        // to an undated remote record.
        if (storedDate != null && !storedDate.isBefore(recentConsent.eventDate ?: Instant.now())) return null

        return LegalConsent(
            type = recentConsent.type.toString(),
            isSynced = true,
            isActive = recentConsent.active,
            updatedDate = recentConsent.eventDate,
            acquisitionDate = recentConsent.acquisitionDate ?: recentConsent.eventDate ?: Instant.now(),
            mmnVersion = recentConsent.version,
            privacyVersion = recentConsent.privacyVersion
        )
    }

    override suspend fun saveConsents(
        consentTypeEnum: Array<LC3CassieConsentType>,
        updateVersion: Boolean
    ): Boolean {
        val mmnNumber = configManager.getMmnNumber()
        val contentVersion = legalContentInfoDAO.getContentVersion()

        consentTypeEnum.toMutableList().forEach { type ->
            if (updateVersion) {
                // If no version is stored at all, the full set is recreated through clearConsents.
                // The method then returns true at once, skipping the remaining types and the final
                // sync.
                if (consentDao.getConsentVersion() == null) {
                    clearConsents()
                    return true
                } else {
                    consentDao.updateConsent(
                        consentType = type.toString(),
                        privacyVersion = contentVersion.toString(),
                        mmnVersion = mmnNumber,
                        updatedDate = Instant.now(),
                        acquisitionDate = Instant.now(),
                        isSynced = false
                    )
                }
            } else {
                // When updateVersion is not set, an existing record is only flagged for resync,
                // and a missing one is created.
                val consent = consentDao.getConsent(type.toString())
                if (consent != null) {
                    consentDao.updateSyncStatusWithDate(type.toString(), false)
                } else {
                    createConsents(arrayListOf(type))
                }
            }
        }
        // Returns false when the POST fails. It also returns false when nothing is left unsynced,
        // for example because createConsents already posted the new records.
        return isConsentRequired()
    }

    /**
     * Inserts new records for the four standard consent types and copies the stored research
     * consent flag into the app settings.
     */
    override suspend fun clearConsents() {
        val consentType = arrayListOf(
            LC3CassieConsentType.PRIVACY,
            LC3CassieConsentType.TERMS_OF_USE,
            LC3CassieConsentType.EMAIL_GENERALINFO,
            LC3CassieConsentType.EMAIL_MARKETING
        )
        val researchConsent = preferenceManager.getBoolean(MMRB_CONSENT_SETTING)
        createConsents(consentType)
        val setting = mapOf(AppSettingsKey.IS_MEDICAL_MARKET_RESEARCH_CONSENT_ACCEPTED to researchConsent)
        appSettingsRepository.updateAppSettingsFromMap(setting)
    }

    override suspend fun getStoredVersion(): Double {
        return legalContentInfoDAO.getContentVersion()
    }

    /**
     * Returns false when there are no records or all of them are already synced; it returns true
     * only after a successful POST.
     */
    override suspend fun isConsentRequired(): Boolean {
        val consentData = consentDao.getAllConsents().orEmpty()
            .filterNot { it.isSynced }
            .ifEmpty { return false }

        val postData = LC3CassieConsentsPost(consents = consentData.map { consent ->
            LC3CassieConsent(
                type = LC3CassieConsentType.valueOf(consent.type),
                version = consent.mmnVersion,
                active = consent.isActive,
                acquisitionDate = consent.acquisitionDate,
                privacyVersion = consent.privacyVersion,
                validUntil = maxValidUntil()
            )
        })

        if (lC3Repository.createCassieConsents(postData).isLeft) {
            return reportFailure("Cassie Consent POST request not successful")
        }
        // Sync flags are set only after a successful POST, so after a failed POST the records stay
        // unsynced and are sent again on the next call.
        consentData.forEach { consentDao.setSyncStatus(it.type, true) }
        return true
    }

    override suspend fun getCurrentlyAcceptedLegalContentVersion(): Double {
        // A locally stored version is returned without any network call.
        consentDao.getConsentVersion()?.toDouble()?.let { return it }
        fetchConsents()
        return consentDao.getConsentVersion()?.toDouble() ?: 0.0
    }

    suspend fun fetchConsents(): Boolean {
        val response = lC3Repository.getCassieConsents()
        if (response.isLeft) return reportFailure("Cassie Consent GET request not successful")
        // Groups the remote consents by type, keeps the one with the latest eventDate (a missing
        // date counts as now), and inserts those that transform accepts.
        response.right().groupBy { consent -> consent.type }.mapNotNull { (_, consents) ->
            //After grouping by type, we get consent that has the most recent event date
            consents.maxByOrNull { it.eventDate ?: Instant.now() }?.let { transform(it) }
        }.let { consentDao.insertConsents(it) }
        // Returns false after storing as well as on failure.
        return false
    }
}
