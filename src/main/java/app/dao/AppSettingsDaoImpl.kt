/*
 * Reads and writes app-wide settings rows through Room. Each table has an insertion adapter or
 * shared statement, built once per DAO and reused by the methods below, and writes run inside
 * database transactions. insertAppSettings, isFirstLaunch and getAppSettings are suspend functions
 * run by CoroutinesRoom, several blocking reads and the deletes first check they are not inside a
 * suspending transaction, and the two observe methods return LiveData that re-runs its query
 * whenever the AppSettings table changes. The AppSettings insert depends on APP_SETTINGS_COLUMNS
 * and the bind list staying in the same order.
 */
package app.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.ImageAsset
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.repository.entity.AppPreferences
import config.AppConfig
import java.util.concurrent.Callable

/**
 * Room implementation of [AppSettingsDao] over the AppSettings, AppPreferences, Config, ImageAsset
 * and AlarmSettings tables.
 */
class AppSettingsDaoImpl(private val db: RoomDatabase) : AppSettingsDao {

    /**
     * The column list and the placeholder list are built from one list, so the query always has
     * one ? per column: 36 columns give 36 placeholders. With OR REPLACE, a row that conflicts on
     * a unique or primary key is replaced instead of failing.
     */
    private val insertAppSettingsAdapter = object : EntityInsertionAdapter<AppSettings>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `AppSettings` (" +
            APP_SETTINGS_COLUMNS.joinToString(",") { "`$it`" } + ") VALUES (" +
            APP_SETTINGS_COLUMNS.joinToString(",") { "?" } + ")"

        // Binds by position: the value at list index i goes to placeholder i + 1. The list must
        // therefore stay in the order of APP_SETTINGS_COLUMNS, with id bound to 1 and
        // firstFlareStartDateOffsetMinutes to 36.
        override fun bind(statement: SupportSQLiteStatement, entity: AppSettings) {
            entity.run {
                listOf<Any?>(
                    id, onboardingStage, isAppNotificationEnabled, isSharpDisposalRequested,
                    isInjectionTrainingRequested, isSavingCardRequested, phoneType, firstSymptomLogDate,
                    firstAccidentLogDate, firstFlareStartDate, firstFlareEndDate, firstDosageLogDate, isSynced,
                    savingsCardEnrolledYear, registrationCompletionDate, isNotificationsOnboardingComplete,
                    originalEmailId, updatedEmailId, medPlanStage, firstTime, medReceived,
                    isSymptomNotificationEnabled, isMedicationNotificationEnabled, isTopicalsNotificationEnabled,
                    userTimeZone, lastAddPhotosSymptomsPACDate, lastHCPSymptomsPACDate, lastViewedAccidentPAC,
                    confirmOngoingInfusionPAC, isMedicalMarketResearchConsentAccepted,
                    registrationCompletionDateOffsetMinutes, lastAddPhotosSymptomsPACDateOffsetMinutes,
                    lastHCPSymptomsPACDateOffsetMinutes, lastViewedAccidentPACOffsetMinutes,
                    firstSymptomLogDateOffsetMinutes, firstFlareStartDateOffsetMinutes
                )
            }.forEachIndexed { index, value -> statement.bindValue(index + 1, value) }
        }
    }

    private val insertAppPreferencesAdapter = object : EntityInsertionAdapter<AppPreferences>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `AppPreferences` (`id`,`lastUpdateTimestampConfig`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AppPreferences) {
            statement.bindValue(1, entity.id)
            statement.bindValue(2, entity.lastUpdateTimestampConfig)
        }
    }

    /**
     * The entity's json property is stored in the rawConfig column, which getConfig reads back
     * into the same constructor slot.
     */
    private val insertConfigAdapter = object : EntityInsertionAdapter<AppConfig>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `Config` (`id`,`rawConfig`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AppConfig) {
            statement.bindValue(1, entity.id)
            statement.bindValue(2, entity.json)
        }
    }

    private val insertImageAssetAdapter = object : EntityInsertionAdapter<ImageAsset>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `ImageAsset` (`title`,`downloadStatus`,`updatedAt`,`url`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ImageAsset) {
            statement.bindValue(1, entity.title)
            statement.bindValue(2, entity.downloadStatus)
            statement.bindValue(3, entity.updatedAt)
            statement.bindValue(4, entity.url)
        }
    }

    /**
     * Insert and update share bindAlarm, so both bind the five alarm columns in the same order.
     */
    private val insertAlarmSettingsAdapter = object : EntityInsertionAdapter<AlarmSettings>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `AlarmSettings` " +
            "(`requestCode`,`triggerTime`,`notificationType`,`payload`,`isActive`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AlarmSettings) = bindAlarm(statement, entity)
    }

    /**
     * The sixth placeholder is the WHERE key. Binding the entity's own requestCode means the row
     * is found by the code it already has, and SET rewrites that same code. With OR ABORT, a
     * constraint failure stops the statement and keeps the rows as they were.
     */
    private val updateAlarmSettingsAdapter = object : EntityDeletionOrUpdateAdapter<AlarmSettings>(db) {
        override fun createQuery() = "UPDATE OR ABORT `AlarmSettings` SET `requestCode` = ?,`triggerTime` = ?," +
            "`notificationType` = ?,`payload` = ?,`isActive` = ? WHERE `requestCode` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: AlarmSettings) {
            bindAlarm(statement, entity)
            statement.bindValue(6, entity.requestCode)
        }
    }

    /**
     * SharedSQLiteStatement keeps one compiled statement. Every acquire must be paired with a
     * release, as the delete methods below do in finally.
     */
    private val deleteAlarmSettingsStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM AlarmSettings WHERE notificationType = ?"
    }

    private val deleteAlarmSettingsByRequestCodeStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM AlarmSettings WHERE requestCode = ?"
    }

    /**
     * Fills placeholders 1 to 5 in the column order that both the insert query and the update
     * query name.
     */
    private fun bindAlarm(statement: SupportSQLiteStatement, entity: AlarmSettings) {
        statement.bindValue(1, entity.requestCode)
        statement.bindValue(2, entity.triggerTime)
        statement.bindValue(3, entity.notificationType)
        statement.bindValue(4, entity.payload)
        statement.bindValue(5, entity.isActive)
    }

    /**
     * Passing true tells CoroutinesRoom this is a write, and the whole array is handed to the
     * adapter in one call.
     */
    override suspend fun insertAppSettings(appSettings: Array<AppSettings>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.inTransaction(checkThread = false) { insertAppSettingsAdapter.insert(appSettings) }
        })
    }

    override fun insertAppPreferences(vararg appPreferences: AppPreferences) =
        db.inTransaction { insertAppPreferencesAdapter.insert(appPreferences) }

    override fun insertImageAssets(vararg imgAsset: ImageAsset) = db.inTransaction { insertImageAssetAdapter.insert(imgAsset) }

    override fun insertConfigs(vararg config: AppConfig) = db.inTransaction { insertConfigAdapter.insert(config) }

    override fun insertAlarmSettings(vararg alarmEntity: AlarmSettings) =
        db.inTransaction { insertAlarmSettingsAdapter.insert(alarmEntity) }

    /**
     * COUNT(*) yields one row, so the result is true only when the count is 0: one stored settings
     * row gives 1 and returns false. The moveToFirst check also covers an empty cursor.
     */
    override suspend fun isFirstLaunch(): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AppSettings", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            db.read(query) { cursor -> !cursor.moveToFirst() || cursor.getInt(0) == 0 }
        })
    }

    /**
     * Only the first Config row is read. With no rows the result is null.
     */
    override fun getConfig(): AppConfig? {
        db.assertNotSuspendingTransaction()
        return db.read(RoomSQLiteQuery.acquire("SELECT * FROM Config LIMIT 1", 0)) { cursor ->
            if (cursor.moveToFirst()) {
                AppConfig(cursor.int("id"), cursor.string("rawConfig"))
            } else {
                null
            }
        }
    }

    /**
     * LIMIT 1 returns at most one settings row even if several exist. With no ORDER BY, which row
     * comes back is left to SQLite.
     */
    override suspend fun getAppSettings(): AppSettings? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AppSettings LIMIT 1", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            db.read(query) { cursor -> if (cursor.moveToFirst()) cursor.toAppSettings() else null }
        })
    }

    /**
     * The callable acquires a fresh query on every run, because the LiveData re-runs it each time
     * the AppSettings table is invalidated.
     */
    override fun observeAppSettings(): LiveData<AppSettings?> =
        db.invalidationTracker.createLiveData(arrayOf("AppSettings"), false, Callable {
            db.read(RoomSQLiteQuery.acquire("SELECT * FROM AppSettings LIMIT 1", 0)) { cursor ->
                if (cursor.moveToFirst()) cursor.toAppSettings() else null
            }
        })

    /**
     * Emits true only when a row exists and its onboardingStage text equals the completed stage's
     * value. No row, or a NULL stage, gives false.
     */
    override fun observeOnboardingComplete(): LiveData<Boolean> =
        db.invalidationTracker.createLiveData(arrayOf("AppSettings"), false, Callable {
            val query = RoomSQLiteQuery.acquire("SELECT onboardingStage FROM AppSettings LIMIT 1", 0)
            db.read(query) { cursor ->
                cursor.moveToFirst() && cursor.getString(0) == NextOnBoardingStage.ON_BOARDING_COMPLETE.value
            }
        })

    /**
     * Every ImageAsset row is mapped, in cursor order. An empty table gives an empty list.
     */
    override fun getImageAssets(): List<ImageAsset> {
        db.assertNotSuspendingTransaction()
        return db.read(RoomSQLiteQuery.acquire("SELECT * FROM ImageAsset", 0)) { cursor ->
            val result = ArrayList<ImageAsset>(cursor.count)
            while (cursor.moveToNext()) {
                // ImageAsset is built with no arguments, and its fields are set one by one after
                // creation.
                result.add(ImageAsset().apply {
                    title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                    downloadStatus = cursor.int("downloadStatus")
                    updatedAt = cursor.string("updatedAt")
                    url = cursor.string("url")
                })
            }
            result
        }
    }

    /**
     * Only the first AppPreferences row is returned, or null when the table is empty.
     */
    override fun getAppPreferences(): AppPreferences? {
        db.assertNotSuspendingTransaction()
        return db.read(RoomSQLiteQuery.acquire("SELECT * FROM AppPreferences LIMIT 1", 0)) { cursor ->
            if (cursor.moveToFirst()) {
                AppPreferences(cursor.int("id"), cursor.longOrNull("lastUpdateTimestampConfig"))
            } else {
                null
            }
        }
    }

    override fun getAlarmSettings(): List<AlarmSettings> {
        db.assertNotSuspendingTransaction()
        return db.read(RoomSQLiteQuery.acquire("SELECT * FROM AlarmSettings", 0)) { cursor ->
            val result = ArrayList<AlarmSettings>(cursor.count)
            while (cursor.moveToNext()) {
                // isActive is stored as an integer and any nonzero value reads as true, so 1 gives
                // true and 0 gives false.
                result.add(
                    AlarmSettings(
                        requestCode = cursor.int("requestCode"),
                        triggerTime = cursor.getLong(cursor.getColumnIndexOrThrow("triggerTime")),
                        notificationType = cursor.int("notificationType"),
                        payload = cursor.string("payload"),
                        isActive = cursor.int("isActive") != 0
                    )
                )
            }
            result
        }
    }

    /**
     * The UPDATE matches on requestCode. If no row has that code, nothing changes and nothing is
     * inserted.
     */
    override fun updateAlarmSettings(alarmSettings: AlarmSettings) {
        db.inTransaction { updateAlarmSettingsAdapter.handle(alarmSettings) }
    }

    /**
     * Deletes every alarm row of the given notificationType. The statement is released in finally
     * even if the delete throws, so the shared statement is never left acquired.
     */
    override fun deleteAlarmSettings(notificationType: Int) {
        db.assertNotSuspendingTransaction()
        val statement = deleteAlarmSettingsStatement.acquire()
        statement.bindLong(1, notificationType.toLong())
        try {
            db.inTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteAlarmSettingsStatement.release(statement)
        }
    }

    /**
     * Deletes the rows whose requestCode matches. Zero matches is not an error.
     */
    override fun deleteAlarmSettingsByRequestCode(requestCode: Int) {
        db.assertNotSuspendingTransaction()
        val statement = deleteAlarmSettingsByRequestCodeStatement.acquire()
        statement.bindLong(1, requestCode.toLong())
        try {
            db.inTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteAlarmSettingsByRequestCodeStatement.release(statement)
        }
    }

    /**
     * Looks each column up by name, so the column order of SELECT * does not matter. firstTime and
     * medReceived stay null when their column is NULL; otherwise 0 maps to false and any other
     * integer, such as 2, to true.
     */
    private fun Cursor.toAppSettings() = AppSettings(
        id = int("id"),
        onboardingStage = getString(getColumnIndexOrThrow("onboardingStage")),
        isAppNotificationEnabled = bool("isAppNotificationEnabled"),
        isSharpDisposalRequested = bool("isSharpDisposalRequested"),
        isInjectionTrainingRequested = bool("isInjectionTrainingRequested"),
        isSavingCardRequested = bool("isSavingCardRequested"),
        phoneType = string("phoneType"),
        firstSymptomLogDate = string("firstSymptomLogDate"),
        firstAccidentLogDate = string("firstAccidentLogDate"),
        firstFlareStartDate = string("firstFlareStartDate"),
        firstFlareEndDate = string("firstFlareEndDate"),
        firstDosageLogDate = string("firstDosageLogDate"),
        isSynced = bool("isSynced"),
        savingsCardEnrolledYear = string("savingsCardEnrolledYear"),
        registrationCompletionDate = string("registrationCompletionDate"),
        isNotificationsOnboardingComplete = bool("isNotificationsOnboardingComplete"),
        originalEmailId = string("originalEmailId"),
        updatedEmailId = string("updatedEmailId"),
        medPlanStage = string("medPlanStage"),
        firstTime = intOrNull("firstTime")?.let { it != 0 },
        medReceived = intOrNull("medReceived")?.let { it != 0 },
        isSymptomNotificationEnabled = bool("isSymptomNotificationEnabled"),
        isMedicationNotificationEnabled = bool("isMedicationNotificationEnabled"),
        isTopicalsNotificationEnabled = bool("isTopicalsNotificationEnabled"),
        userTimeZone = string("userTimeZone"),
        lastAddPhotosSymptomsPACDate = string("lastAddPhotosSymptomsPACDate"),
        lastHCPSymptomsPACDate = string("lastHCPSymptomsPACDate"),
        lastViewedAccidentPAC = string("lastViewedAccidentPAC"),
        confirmOngoingInfusionPAC = bool("confirmOngoingInfusionPAC"),
        isMedicalMarketResearchConsentAccepted = bool("isMedicalMarketResearchConsentAccepted"),
        registrationCompletionDateOffsetMinutes = intOrNull("registrationCompletionDateOffsetMinutes"),
        lastAddPhotosSymptomsPACDateOffsetMinutes = intOrNull("lastAddPhotosSymptomsPACDateOffsetMinutes"),
        lastHCPSymptomsPACDateOffsetMinutes = intOrNull("lastHCPSymptomsPACDateOffsetMinutes"),
        lastViewedAccidentPACOffsetMinutes = intOrNull("lastViewedAccidentPACOffsetMinutes"),
        firstSymptomLogDateOffsetMinutes = intOrNull("firstSymptomLogDateOffsetMinutes"),
        firstFlareStartDateOffsetMinutes = intOrNull("firstFlareStartDateOffsetMinutes")
    )

    companion object {
        // The single list that both the insert's column names and its placeholders are built from.
        // Its order must match the bind list in insertAppSettingsAdapter, position for position.
        private val APP_SETTINGS_COLUMNS = listOf(
            "id", "onboardingStage", "isAppNotificationEnabled", "isSharpDisposalRequested",
            "isInjectionTrainingRequested", "isSavingCardRequested", "phoneType", "firstSymptomLogDate",
            "firstAccidentLogDate", "firstFlareStartDate", "firstFlareEndDate", "firstDosageLogDate", "isSynced",
            "savingsCardEnrolledYear", "registrationCompletionDate", "isNotificationsOnboardingComplete",
            "originalEmailId", "updatedEmailId", "medPlanStage", "firstTime", "medReceived",
            "isSymptomNotificationEnabled", "isMedicationNotificationEnabled", "isTopicalsNotificationEnabled",
            "userTimeZone", "lastAddPhotosSymptomsPACDate", "lastHCPSymptomsPACDate", "lastViewedAccidentPAC",
            "confirmOngoingInfusionPAC", "isMedicalMarketResearchConsentAccepted",
            "registrationCompletionDateOffsetMinutes", "lastAddPhotosSymptomsPACDateOffsetMinutes",
            "lastHCPSymptomsPACDateOffsetMinutes", "lastViewedAccidentPACOffsetMinutes",
            "firstSymptomLogDateOffsetMinutes", "firstFlareStartDateOffsetMinutes"
        )

        /** The type converters this DAO needs: none. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
