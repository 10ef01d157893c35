/*
 * Declares storage access for app-wide settings, preferences, image assets, configs and alarm
 * settings. Suspend calls serve one-shot reads from coroutines, LiveData streams serve observers,
 * and the plain calls return synchronously on the caller's thread.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.ImageAsset
import com.priveren.vc.common.repository.entity.AppPreferences
import config.AppConfig

interface AppSettingsDao {
    /**
     * Takes an Array rather than varargs like the other inserts, so callers pass an existing
     * Array<AppSettings> without spreading it.
     */
    suspend fun insertAppSettings(appSettings: Array<AppSettings>)

    fun insertAppPreferences(vararg appPreferences: AppPreferences)

    fun insertImageAssets(vararg imgAsset: ImageAsset)

    fun insertConfigs(vararg config: AppConfig)

    fun insertAlarmSettings(vararg alarmEntity: AlarmSettings)

    suspend fun isFirstLaunch(): Boolean

    fun getConfig(): AppConfig?

    suspend fun getAppSettings(): AppSettings?

    /**
     * Re-emits the settings row (null while there is none) whenever the table changes.
     */
    fun observeAppSettings(): LiveData<AppSettings?>

    fun getImageAssets(): List<ImageAsset>

    fun getAppPreferences(): AppPreferences?

    fun getAlarmSettings(): List<AlarmSettings>

    fun updateAlarmSettings(alarmSettings: AlarmSettings)

    /**
     * Selects alarm settings by notification type; deleteAlarmSettingsByRequestCode below selects
     * them by request code instead.
     */
    fun deleteAlarmSettings(notificationType: Int)

    fun deleteAlarmSettingsByRequestCode(requestCode: Int)

    fun observeOnboardingComplete(): LiveData<Boolean>
}
