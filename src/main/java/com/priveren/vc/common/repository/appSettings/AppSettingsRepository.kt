package com.priveren.vc.common.repository.appSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import annotation.SyncedSetting
import app.dao.AppSettingsDao
import app.lc3.LillyCloudRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsResponse
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The app settings: one AppSettings row in the database, kept in step with the cloud's app
 * settings (the fields marked @SyncedSetting), and the scheduled alarms.
 */
class AppSettingsRepository(
    private val lc3Repository: LillyCloudRepository,
    private val appSettingsDao: AppSettingsDao,
    private val gson: Gson
) {

    suspend fun getAppSettings(): AppSettings? = appSettingsDao.getAppSettings()

    /**
     * Writes the given values into the stored settings (a first row is made from the defaults),
     * then sends them to the cloud; the row counts as synced once the cloud took them.
     */
    suspend fun updateAppSettingsFromMap(map: Map<AppSettingsKey, Any?>): Either<Failure, Any> {
        val tree = gson.toJsonTree(getAppSettings() ?: AppSettings()).asJsonObject
        map.forEach { (key, value) -> tree.add(key.value, gson.toJsonTree(stored(value))) }
        val updated = gson.fromJson(tree, AppSettings::class.java).apply { isSynced = false }
        appSettingsDao.insertAppSettings(arrayOf(updated))
        val settings = map.entries.mapNotNull { (key, value) -> stored(value)?.let { key.value to it.toString() } }.toMap()
        val result: Either<Failure, Any> = lc3Repository.updateAppSettings(LC3AppSettingsUpdate(settings))
        if (result.isRight) {
            appSettingsDao.insertAppSettings(arrayOf(updated.apply { isSynced = true }))
        }
        return result
    }

    /** An onboarding stage is kept and sent under its value ("onboarding_complete"), as [getNextOnBoardingStage] reads it. */
    private fun stored(value: Any?): Any? = (value as? NextOnBoardingStage)?.value ?: value

    /**
     * Brings the stored settings and the cloud's together: unsynced local changes (or a cloud that
     * has none yet) are sent up, otherwise the cloud's values are taken over. With neither a
     * stored row nor cloud settings, the defaults are stored and sent, and count as synced only
     * once the cloud took them.
     */
    suspend fun syncAppSettings() {
        val local = getAppSettings()
        val remote: Either<Failure, LC3AppSettingsResponse> = lc3Repository.getAppSettings()
        if (!remote.isRight) return
        val remoteSettings = remote.right().settings.orEmpty()
        if (local?.isSynced == false || remoteSettings.isEmpty()) {
            val settings = local ?: AppSettings()
            val result: Either<Failure, Any> = lc3Repository.updateAppSettings(LC3AppSettingsUpdate(syncedValues(settings)))
            if (result.isRight || local == null) appSettingsDao.insertAppSettings(arrayOf(settings.apply { isSynced = result.isRight }))
            return
        }
        val tree = gson.toJsonTree(local ?: AppSettings()).asJsonObject
        syncedFields().forEach { name -> remoteSettings[name]?.let { tree.addProperty(name, it) } }
        val merged = gson.fromJson(tree, AppSettings::class.java).apply { isSynced = true }
        appSettingsDao.insertAppSettings(arrayOf(merged))
    }

    /** Whether the cloud holds any app settings; null when it could not be asked. */
    suspend fun hasAppSettings(): Boolean? {
        val remote: Either<Failure, LC3AppSettingsResponse> = lc3Repository.getAppSettings()
        return if (remote.isRight) !remote.right().settings.isNullOrEmpty() else null
    }

    private fun syncedFields(): List<String> = AppSettings::class.java.declaredFields
        .filter { it.isAnnotationPresent(SyncedSetting::class.java) }
        .map { it.name }

    private fun syncedValues(settings: AppSettings): Map<String, String> {
        val tree: JsonObject = gson.toJsonTree(settings).asJsonObject
        return syncedFields().mapNotNull { name ->
            tree.get(name)?.takeIf { !it.isJsonNull }?.let { name to it.asString }
        }.toMap()
    }

    suspend fun isAppNotificationEnabled(): Boolean? = getAppSettings()?.isAppNotificationEnabled

    suspend fun isSymptomNotificationEnabled(): Boolean? = getAppSettings()?.isSymptomNotificationEnabled

    suspend fun isMedicationNotificationEnabled(): Boolean? = getAppSettings()?.isMedicationNotificationEnabled

    suspend fun isTopicalNotificationEnabled(): Boolean? = getAppSettings()?.isTopicalsNotificationEnabled

    suspend fun getPhoneType(): String? = getAppSettings()?.phoneType

    suspend fun getNextOnBoardingStage(): NextOnBoardingStage? =
        getAppSettings()?.onboardingStage?.let { stage -> NextOnBoardingStage.values().firstOrNull { it.value == stage } }

    suspend fun getMedPlanStageRaw(): String? = getAppSettings()?.medPlanStage

    suspend fun getMedPlanStageString(): String? = getMedPlanStageRaw()

    suspend fun getMedPlanStage(): MedPlanStage? = MedPlanStage.fromValue(getMedPlanStageRaw())

    suspend fun getSharpDisposalRequested(): Boolean? = getAppSettings()?.isSharpDisposalRequested

    suspend fun getSavingsCardRequested(): Boolean? = getAppSettings()?.isSavingCardRequested

    suspend fun getFirstTime(): Boolean? = getAppSettings()?.firstTime

    suspend fun getOriginalEmailId(): String? = getAppSettings()?.originalEmailId

    suspend fun getUpdatedEmailId(): String? = getAppSettings()?.updatedEmailId

    suspend fun getUserTimeZone(): String? = getAppSettings()?.userTimeZone

    suspend fun getFirstSymptomLogDateString(): String? = getAppSettings()?.firstSymptomLogDate

    /** The first symptom log date in the device's zone. */
    suspend fun getFirstSymptomLogDate(): ZonedDateTime? = getFirstSymptomLogDateString().toZonedDateTime(null)

    /** The first symptom log date in the offset it was logged with. */
    suspend fun getFirstSymptomLogDateWithOffset(): ZonedDateTime? =
        getAppSettings()?.let { it.firstSymptomLogDate.toZonedDateTime(it.firstSymptomLogDateOffsetMinutes) }

    suspend fun getLogFlareStartDate(): ZonedDateTime? = getAppSettings()?.firstFlareStartDate.toZonedDateTime(null)

    /** The topical reminder counts from the first flare's start, as FlareRecordRepositoryImpl schedules it. */
    suspend fun getTopicalStartDate(): ZonedDateTime? = getLogFlareStartDate()

    suspend fun getFirstFlareStartDateWithOffset(): ZonedDateTime? =
        getAppSettings()?.let { it.firstFlareStartDate.toZonedDateTime(it.firstFlareStartDateOffsetMinutes) }

    private fun String?.toZonedDateTime(offsetMinutes: Int?): ZonedDateTime? = this?.let {
        runCatching { Instant.parse(it) }.getOrNull()?.atZone(
            offsetMinutes?.let { minutes -> ZoneOffset.ofTotalSeconds(minutes * 60) } ?: ZoneId.systemDefault()
        )
    }

    /**
     * The medication plan's set-up stage as it changes (empty when none): the plan tab (PlanVM) observes it under
     * this name and compares it with the MedPlanStage values.
     */
    val updatedEmailId: LiveData<String> get() = appSettingsDao.observeAppSettings().map { it?.medPlanStage.orEmpty() }

    fun observeUpdatedEmailId(): LiveData<String?> = appSettingsDao.observeAppSettings().map { it?.updatedEmailId }

    fun observeSharpDisposalRequested(): LiveData<Boolean> =
        appSettingsDao.observeAppSettings().map { it?.isSharpDisposalRequested ?: false }

    fun observeOnboardingStage(): LiveData<String?> = appSettingsDao.observeAppSettings().map { it?.onboardingStage }

    /** The stored phone type's id as it changes. */
    fun observePhoneType(): LiveData<String?> = appSettingsDao.observeAppSettings().map { it?.phoneType }

    fun getAllAlarmSettings(): List<AlarmSettings> = appSettingsDao.getAlarmSettings()

    fun saveAlarmSettings(alarmSettings: AlarmSettings) = appSettingsDao.insertAlarmSettings(alarmSettings)

    fun updateAlarmSettings(alarmSettings: AlarmSettings) = appSettingsDao.updateAlarmSettings(alarmSettings)

    fun removeAlarmSettings(notificationType: Int) = appSettingsDao.deleteAlarmSettings(notificationType)

    fun removeAlarmSettingsByRequestCode(requestCode: Int) = appSettingsDao.deleteAlarmSettingsByRequestCode(requestCode)

    /** When the stored topical reminder alarm goes off (epoch milliseconds); null when none is set. */
    fun getTopicalReminderTime(): Long? = getAllAlarmSettings()
        .firstOrNull { it.notificationType == EventLogged.TOPICAL_REMINDER.value && it.isActive }?.triggerTime
}
