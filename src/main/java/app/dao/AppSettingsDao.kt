package app.dao

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.ImageAsset
import com.priveren.vc.common.repository.entity.AppPreferences
import config.AppConfig

interface AppSettingsDao {
    /**
     * Takes an array while the other inserts here take varargs, so callers wrap single settings in
     * arrayOf.
     */
    suspend fun insertAppSettings(appSettings: Array<AppSettings>)

    fun insertAppPreferences(vararg appPreferences: AppPreferences)

    fun insertImageAssets(vararg imgAsset: ImageAsset)

    fun insertConfigs(vararg config: AppConfig)

    fun insertAlarmSettings(vararg alarmEntity: AlarmSettings)

    suspend fun isFirstLaunch(): Boolean

    /**
     * The nullable getters return null when no settings row holds a value yet.
     */
    fun getSessionId(): String?

    val config: AppConfig

    /**
     * Null before settings are first inserted, so callers cannot assume a row exists.
     */
    suspend fun getAppSettings(): AppSettings?

    fun getImageAssets(): List<ImageAsset>

    fun getAppPreferences(): AppPreferences?

    fun getAlarmSettings(): List<AlarmSettings>

    fun updateAlarmSettings(alarmSettings: AlarmSettings)

    /**
     * Changes one field, leaving the rest of the stored settings as they are.
     */
    fun updateNotificationType(notificationType: Int)

    fun getPatientId(): String?

    fun getLocale(): String?

    fun getDeviceId(): String?

    fun getDeviceVersion(): Int?

    fun getRegionCode(): String?

    fun observeLanguage(): LiveData<String>

    /**
     * These LiveData values re-emit whenever the underlying stored values change, for any active
     * observer.
     */
    fun observeOnboardingComplete(): LiveData<Boolean>

    fun observeAppVersion(): LiveData<String>
}
